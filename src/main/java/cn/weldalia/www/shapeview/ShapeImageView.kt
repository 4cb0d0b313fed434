/*
 * Gives an image view a shape background: the view's XML attributes are read into a CustomBuilder,
 * and GradientDrawableUtil builds a GradientDrawable from it. Assigning the builder, first in the
 * constructor and then on any later assignment, applies the drawable as the background and clears
 * focusability. The image content itself is not touched; only the background changes.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeImageViewStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

/**
 * Intro: 自定义ShapeImageView控件
 */
class ShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr:Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private lateinit var customBuilder: CustomBuilder
    /**
     * Each assignment rebuilds and reapplies the background from the new builder.
     */
    var builder: CustomBuilder
        get() = customBuilder
        set(value) {
            customBuilder = value
            setCustomBackground()
        }

    private var gradientDrawable: GradientDrawable? = null

    companion object {
        private val STYLEABLE = ShapeImageViewStyleable()
    }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs:AttributeSet) {
        // Attributes are read against the ShapeImageView set and passed on with the shared
        // STYLEABLE instance.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView)
        // the setter applies the background
        builder = CustomBuilder(this, typedArray, STYLEABLE)
    }

    private fun setCustomBackground() {
        // The builder sets the layer type on this view before the drawable is created.
        builder.setLayerType(this)
        gradientDrawable = GradientDrawableUtil.init().getNormalDrawable(builder)
        background = gradientDrawable
        // The image never takes focus, from keys or from touch.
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
