/*
 * Gives a FrameLayout a shape background: the view's XML attributes are read into a CustomBuilder,
 * and GradientDrawableUtil turns that builder into a GradientDrawable. The builder setter does the
 * drawing step, so it runs once at construction and again whenever a new builder is assigned. The
 * current drawable is exposed through getGradientDrawable.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeFrameLayoutStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

/**
 * Intro: 自定义ShapeFrameLayout控件
 */
class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr:Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var customBuilder: CustomBuilder
    /**
     * The setter both stores the builder and reapplies the background and focus settings.
     */
    var builder: CustomBuilder
        get() = customBuilder
        set(value) {
            customBuilder = value
            setCustomBackground()
        }

    private var gradientDrawable: GradientDrawable? = null

    companion object {
        private val STYLEABLE = ShapeFrameLayoutStyleable()
    }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs:AttributeSet) {
        // Attributes are read against the ShapeFrameLayout set and handed to CustomBuilder.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeFrameLayout)
        // the setter applies the background
        builder = CustomBuilder(this, typedArray, STYLEABLE)
    }

    private fun setCustomBackground() {
        builder.setLayerType(this)
        // A new drawable is made on every apply, so a drawable fetched earlier from the getter is
        // no longer the one shown.
        gradientDrawable = GradientDrawableUtil.init().getNormalDrawable(builder)
        background = gradientDrawable
        // Focus is disabled for both key and touch, so the container itself is never focused.
        isFocusable = false
        isFocusableInTouchMode = false
    }

    /**
     * 获取类型为普通状态下的Drawable
     */
    fun getGradientDrawable(): GradientDrawable? {
        return gradientDrawable
    }
}
