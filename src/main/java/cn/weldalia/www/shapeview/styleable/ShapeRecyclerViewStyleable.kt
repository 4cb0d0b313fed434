/*
 * Supplies the attribute indices that let shared IStyleable-driven code read shape, radius,
 * stroke, dash, color and gradient values from a TypedArray obtained for ShapeRecyclerView. Each
 * getter only returns a compile-time R.styleable constant, so calls have no order or side effects
 * and the class holds no fields.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.R
import cn.weldalia.www.shapeview.imp.IStyleable

/**
 * A TypedArray must be obtained with R.styleable.ShapeRecyclerView for these indices to line up
 * with the attributes their getter names describe.
 */
class ShapeRecyclerViewStyleable : IStyleable {
    override fun getShape(): Int = R.styleable.ShapeRecyclerView_sv_shape

    override fun getRadius(): Int = R.styleable.ShapeRecyclerView_sv_radius

    override fun getTopLeftRadius(): Int = R.styleable.ShapeRecyclerView_sv_topLeftRadius

    override fun getTopRightRadius(): Int = R.styleable.ShapeRecyclerView_sv_topRightRadius

    override fun getBottomLeftRadius(): Int = R.styleable.ShapeRecyclerView_sv_bottomLeftRadius

    override fun getBottomRightRadius(): Int = R.styleable.ShapeRecyclerView_sv_bottomRightRadius

    override fun getStrokeWidth(): Int = R.styleable.ShapeRecyclerView_sv_strokeWidth

    override fun getDashWidth(): Int = R.styleable.ShapeRecyclerView_sv_dashWidth

    override fun getDashGap(): Int = R.styleable.ShapeRecyclerView_sv_dashGap

    override fun getSolidColor(): Int = R.styleable.ShapeRecyclerView_sv_solidColor

    override fun getStrokeColor(): Int = R.styleable.ShapeRecyclerView_sv_strokeColor

    override fun getStartColor(): Int = R.styleable.ShapeRecyclerView_sv_startColor

    override fun getEndColor(): Int = R.styleable.ShapeRecyclerView_sv_endColor

    override fun getCenterColor(): Int = R.styleable.ShapeRecyclerView_sv_centerColor

    override fun getGradientType(): Int = R.styleable.ShapeRecyclerView_sv_gradientType

    override fun getOrientation(): Int = R.styleable.ShapeRecyclerView_sv_orientation

    override fun getGradientRadius(): Int = R.styleable.ShapeRecyclerView_sv_gradientRadius

    /**
     * Gives 0 rather than a ShapeRecyclerView index; the stroke select, text and selector getters
     * below do the same, while the start, center and end select colors point at real attributes.
     */
    override fun getSolidSelectColor(): Int = 0

    override fun getCenterSelectColor(): Int = R.styleable.ShapeRecyclerView_sv_centerSelectColor

    override fun getStartSelectColor(): Int = R.styleable.ShapeRecyclerView_sv_startSelectColor

    override fun getEndSelectColor(): Int = R.styleable.ShapeRecyclerView_sv_endSelectColor

    override fun getStrokeSelectColor(): Int = 0

    override fun getTextNormalColor(): Int = 0

    override fun getTextSelectColor(): Int = 0

    /**
     * Returns an Int like every other getter here, not a Boolean.
     */
    override fun isOpenSelector(): Int = 0
}
