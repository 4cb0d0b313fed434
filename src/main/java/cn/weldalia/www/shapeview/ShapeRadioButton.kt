/*
 * Radio button that draws its background from XML attributes through a CustomBuilder. Construction
 * reads the ShapeRadioButton attributes into a builder and calls setCustomBackground, and
 * setBuilder reruns that step for a new builder. When the builder's selector option is on, state
 * lists put a checked-state drawable and text color over the normal ones. Otherwise only the
 * normal drawable is used.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeRadioButtonStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

class ShapeRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    companion object {
        private val STYLEABLE = ShapeRadioButtonStyleable()
    }
    private lateinit var builder: CustomBuilder
    /**
     * Kept above the init block because Kotlin runs property initializers and init blocks in
     * source order. If it were placed below, this null would overwrite the drawable built during
     * construction.
     */
    private var gradientDrawable: GradientDrawable? = null
    private var selectorDrawable: GradientDrawable? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeRadioButton)
        builder = CustomBuilder(this, array, STYLEABLE)
        setCustomBackground()
    }

    private fun setCustomBackground() {
        builder.setLayerType(this)
        gradientDrawable = GradientDrawableUtil.init().getNormalDrawable(builder)
        if (builder.isOpenSelector()) {
            selectorDrawable = GradientDrawableUtil.init().getSelectorDrawable(builder)
            val stateListDrawable = StateListDrawable()
            // A state list picks the first entry that matches, and the empty set matches every
            // state, so the checked entry has to come first.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), selectorDrawable)
            stateListDrawable.addState(intArrayOf(), gradientDrawable)
            background = stateListDrawable

            // Checked state uses the select color, everything else the normal color
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            val textColors = intArrayOf(builder.getTextSelectColor(), builder.getTextNormalColor())
            setTextColor(ColorStateList(states, textColors))
        } else {
            background = gradientDrawable
        }
        // Clickable stays on so that taps still toggle the checked state.
        isFocusable = false
        isClickable = true
    }

    fun getBuilder() :CustomBuilder {
        return builder
    }

    fun setBuilder(builder: CustomBuilder){
        this.builder = builder
        setCustomBackground()
    }

    fun getGradientDrawable(): GradientDrawable?{
        return gradientDrawable
    }

    fun getSelectorDrawable(): GradientDrawable?{
        return  selectorDrawable
    }

}
