/*
 * Supplies the index of each sv_ attribute within the ShapeConstraintLayout attribute array, so
 * CustomBuilder can read one view's TypedArray without knowing which view it came from. Every
 * getter returns a fixed constant and the class holds no state; CustomBuilder calls each getter
 * once in its constructor, and GradientDrawableUtil later turns the values read into the normal
 * and checked drawables.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.R
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * Maps each IStyleable slot to its index in the ShapeConstraintLayout attribute array; the view has no
 * selector, so the select, text colour and selector slots are 0.
 */
class ShapeConstraintLayoutStyleable : IStyleable {
    /**
     * Read as an int that defaults to a rectangle.
     */
    override fun getShape(): Int = R.styleable.ShapeConstraintLayout_sv_shape

    override fun getRadius(): Int = R.styleable.ShapeConstraintLayout_sv_radius

    override fun getTopLeftRadius(): Int = R.styleable.ShapeConstraintLayout_sv_topLeftRadius

    override fun getTopRightRadius(): Int = R.styleable.ShapeConstraintLayout_sv_topRightRadius

    override fun getBottomLeftRadius(): Int = R.styleable.ShapeConstraintLayout_sv_bottomLeftRadius

    override fun getBottomRightRadius(): Int = R.styleable.ShapeConstraintLayout_sv_bottomRightRadius

    override fun getStrokeWidth(): Int = R.styleable.ShapeConstraintLayout_sv_strokeWidth

    /**
     * A dash width above 0 read here also makes CustomBuilder.setLayerType give the view a
     * software layer.
     */
    override fun getDashWidth(): Int = R.styleable.ShapeConstraintLayout_sv_dashWidth

    override fun getDashGap(): Int = R.styleable.ShapeConstraintLayout_sv_dashGap

    override fun getSolidColor(): Int = R.styleable.ShapeConstraintLayout_sv_solidColor

    override fun getStrokeColor(): Int = R.styleable.ShapeConstraintLayout_sv_strokeColor

    override fun getStartColor(): Int = R.styleable.ShapeConstraintLayout_sv_startColor

    override fun getEndColor(): Int = R.styleable.ShapeConstraintLayout_sv_endColor

    override fun getCenterColor(): Int = R.styleable.ShapeConstraintLayout_sv_centerColor

    override fun getGradientType(): Int = R.styleable.ShapeConstraintLayout_sv_gradientType

    /**
     * The value read here indexes GradientDrawable.Orientation, so it must be 0 to 7.
     */
    override fun getOrientation(): Int = R.styleable.ShapeConstraintLayout_sv_orientation

    override fun getGradientRadius(): Int = R.styleable.ShapeConstraintLayout_sv_gradientRadius

    override fun getSolidSelectColor(): Int = 0

    /**
     * Read with the centre colour as its default, so leaving it unset keeps the checked gradient's
     * centre the same as the normal one.
     */
    override fun getCenterSelectColor(): Int = R.styleable.ShapeConstraintLayout_sv_centerSelectColor

    override fun getStartSelectColor(): Int = R.styleable.ShapeConstraintLayout_sv_startSelectColor

    override fun getEndSelectColor(): Int = R.styleable.ShapeConstraintLayout_sv_endSelectColor

    override fun getStrokeSelectColor(): Int = 0

    override fun getTextNormalColor(): Int = 0

    override fun getTextSelectColor(): Int = 0

    override fun isOpenSelector(): Int = 0
}
