/*
 * Holds the size multiplier for each rendering, with 1 as normal size; several constants share a
 * value, such as 0.9 for NORMAL_REDUCED and JQMATH_SQUARE_ROOT.
 */
package com.veltevik.mathpractice.display;

public enum MathRenderingFontScale {
    NORMAL(1),
    NORMAL_REDUCED(0.9f),
    NORMAL_REDUCED_85(0.85f),
    NORMAL_REDUCED_80(0.80f),
    NORMAL_REDUCED_75(0.75f),
    NORMAL_REDUCED_70(0.70f),
    NORMAL_REDUCED_60(0.60f),
    JQMATH_FRACTION(0.5f),
    JQMATH_FRACTION_SMALL(0.4f),
    JQMATH_SQUARE_ROOT(0.9f),
    HTML_REDUCED_THREE_LINES(0.4f),
    HTML_REDUCED_THREE_LINES_WITH_FRACTION(0.33f),
    HTML_REDUCED_80(0.80f),
    REDUCED_65(0.65f),
    INCREASED_130(1.30f);

    /**
     * Not attached to any constant; a standalone 0.4 multiplier.
     */
    public static final float SCALE_FOR_NONMATHS = 0.4f;

    public float value;

    MathRenderingFontScale(float value) {
        this.value = value;
    }

}
