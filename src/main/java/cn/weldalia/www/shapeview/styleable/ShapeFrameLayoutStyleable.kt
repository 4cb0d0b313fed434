/*
 * Supplies the ShapeFrameLayout array's index for each sv_ attribute, so the same CustomBuilder
 * code can read a frame layout's TypedArray. Each getter returns a constant and the class has no
 * state; CustomBuilder calls every getter once while constructing, and GradientDrawableUtil then
 * builds the normal and checked backgrounds from the values.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.R
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * Maps each IStyleable slot to its index in the ShapeFrameLayout attribute array; the view has no
 * selector, so the select, text colour and selector slots are 0.
 */
class ShapeFrameLayoutStyleable : IStyleable {
    override fun getShape(): Int = R.styleable.ShapeFrameLayout_sv_shape

    override fun getRadius(): Int = R.styleable.ShapeFrameLayout_sv_radius

    override fun getTopLeftRadius(): Int = R.styleable.ShapeFrameLayout_sv_topLeftRadius

    override fun getTopRightRadius(): Int = R.styleable.ShapeFrameLayout_sv_topRightRadius

    override fun getBottomLeftRadius(): Int = R.styleable.ShapeFrameLayout_sv_bottomLeftRadius

    /**
     * When this or any other corner radius is above 0, the four corner values replace the uniform
     * radius.
     */
    override fun getBottomRightRadius(): Int = R.styleable.ShapeFrameLayout_sv_bottomRightRadius

    override fun getStrokeWidth(): Int = R.styleable.ShapeFrameLayout_sv_strokeWidth

    override fun getDashWidth(): Int = R.styleable.ShapeFrameLayout_sv_dashWidth

    override fun getDashGap(): Int = R.styleable.ShapeFrameLayout_sv_dashGap

    /**
     * The solid colour fills the shape only when the start and end gradient colours are not both
     * set.
     */
    override fun getSolidColor(): Int = R.styleable.ShapeFrameLayout_sv_solidColor

    override fun getStrokeColor(): Int = R.styleable.ShapeFrameLayout_sv_strokeColor

    override fun getStartColor(): Int = R.styleable.ShapeFrameLayout_sv_startColor

    override fun getEndColor(): Int = R.styleable.ShapeFrameLayout_sv_endColor

    override fun getCenterColor(): Int = R.styleable.ShapeFrameLayout_sv_centerColor

    override fun getGradientType(): Int = R.styleable.ShapeFrameLayout_sv_gradientType

    override fun getOrientation(): Int = R.styleable.ShapeFrameLayout_sv_orientation

    /**
     * The gradient radius read here affects only a radial gradient type.
     */
    override fun getGradientRadius(): Int = R.styleable.ShapeFrameLayout_sv_gradientRadius

    override fun getSolidSelectColor(): Int = 0

    override fun getCenterSelectColor(): Int = R.styleable.ShapeFrameLayout_sv_centerSelectColor

    /**
     * Read with the start colour as its default, so an unset value leaves the checked gradient's
     * start as in the normal state.
     */
    override fun getStartSelectColor(): Int = R.styleable.ShapeFrameLayout_sv_startSelectColor

    override fun getEndSelectColor(): Int = R.styleable.ShapeFrameLayout_sv_endSelectColor

    override fun getStrokeSelectColor(): Int = 0

    override fun getTextNormalColor(): Int = 0

    override fun getTextSelectColor(): Int = 0

    override fun isOpenSelector(): Int = 0
}
