/*
 * Radio group whose background is a single GradientDrawable built from its XML attributes by a
 * CustomBuilder. Construction reads the ShapeRadioGroup attributes and applies the drawable.
 * setBuilder swaps the builder and rebuilds, so getGradientDrawable returns the drawable from the
 * latest call.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RadioGroup

import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeRadioGroupStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

/**
 * Only the constructor that takes a context and attributes exists, so the group has to be created
 * with an AttributeSet, as in XML inflation.
 */
class ShapeRadioGroup(context: Context, attrs: AttributeSet) : RadioGroup(context, attrs) {

    companion object {
        private val STYLEABLE = ShapeRadioGroupStyleable()
    }
    private lateinit var builder: CustomBuilder
    private var gradientDrawable: GradientDrawable? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeRadioGroup)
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
        // setCustomBackground reads this field, so it is assigned before the rebuild.
        this.builder = builder
        setCustomBackground()
    }

    fun getGradientDrawable(): GradientDrawable?{
        return gradientDrawable
    }
}
