/*
 * Maps each IStyleable accessor to the index that the Android build generates in R.styleable for
 * the ShapeCheckBox attribute set. Code written against IStyleable can then read a ShapeCheckBox's
 * XML attributes without naming the widget. Each method returns a constant array index, not the
 * attribute's value, so it is only meaningful with a TypedArray obtained for ShapeCheckBox. The
 * class holds no state, so one instance can serve any number of views.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.R
import cn.weldalia.www.shapeview.imp.IStyleable

class ShapeCheckBoxStyleable: IStyleable {
    override fun getSolidColor(): Int = R.styleable.ShapeCheckBox_sv_solidColor
    /**
     * The uniform radius and the four per-corner radii below are separate attributes, each with
     * its own index.
     */
    override fun getRadius() = R.styleable.ShapeCheckBox_sv_radius
    override fun getTopLeftRadius() = R.styleable.ShapeCheckBox_sv_topLeftRadius
    override fun getTopRightRadius() = R.styleable.ShapeCheckBox_sv_topRightRadius
    override fun getBottomLeftRadius() = R.styleable.ShapeCheckBox_sv_bottomLeftRadius
    override fun getBottomRightRadius() = R.styleable.ShapeCheckBox_sv_bottomRightRadius
    /**
     * Select variants point to separate attributes from the normal colors, so normal and selected
     * states can each be configured.
     */
    override fun getSolidSelectColor(): Int = R.styleable.ShapeCheckBox_sv_solidSelectColor
    override fun getStrokeColor(): Int = R.styleable.ShapeCheckBox_sv_strokeColor
    override fun getStrokeSelectColor(): Int  = R.styleable.ShapeCheckBox_sv_strokeSelectColor
    override fun getStrokeWidth(): Int  = R.styleable.ShapeCheckBox_sv_strokeWidth
    /**
     * Dash width and gap are independent indices; both are read from the same typed array as the
     * stroke attributes.
     */
    override fun getDashWidth(): Int = R.styleable.ShapeCheckBox_sv_dashWidth
    override fun getDashGap(): Int  = R.styleable.ShapeCheckBox_sv_dashGap
    override fun getTextNormalColor() = R.styleable.ShapeCheckBox_sv_textNormalColor
    override fun getTextSelectColor(): Int = R.styleable.ShapeCheckBox_sv_textSelectColor
    /**
     * Start, end and center colors index gradient attributes; the select variants at the end of
     * the class mirror them for the selected state.
     */
    override fun getStartColor() = R.styleable.ShapeCheckBox_sv_startColor
    override fun getEndColor() = R.styleable.ShapeCheckBox_sv_endColor
    override fun getCenterColor() = R.styleable.ShapeCheckBox_sv_centerColor
    override fun getOrientation() = R.styleable.ShapeCheckBox_sv_orientation
    override fun getShape() = R.styleable.ShapeCheckBox_sv_shape
    override fun getGradientRadius() = R.styleable.ShapeCheckBox_sv_gradientRadius
    override fun getGradientType() = R.styleable.ShapeCheckBox_sv_gradientType
    /**
     * Returns an Int index, like every accessor, despite the is prefix; the attribute's value is
     * whatever the caller reads at this index.
     */
    override fun isOpenSelector() = R.styleable.ShapeCheckBox_sv_openSelector
    override fun getStartSelectColor()  = R.styleable.ShapeCheckBox_sv_startSelectColor
    override fun getEndSelectColor()  = R.styleable.ShapeCheckBox_sv_endSelectColor
    override fun getCenterSelectColor()  = R.styleable.ShapeCheckBox_sv_centerSelectColor
}
