/*
 * Maps each IStyleable getter to an index into the ShapeRadioGroup declare-styleable array. Code
 * that holds an IStyleable can then read a TypedArray obtained for ShapeRadioGroup without naming
 * its attributes. Every getter returns a constant and the class keeps no state, so one instance
 * can serve any number of views.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.R
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * These indices are positions within R.styleable.ShapeRadioGroup only; used with a TypedArray
 * built from another view's attribute array, they would read different attributes.
 */
class ShapeRadioGroupStyleable : IStyleable {
    override fun getShape(): Int = R.styleable.ShapeRadioGroup_sv_shape

    override fun getRadius(): Int = R.styleable.ShapeRadioGroup_sv_radius

    override fun getTopLeftRadius(): Int = R.styleable.ShapeRadioGroup_sv_topLeftRadius

    override fun getTopRightRadius(): Int = R.styleable.ShapeRadioGroup_sv_topRightRadius

    override fun getBottomLeftRadius(): Int = R.styleable.ShapeRadioGroup_sv_bottomLeftRadius

    override fun getBottomRightRadius(): Int = R.styleable.ShapeRadioGroup_sv_bottomRightRadius

    override fun getStrokeWidth(): Int = R.styleable.ShapeRadioGroup_sv_strokeWidth

    override fun getDashWidth(): Int = R.styleable.ShapeRadioGroup_sv_dashWidth

    override fun getDashGap(): Int = R.styleable.ShapeRadioGroup_sv_dashGap

    override fun getSolidColor(): Int = R.styleable.ShapeRadioGroup_sv_solidColor

    override fun getStrokeColor(): Int = R.styleable.ShapeRadioGroup_sv_strokeColor

    override fun getStartColor(): Int = R.styleable.ShapeRadioGroup_sv_startColor

    override fun getEndColor(): Int = R.styleable.ShapeRadioGroup_sv_endColor

    override fun getCenterColor(): Int = R.styleable.ShapeRadioGroup_sv_centerColor

    override fun getGradientType(): Int = R.styleable.ShapeRadioGroup_sv_gradientType

    override fun getOrientation(): Int = R.styleable.ShapeRadioGroup_sv_orientation

    override fun getGradientRadius(): Int = R.styleable.ShapeRadioGroup_sv_gradientRadius

    /**
     * Returns 0 instead of a ShapeRadioGroup index, as the stroke select, text color and selector
     * getters below also do. The start, center and end select colors do map to attributes.
     */
    override fun getSolidSelectColor(): Int = 0

    override fun getCenterSelectColor(): Int = R.styleable.ShapeRadioGroup_sv_centerSelectColor

    override fun getStartSelectColor(): Int = R.styleable.ShapeRadioGroup_sv_startSelectColor

    override fun getEndSelectColor(): Int = R.styleable.ShapeRadioGroup_sv_endSelectColor

    override fun getStrokeSelectColor(): Int = 0

    override fun getTextNormalColor(): Int = 0

    override fun getTextSelectColor(): Int = 0

    override fun isOpenSelector(): Int = 0
}
