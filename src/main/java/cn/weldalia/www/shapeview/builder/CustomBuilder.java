/*
 * Reads a view's shape attributes once, in the constructor, from a TypedArray at the indices an
 * IStyleable supplies, and keeps them as final values with plain getters. GradientDrawableUtil
 * reads those getters to build the normal and the checked background, and setLayerType uses the
 * dash width to pick the view's layer type. Each select colour falls back to its normal colour, so
 * a view that sets no select colours draws the same in both states.
 */
package cn.weldalia.www.shapeview.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import cn.weldalia.www.shapeview.imp.IStyleable;

/**
 * The shape of a view's background, read from its sv_ attributes. A colour left unset is 0.
 */
public class CustomBuilder {
    private final int shape;
    private final int solidColor;
    private final int solidSelectColor;
    private final int strokeColor;
    private final int strokeSelectColor;
    private final int strokeWidth;
    private final float dashWidth;
    private final float dashGap;
    private final float radius;
    private final float topLeftRadius;
    private final float topRightRadius;
    private final float bottomLeftRadius;
    private final float bottomRightRadius;
    private final int textNormalColor;
    private final int textSelectColor;
    /**
     * Gradient colours default to 0, and GradientDrawableUtil treats 0 as unset, so a gradient
     * appears only when start and end are both non-zero; fully transparent black cannot be used as
     * a gradient end.
     */
    private final int startColor;
    private final int centerColor;
    private final int endColor;
    private final int startSelectColor;
    private final int centerSelectColor;
    private final int endSelectColor;
    /**
     * Used as an ordinal of GradientDrawable.Orientation, so it must lie in 0 to 7; the default 0
     * is TOP_BOTTOM.
     */
    private final int orientation;
    private final int gradientType;
    private final float gradientRadius;
    private final boolean openSelector;

    public CustomBuilder(View view, TypedArray array, IStyleable styleable) {
        shape = array.getInt(styleable.getShape(), GradientDrawable.RECTANGLE);
        solidColor = array.getColor(styleable.getSolidColor(), Color.TRANSPARENT);
        // Read after solidColor because that value is its default: with sv_solidColor red and no
        // select colour, the checked state is red too.
        solidSelectColor = array.getColor(styleable.getSolidSelectColor(), solidColor);
        strokeColor = array.getColor(styleable.getStrokeColor(), Color.TRANSPARENT);
        strokeSelectColor = array.getColor(styleable.getStrokeSelectColor(), strokeColor);
        // Converted to whole pixels; a width of 0 makes GradientDrawableUtil skip the stroke
        // entirely.
        strokeWidth = array.getDimensionPixelSize(styleable.getStrokeWidth(), 0);
        dashWidth = array.getDimension(styleable.getDashWidth(), 0);
        dashGap = array.getDimension(styleable.getDashGap(), 0);
        // Used only when none of the four corner radii below is above 0; one positive corner
        // radius means this value is ignored.
        radius = array.getDimension(styleable.getRadius(), 0);
        topLeftRadius = array.getDimension(styleable.getTopLeftRadius(), 0);
        topRightRadius = array.getDimension(styleable.getTopRightRadius(), 0);
        bottomLeftRadius = array.getDimension(styleable.getBottomLeftRadius(), 0);
        bottomRightRadius = array.getDimension(styleable.getBottomRightRadius(), 0);
        // The text colour defaults to the TextView's current text colour, or to black for any
        // other view, and the select text colour in turn defaults to whatever textNormalColor ends
        // up as.
        int viewTextColor = view instanceof TextView ? ((TextView) view).getCurrentTextColor() : Color.BLACK;
        textNormalColor = array.getColor(styleable.getTextNormalColor(), viewTextColor);
        textSelectColor = array.getColor(styleable.getTextSelectColor(), textNormalColor);
        startColor = array.getColor(styleable.getStartColor(), 0);
        centerColor = array.getColor(styleable.getCenterColor(), 0);
        endColor = array.getColor(styleable.getEndColor(), 0);
        // Each select gradient colour defaults to its normal colour read above, so these lines
        // must stay after the three normal gradient reads.
        startSelectColor = array.getColor(styleable.getStartSelectColor(), startColor);
        centerSelectColor = array.getColor(styleable.getCenterSelectColor(), centerColor);
        endSelectColor = array.getColor(styleable.getEndSelectColor(), endColor);
        orientation = array.getInt(styleable.getOrientation(), 0);
        gradientType = array.getInt(styleable.getGradientType(), GradientDrawable.LINEAR_GRADIENT);
        gradientRadius = array.getDimension(styleable.getGradientRadius(), 0);
        openSelector = array.getBoolean(styleable.isOpenSelector(), false);
    }

    /** A dashed stroke is drawn in software only, so a dashed view gets a software layer. */
    public void setLayerType(View view) {
        // Only the dash length is tested: a dash gap with a dash width of 0 leaves the layer type
        // unchanged.
        if (dashWidth > 0) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public int getShape() { return shape; }
    public int getSolidColor() { return solidColor; }
    public int getSolidSelectColor() { return solidSelectColor; }
    public int getStrokeColor() { return strokeColor; }
    public int getStrokeSelectColor() { return strokeSelectColor; }
    public int getStrokeWidth() { return strokeWidth; }
    public float getDashWidth() { return dashWidth; }
    public float getDashGap() { return dashGap; }
    public float getRadius() { return radius; }
    public float getTopLeftRadius() { return topLeftRadius; }
    public float getTopRightRadius() { return topRightRadius; }
    public float getBottomLeftRadius() { return bottomLeftRadius; }
    public float getBottomRightRadius() { return bottomRightRadius; }
    public int getTextNormalColor() { return textNormalColor; }
    public int getTextSelectColor() { return textSelectColor; }
    public int getStartColor() { return startColor; }
    public int getCenterColor() { return centerColor; }
    public int getEndColor() { return endColor; }
    public int getStartSelectColor() { return startSelectColor; }
    public int getCenterSelectColor() { return centerSelectColor; }
    public int getEndSelectColor() { return endSelectColor; }
    public int getOrientation() { return orientation; }
    public int getGradientType() { return gradientType; }
    public float getGradientRadius() { return gradientRadius; }
    public boolean isOpenSelector() { return openSelector; }
}
