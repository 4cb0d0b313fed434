/*
 * Gives an editable text field a shape background, a GradientDrawable built by
 * GradientDrawableUtil from a CustomBuilder that reads the view's XML attributes. Construction
 * reads the attributes and assigns the builder; the setter applies the drawable and turns on
 * focus, and assigning another builder later repeats both steps. getGradientDrawable returns the
 * drawable that is currently applied.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeEditTextStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

/**
 * Intro: 自定义ShapeEditText控件
 */
class ShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr:Int = 0) : AppCompatEditText(context, attrs, defStyleAttr) {

    private lateinit var customBuilder: CustomBuilder
    /**
     * Assigning a builder rebuilds the background at once; the field must not be read before init
     * has run.
     */
    var builder: CustomBuilder
        get() = customBuilder
        set(value) {
            customBuilder = value
            setCustomBackground()
        }

    private var gradientDrawable: GradientDrawable? = null

    companion object {
        private val STYLEABLE = ShapeEditTextStyleable()
    }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs:AttributeSet) {
        // Attributes are read against the ShapeEditText set.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeEditText)
        // the setter applies the background
        builder = CustomBuilder(this, typedArray, STYLEABLE)
    }

    private fun setCustomBackground() {
        builder.setLayerType(this)
        gradientDrawable = GradientDrawableUtil.init().getNormalDrawable(builder)
        // This replaces the field's default background with the built shape.
        background = gradientDrawable
        // Focus is enabled for both key and touch, so the field can be tapped into and can accept
        // typing.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * 获取类型为普通状态下的Drawable
     */
    fun getGradientDrawable(): GradientDrawable? {
        return gradientDrawable
    }
}
