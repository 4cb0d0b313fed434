/*
 * RecyclerView whose background is a GradientDrawable built from its XML attributes by a
 * CustomBuilder, with focus turned off. Construction turns the ShapeRecyclerView attributes into a
 * builder and applies the drawable. setBuilder replaces the builder and rebuilds, and
 * getGradientDrawable returns the newest drawable.
 */
package cn.weldalia.www.shapeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import cn.weldalia.www.shapeview.builder.CustomBuilder
import cn.weldalia.www.shapeview.styleable.ShapeRecyclerViewStyleable
import cn.weldalia.www.shapeview.util.GradientDrawableUtil

class ShapeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        private val STYLEABLE = ShapeRecyclerViewStyleable()
    }
    private lateinit var builder: CustomBuilder
    private var gradientDrawable: GradientDrawable? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeRecyclerView)
        builder = CustomBuilder(this, array, STYLEABLE)
        setCustomBackground()
    }

    private fun setCustomBackground() {
        builder.setLayerType(this)
        gradientDrawable = GradientDrawableUtil.init().getNormalDrawable(builder)
        background = gradientDrawable
        // Both flags are cleared, so the list takes focus neither from keys nor from touch.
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
