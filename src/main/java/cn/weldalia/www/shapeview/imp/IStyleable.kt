package cn.weldalia.www.shapeview.imp

/**
 * The index of each sv_ attribute in one view's styleable array; CustomBuilder reads the view's
 * TypedArray at these indices.
 */
interface IStyleable {
    fun getSolidColor(): Int
    fun getSolidSelectColor(): Int
    fun getStrokeColor(): Int
    fun getStrokeSelectColor(): Int
    fun getStrokeWidth(): Int
    fun getDashWidth(): Int
    fun getDashGap(): Int
    fun getRadius(): Int
    fun getTopLeftRadius(): Int
    fun getTopRightRadius(): Int
    fun getBottomLeftRadius(): Int
    fun getBottomRightRadius(): Int
    fun getTextNormalColor(): Int
    fun getTextSelectColor(): Int
    fun getStartColor(): Int
    fun getCenterColor(): Int
    fun getEndColor(): Int
    fun getStartSelectColor(): Int
    fun getCenterSelectColor(): Int
    fun getEndSelectColor(): Int
    fun getOrientation(): Int
    fun getShape(): Int
    fun getGradientRadius(): Int
    fun getGradientType(): Int
    fun isOpenSelector(): Int
}
