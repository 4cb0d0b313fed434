/*
 * RelativeLayout whose background is a GradientDrawable built from its XML attributes by a
 * CustomBuilder. Construction reads the ShapeRelativeLayout attributes into a builder and applies
 * the drawable. setBuilder stores a new builder and repeats that step, replacing both the
 * background and the drawable that getGradientDrawable returns.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout

import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeRelativeLayoutStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

class ShapeRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private val STYLEABLE = ShapeRelativeLayoutStyleable()
    }
    private lateinit var builder: CustomBuilder
    /**
     * Declared before the init block, since initializers run in source order. Placed after it,
     * this null would erase the drawable that construction set.
     */
    private var gradientDrawable: GradientDrawable? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeRelativeLayout)
        builder = CustomBuilder(this, array, STYLEABLE)
        setCustomBackground()
    }

    private fun setCustomBackground() {
        builder.setLayerType(this)
        gradientDrawable = GradientDrawableUtil.init().getNormalDrawable(builder)
        background = gradientDrawable
        isFocusable = false
        isFocusableInTouchMode = false
    }

    fun getBuilder() :CustomBuilder {
        return builder
    }

    fun setBuilder(builder: CustomBuilder){
        // Stored first because setCustomBackground works from this field, not from the parameter.
        this.builder = builder
        setCustomBackground()
    }

    fun getGradientDrawable(): GradientDrawable?{
        return gradientDrawable
    }

}
