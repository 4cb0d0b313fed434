/*
 * Text view whose background is a GradientDrawable built from its XML attributes by a
 * CustomBuilder, with both focus flags cleared. Construction reads the ShapeTextView attributes
 * into a builder and applies the drawable. setBuilder swaps the builder and rebuilds, and
 * getGradientDrawable returns whichever drawable was built last.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeTextViewStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

/**
 * A non-null AttributeSet is needed, so the view is inflated from XML. defStyleAttr defaults to 0
 * for the Java overload.
 */
class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private val STYLEABLE = ShapeTextViewStyleable()
    }
    private lateinit var builder: CustomBuilder
    private var gradientDrawable: GradientDrawable? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView)
        builder = CustomBuilder( this, array, STYLEABLE)
        setCustomBackground()
    }

    private fun setCustomBackground() {
        builder.setLayerType(this)
        gradientDrawable = GradientDrawableUtil.init().getNormalDrawable(builder)
        // Each call assigns a newly obtained drawable, so references held from earlier calls no
        // longer match the background.
        background = gradientDrawable
        isFocusable = false
        isFocusableInTouchMode = false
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
}
