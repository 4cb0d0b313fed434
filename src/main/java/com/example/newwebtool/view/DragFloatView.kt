/*
 * Moves the view by the finger's raw screen deltas and keeps it inside its parent. A gesture
 * becomes a drag only once the finger has strayed farther than the system touch slop from where it
 * went down, and an up with no drag counts as a click.
 */
package com.example.newwebtool.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that the finger drags within its parent; a touch that does not move past the touch
 * slop is a click.
 */
class DragFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                lastX = downX
                lastY = downY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The distance is measured from the down point, not the last event, so small moves
                // that add up past the slop still start a drag. Once set, dragging stays true
                // until the next down.
                if (Math.hypot((event.rawX - downX).toDouble(), (event.rawY - downY).toDouble()) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    val parentView = parent as View
                    // Adds the raw movement since the last event and clamps the result to the
                    // parent. maxOf(0, ...) stops the upper bound from dropping below zero when
                    // the view is wider than its parent, a case in which coerceIn would throw.
                    x = (x + event.rawX - lastX).coerceIn(0f, maxOf(0, parentView.width - width).toFloat())
                    y = (y + event.rawY - lastY).coerceIn(0f, maxOf(0, parentView.height - height).toFloat())
                }
                // Updated before a drag starts too. The first dragged step therefore applies only
                // the motion since the previous event; if the very first move is past the slop, it
                // applies the whole distance from the down point.
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true
    }
}
