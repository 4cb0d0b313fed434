/*
 * Turns the values a CustomBuilder holds into a new GradientDrawable for the normal or the checked
 * state. Both public methods pass their own state's colours to one private build, so the shape,
 * stroke width, dash, corner and gradient settings are shared and only the colours differ.
 */
package cn.weldalia.www.shapeview.util;

import android.graphics.drawable.GradientDrawable;

import cn.weldalia.www.shapeview.builder.CustomBuilder;

/**
 * Builds a view's background drawables from its CustomBuilder.
 */
public class GradientDrawableUtil {
    private static final GradientDrawableUtil INSTANCE = new GradientDrawableUtil();

    public static GradientDrawableUtil init() {
        return INSTANCE;
    }

    /** The normal state: solid colour, or a gradient when start and end colours are set. */
    public GradientDrawable getNormalDrawable(CustomBuilder builder) {
        return build(builder, builder.getSolidColor(), builder.getStrokeColor(),
                builder.getStartColor(), builder.getCenterColor(), builder.getEndColor());
    }

    /** The checked state, from the select colours. */
    public GradientDrawable getSelectorDrawable(CustomBuilder builder) {
        return build(builder, builder.getSolidSelectColor(), builder.getStrokeSelectColor(),
                builder.getStartSelectColor(), builder.getCenterSelectColor(), builder.getEndSelectColor());
    }

    private GradientDrawable build(CustomBuilder builder, int solidColor, int strokeColor,
                                   int startColor, int centerColor, int endColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(builder.getShape());
        // 0 counts as unset: start and end must both be non-zero for a gradient, and the centre
        // colour is added only when it too is non-zero, giving three stops instead of two.
        if (startColor != 0 && endColor != 0) {
            drawable.setColors(centerColor != 0
                    ? new int[]{startColor, centerColor, endColor}
                    : new int[]{startColor, endColor});
            drawable.setGradientType(builder.getGradientType());
            // The stored orientation is used as an enum ordinal, so it must be 0 to 7.
            drawable.setOrientation(GradientDrawable.Orientation.values()[builder.getOrientation()]);
            drawable.setGradientRadius(builder.getGradientRadius());
        } else {
            drawable.setColor(solidColor);
        }
        if (builder.getStrokeWidth() > 0) {
            drawable.setStroke(builder.getStrokeWidth(), strokeColor, builder.getDashWidth(), builder.getDashGap());
        }
        float topLeft = builder.getTopLeftRadius();
        float topRight = builder.getTopRightRadius();
        float bottomRight = builder.getBottomRightRadius();
        float bottomLeft = builder.getBottomLeftRadius();
        // Any positive corner radius switches to per-corner radii, each given as an x and y pair
        // clockwise from the top left; with a top left of 8 and the rest 0 the array is
        // {8,8,0,0,0,0,0,0} and the uniform radius is ignored.
        if (topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0) {
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft});
        } else {
            drawable.setCornerRadius(builder.getRadius());
        }
        return drawable;
    }
}
