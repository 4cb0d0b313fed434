/*
 * Gives a checkbox a shape background and text colours taken from a CustomBuilder that is filled
 * from the view's XML attributes. The constructor reads those attributes and assigns the builder,
 * and the builder setter then builds and applies the background, so assigning another builder
 * later rebuilds it the same way. When the builder turns on the selector, a separate drawable and
 * text colour are used for the checked state; otherwise only the normal drawable is set. Both
 * drawables stay readable through the getters.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeCheckBoxStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

/**
 * Intro: 自定义ShapeCheckBox控件
 */
class ShapeCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr:Int = 0) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    private lateinit var customBuilder: CustomBuilder
    /**
     * Each assignment, including the first one from init, rebuilds the background, text colours
     * and focus settings from the new builder.
     */
    var builder: CustomBuilder
        get() = customBuilder
        set(value) {
            customBuilder = value
            setCustomBackground()
        }

    private var gradientDrawable: GradientDrawable? = null

    /**
     * Stays null unless the builder turns on the selector.
     */
    private var selectorDrawable: GradientDrawable? = null

    companion object {
        /**
         * One styleable instance is shared by every ShapeCheckBox.
         */
        private val STYLEABLE = ShapeCheckBoxStyleable()
    }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs:AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeCheckBox)
        // the setter applies the background
        builder = CustomBuilder(this, typedArray, STYLEABLE)
    }

    private fun setCustomBackground() {
        builder.setLayerType(this)
        gradientDrawable = GradientDrawableUtil.init().getNormalDrawable(builder)
        if(builder.isOpenSelector) {
            selectorDrawable = GradientDrawableUtil.init().getSelectorDrawable(builder)
            // StateListDrawable uses the first entry that matches, and the empty state set matches
            // every state, so the checked entry must be added first or it would never show.
            val drawable = StateListDrawable()
            drawable.addState(intArrayOf(android.R.attr.state_checked), selectorDrawable)
            drawable.addState(intArrayOf(), gradientDrawable)
            background = drawable
            val colorStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            // Colours pair with colorStates by index: the select colour when checked, the normal
            // colour in every other state.
            val colors = intArrayOf(builder.textSelectColor, builder.textNormalColor)
            val colorStateList = ColorStateList(colorStates, colors)
            setTextColor(colorStateList)
        } else {
            background = gradientDrawable
        }
        // The box does not take focus but stays clickable, so taps still toggle it.
        isFocusable = false
        isClickable = true
    }

    /**
     * 获取类型为普通状态下的Drawable
     */
    fun getGradientDrawable(): GradientDrawable? {
        return gradientDrawable
    }

    /**
     * 获取类型为选中状态下的Drawable
     */
    fun getSelectorDrawable(): GradientDrawable? {
        return selectorDrawable
    }
}
