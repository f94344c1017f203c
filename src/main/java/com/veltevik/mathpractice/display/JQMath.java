/*
 * Builds the strings that feed jqMath rendering: complete HTML pages that load the jqMath
 * stylesheet and scripts from app assets, plus helpers that produce small jqMath fragments. A
 * caller assembles an expression from the fragment helpers and then passes it to
 * getLoadableExpression or getLoadableMixedMathAndText, which prepend HTML_HEAD and a styled
 * wrapper and append HTML_WRAPPER_END. The WEB_JQMATH rendering strategy calls
 * getLoadableExpression on every string it displays, so its input must be jqMath without
 * delimiters.
 */
package com.veltevik.mathpractice.display;

import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.utils.MathGlobs;
import com.veltevik.mathpractice.utils.MathUtils;

import java.util.List;

public final class JQMath {

    public static final String INLINE_DELIMITER = "$";
    public static final String BLOCK_DELIMITER = "$$";

    public static final String DOUBLE_LINE_BREAK = "<br><br>";
    public static final String TRIPLE_LINE_BREAK = "<br><br><br>";
    public static final String LINE_BREAK = "<br>";
    public static final String MARKED_LINE = "<hr style=\"border-top: dotted 1px;color=#57BE3A;\">";

    public static final String MARKED_COLOUR_GREEN = "#57BE3A";
    public static final String MARKED_COLOUR_ORANGE = "#FF6316";

    public static final String SLASH = "/";

    /**
     * These two ids match the #whole-part and #small-text rules in HTML_WRAPPER_BEGIN, which set
     * 110% and 65% font sizes; pass them to wrapWithID.
     */
    public static final String ID_WHOLE_PART = "whole-part";
    public static final String ID_SMALL_TEXT = "small-text";

    /**
     * Opens the document and head and loads the jqMath stylesheet and both scripts from the app's
     * asset folder; both loadable builders here put it first.
     */
    static final String HTML_HEAD = "<!DOCTYPE html><html lang=\"en\" " +
            "xmlns:m=\"http://www.w3.org/1998/Math/MathML\"><head><meta charset=\"utf-8\"><link " +
            "rel=\"stylesheet\" href=\"file:///android_asset/mathscribe/jqmath-0.4.0.css\"><script " +
            "src=\"file:///android_asset/mathscribe/jquery-1.4.3.min.js\"></script><script " +
            "src=\"file:///android_asset/mathscribe/jqmath-etc-0.4.0.min" +
            ".js\"></script>";

    // general (standard) HTML wrapper:
    static final String HTML_WRAPPER_BEGIN = "<html><head><style type='text/css'>html,body {margin: 0;" +
            "padding: 0;width: 100%;height: 100%;}html {display: table;}body {display: table-cell;"
            + "vertical-align: middle;text-align: center;color: white;font-weight: bold;}" +
            "#small-text{font-size:65%;}#whole-part{font-size:110%;}" +
            "</style></head><body><p>";

    // alternate HTML wrapper; it is left-aligned:
    static final String HTML_WRAPPER_BEGIN_ALIGN_LEFT = "<html><head><style type='text/css'>" +
            "mtd, .fm-mtd  {text-align:left;}" +
            "html,body {margin: 0;padding: 0;width: 100%;height: 100%;}html {display: table;" +
            "}body {display: table-cell;vertical-align: left;text-align: left;color: white;" +
            "font-weight: bold;}" +
            ".large-font{font-size:140%;}" +
            "#marked-text{color: #57BE3A;}</style></head><body><p>";

    /**
     * Has no script references and styles td and th cells (orange double border, green header
     * background) rather than math layout.
     */
    public static final String HTML_WRAPPER_BEGIN_NO_MATHS = "<html><head><style type='text/css'>" +
            "html, html {color: white;font-weight: bold;} td, th " +
            "{ width: 4rem;height: 2rem; border-width:thick; border-style:double;padding:10px;" +
            "border-color:  #FF6316;text-align: center;}" +
            "th {  background: green;} </style></head> <body><p> ";

    public static final String HTML_WRAPPER_END = "</p></body></html>";

    public static String getLoadableExpression(String jqMathExpression) {
        return HTML_HEAD + HTML_WRAPPER_BEGIN + BLOCK_DELIMITER + jqMathExpression
                + BLOCK_DELIMITER + HTML_WRAPPER_END;
    }

    /**
     * Adds no delimiters, so the caller marks math parts with INLINE_DELIMITER or BLOCK_DELIMITER
     * inside the text; this wrapper also left-aligns table cells.
     */
    public static String getLoadableMixedMathAndText(String jqMathMixedExpression) {
        return HTML_HEAD + HTML_WRAPPER_BEGIN_ALIGN_LEFT + jqMathMixedExpression + HTML_WRAPPER_END;
    }

    /**
     * Rows after the first are led by the sign field of EquationOrInequalityType.EQUALS.
     */
    public static String getSolutionTableWithEquals(List<String> expressions) {
        return getSolutionTable(expressions, EquationOrInequalityType.EQUALS.sign);
    }

    public static String getSolutionTableWithImpliesAndIsImplied(List<String> expressions) {
        return getSolutionTable(expressions, MathGlobs.IMPLIES_AND_IS_IMPLIED);
    }

    /**
     * Builds a jqMath \table with two columns per row, sign then expression, and semicolons
     * between rows. For [a, b, c] and sign = the result is $$\table ,a;=,b;=,c$$, and an empty
     * list yields $$\table $$.
     */
    private static String getSolutionTable(List<String> expressions, String rowSign) {
        String solution = "$$\\table ";
        int len = expressions.size();
        for (int i = 0; i < len; i++) {
            String nextPart = expressions.get(i);
            // The first row never gets a sign, so its sign cell stays empty. Any row whose text
            // contains TRICK_MARK also gets an empty sign cell, while still keeping its row and
            // column.
            if (i != 0 && !nextPart.contains(MathUtils.TRICK_MARK)) {
                solution += rowSign;
            }
            solution += ("," + nextPart);
            if (i != len - 1) {
                solution += ";";
            }
        }
        return solution + "$$";
    }

    /**
     * Negative numbers shown in equations require curly brackets. E.g. $3 * {-15}$ instead of $3 * -15$
     *
     * @param value the number to display
     * @return number still in String type, requiring curly brackets if negative.
     */
    public static String displayPossiblyNegative(int value) {
        return value < 0 ? "{" + value + "}" : Integer.toString(value);
    }

    /**
     * String form of the check: only a leading minus counts, so "-7" becomes {-7} and "3-7" is
     * unchanged; an empty string makes charAt(0) throw StringIndexOutOfBoundsException.
     */
    public static String displayPossiblyNegative(String value) {
        return value.charAt(0) == '-' ? "{" + value + "}" : value;
    }

    public static String wrapInText(String text) {
        // Example: hello becomes \text"hello", so jqMath shows the words as text.
        return "\\text\"" + text + "\"";
    }

    public static String wrapInHtml(String html) {
        // Example: b becomes \html'&lt;b>'; only the opening angle bracket is escaped.
        return "\\html'&lt;" + html + ">'";
    }

    public static String wrapWithID(String text, String ID) {
        // Example: wrapWithID("1", ID_WHOLE_PART) gives \id "whole-part" {\text"1"}, letting the
        // wrapper CSS target that piece by id.
        return "\\id \"" + ID + "\" {" + wrapInText(text) + "}";
    }

    public static String squareRoot(String value) {
        return "\u00e2\u02c6\u0161{" + value + "}";
    }

    /**
     * Converts with Integer.toString and delegates, so a negative keeps its minus sign without the
     * braces displayPossiblyNegative adds.
     */
    public static String squareRoot(int value) {
        return squareRoot(Integer.toString(value));
    }

}
