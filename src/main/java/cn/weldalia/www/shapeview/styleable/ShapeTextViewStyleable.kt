/*
 * Supplies the index of each sv_ attribute inside the ShapeTextView attribute array, which
 * CustomBuilder uses to read a text view's TypedArray. No state is held and each getter returns a
 * constant; CustomBuilder calls every getter once in its constructor, and GradientDrawableUtil
 * turns the values into the background drawables.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.R
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * Maps each IStyleable slot to its index in the ShapeTextView attribute array; the view has no
 * selector, so the select, text colour and selector slots are 0.
 */
class ShapeTextViewStyleable : IStyleable {
    override fun getShape(): Int = R.styleable.ShapeTextView_sv_shape

    override fun getRadius(): Int = R.styleable.ShapeTextView_sv_radius

    override fun getTopLeftRadius(): Int = R.styleable.ShapeTextView_sv_topLeftRadius

    override fun getTopRightRadius(): Int = R.styleable.ShapeTextView_sv_topRightRadius

    override fun getBottomLeftRadius(): Int = R.styleable.ShapeTextView_sv_bottomLeftRadius

    override fun getBottomRightRadius(): Int = R.styleable.ShapeTextView_sv_bottomRightRadius

    /**
     * Read in whole pixels; a value of 0 means no stroke is drawn in either state.
     */
    override fun getStrokeWidth(): Int = R.styleable.ShapeTextView_sv_strokeWidth

    override fun getDashWidth(): Int = R.styleable.ShapeTextView_sv_dashWidth

    override fun getDashGap(): Int = R.styleable.ShapeTextView_sv_dashGap

    override fun getSolidColor(): Int = R.styleable.ShapeTextView_sv_solidColor

    /**
     * This stroke colour also serves as the default for the checked stroke colour.
     */
    override fun getStrokeColor(): Int = R.styleable.ShapeTextView_sv_strokeColor

    /**
     * Together with a non-zero end colour, a non-zero start colour read here replaces the solid
     * fill with a gradient.
     */
    override fun getStartColor(): Int = R.styleable.ShapeTextView_sv_startColor

    override fun getEndColor(): Int = R.styleable.ShapeTextView_sv_endColor

    override fun getCenterColor(): Int = R.styleable.ShapeTextView_sv_centerColor

    override fun getGradientType(): Int = R.styleable.ShapeTextView_sv_gradientType

    override fun getOrientation(): Int = R.styleable.ShapeTextView_sv_orientation

    override fun getGradientRadius(): Int = R.styleable.ShapeTextView_sv_gradientRadius

    override fun getSolidSelectColor(): Int = 0

    override fun getCenterSelectColor(): Int = R.styleable.ShapeTextView_sv_centerSelectColor

    override fun getStartSelectColor(): Int = R.styleable.ShapeTextView_sv_startSelectColor

    override fun getEndSelectColor(): Int = R.styleable.ShapeTextView_sv_endSelectColor

    override fun getStrokeSelectColor(): Int = 0

    override fun getTextNormalColor(): Int = 0

    override fun getTextSelectColor(): Int = 0

    override fun isOpenSelector(): Int = 0
}
