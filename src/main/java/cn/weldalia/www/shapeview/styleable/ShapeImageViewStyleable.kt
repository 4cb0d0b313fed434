/*
 * Supplies ShapeImageView's R.styleable indices through IStyleable, following the same scheme as
 * the other styleable classes. Five accessors return the literal 0 instead of a ShapeImageView
 * index: solid select color, stroke select color, both text colors and isOpenSelector. A caller
 * reading a TypedArray through this class gets position 0 of the ShapeImageView array for those
 * five. Every other accessor returns a real ShapeImageView index, including the three gradient
 * select colors.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.R
import cn.weldalia.www.shapeview.imp.IStyleable

class ShapeImageViewStyleable: IStyleable {
    override fun getSolidColor(): Int = R.styleable.ShapeImageView_sv_solidColor
    override fun getRadius() = R.styleable.ShapeImageView_sv_radius
    override fun getTopLeftRadius() = R.styleable.ShapeImageView_sv_topLeftRadius
    override fun getTopRightRadius() = R.styleable.ShapeImageView_sv_topRightRadius
    override fun getBottomLeftRadius() = R.styleable.ShapeImageView_sv_bottomLeftRadius
    override fun getBottomRightRadius() = R.styleable.ShapeImageView_sv_bottomRightRadius
    /**
     * The literal 0 here is not tied to any ShapeImageView attribute.
     */
    override fun getSolidSelectColor(): Int = 0
    override fun getStrokeColor(): Int = R.styleable.ShapeImageView_sv_strokeColor
    override fun getStrokeSelectColor(): Int  = 0
    override fun getStrokeWidth(): Int  = R.styleable.ShapeImageView_sv_strokeWidth
    override fun getDashWidth(): Int = R.styleable.ShapeImageView_sv_dashWidth
    override fun getDashGap(): Int  = R.styleable.ShapeImageView_sv_dashGap
    /**
     * No text color attribute is referenced here; both text accessors return 0.
     */
    override fun getTextNormalColor() = 0
    override fun getTextSelectColor(): Int = 0
    override fun getStartColor() = R.styleable.ShapeImageView_sv_startColor
    override fun getEndColor() = R.styleable.ShapeImageView_sv_endColor
    override fun getCenterColor() = R.styleable.ShapeImageView_sv_centerColor
    override fun getOrientation() = R.styleable.ShapeImageView_sv_orientation
    override fun getShape() = R.styleable.ShapeImageView_sv_shape
    override fun getGradientRadius() = R.styleable.ShapeImageView_sv_gradientRadius
    override fun getGradientType() = R.styleable.ShapeImageView_sv_gradientType
    /**
     * Returns 0 rather than an R.styleable index, unlike the check box and radio button classes.
     */
    override fun isOpenSelector() = 0
    /**
     * The gradient select colors still resolve to real ShapeImageView indices, even though
     * isOpenSelector above does not.
     */
    override fun getStartSelectColor()  = R.styleable.ShapeImageView_sv_startSelectColor
    override fun getEndSelectColor()  = R.styleable.ShapeImageView_sv_endSelectColor
    override fun getCenterSelectColor()  = R.styleable.ShapeImageView_sv_centerSelectColor
}
