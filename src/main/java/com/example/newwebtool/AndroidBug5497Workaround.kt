package com.example.newwebtool

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A full-screen window is not resized for the soft keyboard; this shrinks the content view to the
 * visible area while the keyboard is up, so the focused input stays above it.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val childOfContent: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val visible = Rect()
        childOfContent.getWindowVisibleDisplayFrame(visible)
        val usableHeightNow = visible.bottom
        if (usableHeightNow != usableHeightPrevious) {
            val fullHeight = childOfContent.rootView.height
            val keyboardHeight = fullHeight - usableHeightNow
            // A difference of more than a quarter of the screen is taken to be the keyboard.
            childOfContent.layoutParams.height =
                if (keyboardHeight > fullHeight / 4) usableHeightNow else ViewGroup.LayoutParams.MATCH_PARENT
            childOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
