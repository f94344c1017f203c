/*
 * Each rendering couples an id with a MathRenderingStrategy, which chooses the Android view type
 * and performs the display call, and with a MathRenderingFontScale multiplier. The constants use
 * TEXT_PLAIN, TEXT_HTML and WEB_JQMATH; none uses WEB_PLAIN. getRenderingByID maps a stored id
 * back to its constant.
 */
package com.veltevik.mathpractice.display;

import java.util.EnumSet;

/**
 * Which options do we have?
 * - Use TextView or WebView
 *
 *     TextView: plain or HTML formatting
 *     WebView: JQMath | plain
 */
public enum MathRendering {

    STANDARD(100, MathRenderingStrategy.TEXT_PLAIN, MathRenderingFontScale.NORMAL),
    SMALL_TEXT_130(110, MathRenderingStrategy.TEXT_PLAIN, MathRenderingFontScale.INCREASED_130),
    HTML(200, MathRenderingStrategy.TEXT_HTML, MathRenderingFontScale.NORMAL),
    WIDE_HTML(201, MathRenderingStrategy.TEXT_HTML, MathRenderingFontScale.HTML_REDUCED_THREE_LINES),
    WIDE_HTML_WITH_FRACTION(202, MathRenderingStrategy.TEXT_HTML, MathRenderingFontScale.HTML_REDUCED_THREE_LINES_WITH_FRACTION),
    WIDE_HTML_80(203, MathRenderingStrategy.TEXT_HTML, MathRenderingFontScale.HTML_REDUCED_80),
    WIDE_HTML_65(204, MathRenderingStrategy.TEXT_HTML, MathRenderingFontScale.REDUCED_65),
    /**
     * The WIDE_TEXT_n names match their scales: 0.9, 0.85, 0.80, 0.75, 0.70 and 0.60 of normal
     * size.
     */
    WIDE_TEXT_90(210, MathRenderingStrategy.TEXT_PLAIN, MathRenderingFontScale.NORMAL_REDUCED),
    WIDE_TEXT_85(220, MathRenderingStrategy.TEXT_PLAIN, MathRenderingFontScale.NORMAL_REDUCED_85),
    WIDE_TEXT_80(230, MathRenderingStrategy.TEXT_PLAIN, MathRenderingFontScale.NORMAL_REDUCED_80),
    WIDE_TEXT_75(240, MathRenderingStrategy.TEXT_PLAIN, MathRenderingFontScale.NORMAL_REDUCED_75),
    WIDE_TEXT_70(250, MathRenderingStrategy.TEXT_PLAIN, MathRenderingFontScale.NORMAL_REDUCED_70),
    WIDE_TEXT_60(260, MathRenderingStrategy.TEXT_PLAIN, MathRenderingFontScale.NORMAL_REDUCED_60),
    /**
     * WEB_JQMATH constants pass their string to JQMath.getLoadableExpression, so the text must be
     * jqMath without $$ delimiters.
     */
    FRACTION(300, MathRenderingStrategy.WEB_JQMATH, MathRenderingFontScale.JQMATH_FRACTION),
    WIDE_JQMATH_WITH_FRACTION(305, MathRenderingStrategy.WEB_JQMATH, MathRenderingFontScale.HTML_REDUCED_THREE_LINES_WITH_FRACTION),
    SMALL_JQMATH(310, MathRenderingStrategy.WEB_JQMATH, MathRenderingFontScale.JQMATH_FRACTION_SMALL),
    SQUARE_ROOT(400, MathRenderingStrategy.WEB_JQMATH, MathRenderingFontScale.JQMATH_SQUARE_ROOT);


    /**
     * Ids are distinct across constants, which getRenderingByID relies on to return a single
     * match.
     */
    public int id;

    public MathRenderingStrategy renderingStrategy;

    public MathRenderingFontScale renderingFontScale;

    MathRendering(int id,
                  MathRenderingStrategy renderingStrategy,
                  MathRenderingFontScale renderingFontScale) {
        this.id = id;
        this.renderingStrategy = renderingStrategy;
        this.renderingFontScale = renderingFontScale;
    }

    /**
     * Scans all constants in declaration order and returns the first with a matching id, so 300
     * gives FRACTION; an id with no constant, such as 150, throws IllegalArgumentException.
     */
    public static MathRendering getRenderingByID(int id) {
        for (MathRendering rendering : EnumSet.allOf(MathRendering.class))
            if (rendering.id == id)
                return rendering;
        throw new IllegalArgumentException("There is no category with ID: " + id);
    }

}
