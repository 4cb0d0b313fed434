/*
 * Returns, for each IStyleable accessor, the R.styleable index of the matching attribute in the
 * ShapeRadioButton attribute set. This lets code written against the interface read a
 * ShapeRadioButton's XML attributes the same way it reads the other shape widgets. The methods
 * return only array indices and have no side effects. Any value comes from a TypedArray built for
 * ShapeRadioButton, because these indices are positions in that array alone.
 */
package cn.weldalia.www.shapeview.styleable

import cn.weldalia.www.shapeview.R
import cn.weldalia.www.shapeview.imp.IStyleable

class ShapeRadioButtonStyleable: IStyleable {
    override fun getSolidColor(): Int = R.styleable.ShapeRadioButton_sv_solidColor
    /**
     * The uniform radius and the four corner radii come from five distinct attributes.
     */
    override fun getRadius() = R.styleable.ShapeRadioButton_sv_radius
    override fun getTopLeftRadius() = R.styleable.ShapeRadioButton_sv_topLeftRadius
    override fun getTopRightRadius() = R.styleable.ShapeRadioButton_sv_topRightRadius
    override fun getBottomLeftRadius() = R.styleable.ShapeRadioButton_sv_bottomLeftRadius
    override fun getBottomRightRadius() = R.styleable.ShapeRadioButton_sv_bottomRightRadius
    /**
     * Selected-state colors have their own attribute indices, separate from the normal solid,
     * stroke and text colors.
     */
    override fun getSolidSelectColor(): Int = R.styleable.ShapeRadioButton_sv_solidSelectColor
    override fun getStrokeColor(): Int = R.styleable.ShapeRadioButton_sv_strokeColor
    override fun getStrokeSelectColor(): Int  = R.styleable.ShapeRadioButton_sv_strokeSelectColor
    override fun getStrokeWidth(): Int  = R.styleable.ShapeRadioButton_sv_strokeWidth
    /**
     * Dash width and dash gap are separate indices alongside the stroke attributes.
     */
    override fun getDashWidth(): Int = R.styleable.ShapeRadioButton_sv_dashWidth
    override fun getDashGap(): Int  = R.styleable.ShapeRadioButton_sv_dashGap
    override fun getTextNormalColor() = R.styleable.ShapeRadioButton_sv_textNormalColor
    override fun getTextSelectColor(): Int = R.styleable.ShapeRadioButton_sv_textSelectColor
    /**
     * Normal gradient colors; their selected-state counterparts are the last three accessors.
     */
    override fun getStartColor() = R.styleable.ShapeRadioButton_sv_startColor
    override fun getEndColor() = R.styleable.ShapeRadioButton_sv_endColor
    override fun getCenterColor() = R.styleable.ShapeRadioButton_sv_centerColor
    override fun getOrientation() = R.styleable.ShapeRadioButton_sv_orientation
    override fun getShape() = R.styleable.ShapeRadioButton_sv_shape
    override fun getGradientRadius() = R.styleable.ShapeRadioButton_sv_gradientRadius
    override fun getGradientType() = R.styleable.ShapeRadioButton_sv_gradientType
    /**
     * Returns an Int index, not a Boolean, like every other accessor in this class.
     */
    override fun isOpenSelector() = R.styleable.ShapeRadioButton_sv_openSelector
    override fun getStartSelectColor()  = R.styleable.ShapeRadioButton_sv_startSelectColor
    override fun getEndSelectColor()  = R.styleable.ShapeRadioButton_sv_endSelectColor
    override fun getCenterSelectColor()  = R.styleable.ShapeRadioButton_sv_centerSelectColor
}
