package com.veltevik.mathpractice.utils;

import com.veltevik.mathpractice.display.JQMath;
import com.veltevik.mathpractice.display.MathRenderingStrategy;
import com.veltevik.mathpractice.incorrectanswers.IntegerDeviation;

/**
 * Stateless static helpers that build the text of math expressions and pick wrong answer choices
 * for a question.
 */
public class MathUtils {

    public static final String TRICK_MARK = "TRICK!!!";

    private static final int LARGE_NUMBER = 1_000;

    /**
     * @param integer number to test
     * @return true if the absolute value of {@code integer} is at least 1000
     */
    public static boolean isLargeNumber(int integer) {
        // Both bounds are inclusive, so 1000 and -1000 count as large while 999 and -999 do not.
        // Comparing both signs directly, rather than using Math.abs, keeps Integer.MIN_VALUE
        // reported as large.
        return integer >= LARGE_NUMBER || integer <= -LARGE_NUMBER;
    }

    /**
     * @param num1 first number to test
     * @param num2 second number to test
     * @return true if any input integer has an absolute value of at least 1000
     */
    public static boolean containsLargeNumber(int num1, int num2) {
        // Uses the same inclusive bounds as isLargeNumber, written out for each argument.
        return num1 >= LARGE_NUMBER || num1 <= -LARGE_NUMBER
                || num2 >= LARGE_NUMBER || num2 <= -LARGE_NUMBER;
    }

    /**
     * @param num1 first number to test
     * @param num2 second number to test
     * @param num3 third number to test
     * @return true if any input integer has an absolute value of at least 1000
     */
    public static boolean containsLargeNumber(int num1, int num2, int num3) {
        return num1 >= LARGE_NUMBER || num1 <= -LARGE_NUMBER
                || num2 >= LARGE_NUMBER || num2 <= -LARGE_NUMBER
                || num3 >= LARGE_NUMBER || num3 <= -LARGE_NUMBER;
    }

    /**
     * @param numberString string representation of a number,
     *                     assumed that it starts with '-' iff
     *                     it's negative
     * @return {@code numberString} surrounded by parentheses
     *         iff it starts with '-', otherwise {@code numberString}
     */
    public static String wrapWithBracketsIfNegative(String numberString) {
        // Only the first character is examined, so an empty string throws
        // StringIndexOutOfBoundsException and "5-3" is returned unwrapped.
        boolean negative = numberString.charAt(0) == '-';
        // For example, "-7" becomes "(-7)" and "7" stays "7".
        return negative ?
                "(" + numberString + ")" :
                numberString;
    }

    /**
     * @param number an integer
     * @return {@code number} enclosed by parentheses if it is negative,
     *         otherwise {@code number}
     */
    public static String wrapWithBracketsIfNegative(int number) {
        String numberString;
        if (number < 0) {
            numberString = "(";
            // Appending a negative int already writes its minus sign, so -7 gives "(-7)".
            numberString += number;
            numberString += ")";
        } else {
            numberString = Integer.toString(number);
        }

        return numberString;
    }

    /**
     * @param number an integer
     * @return {@code number} with '-' preceded and the whole
     *         thing enclosed by a pair of parentheses
     */
    public static String wrapWithMinusSignAndBrackets(int number) {
        // The minus is added as text whatever the sign of the argument: 3 gives "(-3)" and -3
        // gives "(--3)".
        String numberString = "(-";
        numberString += number;
        numberString += ")";
        return numberString;
    }

    /**
     * @param numberString string representation of a number
     * @param minusBeforeBrackets whether to put '-' before the opening parenthesis
     *                            ("-(x)") or right after it ("(-x)")
     * @return {@code numberString} with '-' added and
     *         enclosed by a pair of parentheses
     */
    public static String wrapWithMinusSignAndBrackets(String numberString, boolean minusBeforeBrackets) {
        // With "x", true gives "-(x)" and false gives "(-x)".
        return minusBeforeBrackets ?
                "-(" + numberString + ")" :
                "(-" + numberString + ")";
    }

    /**
     * If {@code string} starts with an open bracket, removes its first and last characters.
     *
     * @param string arbitrary string
     * @return if {@code string} starts with an open bracket,
     *         {@code string} without the brackets,
     *         otherwise {@code string}
     */
    public static String removeBrackets(String string) {
        // Only the first character is checked, and the last one is dropped without checking that
        // it is ')'. An empty string throws.
        if (string.charAt(0) == '(') {
            // For example, "(-5)" becomes "-5". A lone "(" throws, because the end index would be
            // below the start index.
            return string.substring(1, string.length() - 1);
        } else {
            return string;
        }
    }

    /**
     * Marks the content as a "TRICK!!!" question.
     *
     * @return a trick mark
     */
    public static String wrapWithTrickMark(String string) {
        // The result is markup for the math renderer, not HTML. TRICK_MARK and a space go in as
        // text ahead of the content, inside a block with id "marked-text". The backslashes and
        // quotes are Java escapes.
        return "\\id \"marked-text\" {" +
                "\\text\"" + TRICK_MARK + " \" " +
                string + "}";
    }

    /**
     * Marks the content as important by wrapping it in a coloured HTML paragraph.
     *
     * @return an HTML text representing {@code string}
     *         if thought important
     */
    public static String wrapAndMarkText(String string) {
        String text;

        // The text is inserted without HTML escaping, so the caller must pass content that is
        // already valid HTML.
        text = "<p style=\"color:" +
                JQMath.MARKED_COLOUR_GREEN +
                ";\">";
        text += string;
        text += "</p>";

        return text;
    }

    /**
     * Like {@link #wrapAndMarkText wrapAndMarkText}, but use a different style
     * with a border.
     *
     * @param string text
     * @return marked text
     */
    public static String wrapAndMarkText2(String string) {
        // Uses the same text colour as wrapAndMarkText, adds a thick double border in a second
        // colour, and pads the content by 10px.
        return "<div style=\"" +
                "color:" + JQMath.MARKED_COLOUR_GREEN + ";" +
                "border-style:" + "double" + ";" +
                "padding:" + "10px" + ";" +
                "border-color:" + JQMath.MARKED_COLOUR_ORANGE + ";" +
                "border-width:" + "thick" + "\">" +
                string +
                "</div>";
    }

    /**
     * Like {@link #wrapAndMarkText2 wrapAndMarkText2}, but without the text colour.
     *
     * @param string text
     * @return marked text
     */
    public static String wrapAndMarkText3(String string) {
        return "<div style=\"" +
                "border-style:" + "double" + ";" +
                "padding:" + "10px" + ";" +
                "border-color:" + JQMath.MARKED_COLOUR_ORANGE + ";" +
                "border-width:" + "thick" + "\">" +
                string +
                "</div>";
    }

    /**
     * @param integer an integer
     * @return "[" + integer + "]"
     */
    public static String placeInsideSquareBrackets(int integer) {
        return "[" + integer + "]";
    }

    /**
     * @param string string to be enclosed
     * @return "[" + "string" + "]"
     */
    public static String placeInsideSquareBrackets(String string) {
        return "[" + string + "]";
    }

    /**
     * @param string string to be enclosed
     * @return "(" + string + ")"
     */
    public static String placeInsideRoundBrackets(String string) {
        return "(" + string + ")";
    }

    /**
     * @param part1 1st part of addition, assumed to be first
     * @param part2 2nd part of addition, assumed to be second
     * @return part1 + " + " + part2
     */
    public static String addTwoStrings(String part1, String part2) {
        return part1 + " + " + part2;
    }

    /**
     * @param part1 1st part of addition, assumed to be first
     * @param part2 2nd part of addition, assumed to be second
     * @param part3 3rd part of addition, assumed to be third
     * @return part1 + " + " + part2 + " + " + part3
     */
    public static String addThreeStrings(String part1, String part2, String part3) {
        return part1 + " + " + part2 + " + " + part3;
    }

    /**
     * @param part1 1st part of addition, assumed to be first
     * @param part2 2nd part of addition, assumed to be second
     * @param part3 3rd part of addition, assumed to be third
     * @param part4 4th part of addition, assumed to be fourth
     * @return part1 + " + " + part2 + " + " + part3 + " + " + part4
     */
    public static String addFourStrings(String part1,
                                        String part2,
                                        String part3,
                                        String part4) {
        return part1 + " + " + part2 + " + " + part3 + " + " + part4;
    }

    /**
     * @param string1 first thing to multiply
     * @param string2 second thing to multiply
     * @return {@code string1} and {@code string2} multiplied in the
     *         form "string1" "cross sign" "string2"
     */
    public static String multiplyTwoStrings(String string1, String string2) {
        return string1 + " \u00D7 " + string2;
    }

    public static String multiplyThreeStrings(String string1, String string2, String string3) {
        return string1 + " \u00D7 " + string2 + " \u00D7 " + string3;
    }

    public static String multiplyFourStrings(String string1, String string2,
                                             String string3, String string4) {
        return string1 + " \u00D7 " + string2 + " \u00D7 " + string3 + " \u00D7 " + string4;
    }

    /**
     * @param strategy method to receive the superscript property
     * @param power power to set to the property of {@code strategy} as superscript
     * @return code for superscript of {@code power} for intended rendering approach
     * @throws java.lang.IllegalArgumentException if {@code strategy} does not belong
     * to the given list of acceptable flags
     */
    public static String superscript(MathRenderingStrategy strategy, int power) {
        String sup;

        // Only WEB_JQMATH and TEXT_HTML are handled, and any other strategy throws. A power of 2
        // gives "^2" or "<sup>2</sup>".
        switch (strategy) {
            case WEB_JQMATH:
                sup = "^" + power;
                break;
            case TEXT_HTML:
                sup = "<sup>" + power + "</sup>";
                break;
            default:
                throw new IllegalArgumentException();
        }

        return sup;
    }

    /**
     * @param strategy method to receive the subscript property
     * @param suffix suffix to set to the property of {@code strategy} as subscript
     * @return code for subscript of {@code suffix} for intended rendering approach
     * @throws java.lang.IllegalArgumentException if {@code strategy} does not belong
     * to the given list of acceptable flags
     */
    public static String subscript(MathRenderingStrategy strategy, int suffix) {
        String sub;

        // Mirrors superscript: a suffix of 1 gives "_1" or "<sub>1</sub>", and any other strategy
        // throws.
        switch (strategy) {
            case WEB_JQMATH:
                sub = "_" + suffix;
                break;
            case TEXT_HTML:
                sub = "<sub>" + suffix + "</sub>";
                break;
            default:
                throw new IllegalArgumentException();
        }

        return sub;
    }

    /**
     * @param original original amount,
     * @param percentageChange percent change,
     *                         positive for increase and negative for decrease
     * @return total after (de/in)crease
     */
    public static int getTotalAfterPercentageChange(int original, int percentageChange) {
        // The result is computed in float and rounded to the nearest int. For example, 250 with
        // -10 gives 250*90/100 = 225, and 33 with +10 gives 36.3, which rounds to 36. Large
        // originals lose precision, because a float holds whole numbers exactly only up to 2^24.
        return Math.round((float) original * (percentageChange + 100) / 100f);
    }

    /**
     * @param object string to convert
     * @return {@code object} with each character shifted down by two code units
     */
    public static String convertString(final String object) {
        final int len = object.length();

        String sets = "";
        for (int i = 0; i < len; i++) {
            // Every UTF-16 code unit is lowered by 2, so "c" becomes "a". Empty input returns an
            // empty string.
            sets += (char) (object.charAt(i) - 2);
        }

        return sets;
    }

    /**
     * @param rng random number generator to use
     * @param correctAnswer an integer to deviate to generate incorrect answers
     * @return the generated incorrect answers
     */
    public static int[] generateIncorrectAnswers(RandomNumberGenerator rng,
                                                 int correctAnswer) {
        // Zero has no magnitude to scale, so all three wrong answers come from fixed upward
        // deviations of 0 and are therefore positive.
        if (correctAnswer == 0) {
            int wrong1 = IntegerDeviation.INCREASE_BY_ONE_OR_TWO.deviate(rng, 0);
            int wrong2 = IntegerDeviation.INCREASE_BY_THREE_OR_FOUR.deviate(rng, 0);
            int wrong3 = IntegerDeviation.INCREASE_BY_FIVE_TO_TEN.deviate(rng, 0);
            return new int[] {wrong1, wrong2, wrong3};
        } else {
            // Deviations are computed on the magnitude, and the sign is restored at the end. A
            // negative answer therefore gets wrong answers mirrored below zero.
            int absoluteAnswer = Math.abs(correctAnswer);
            int wrong1 = IntegerDeviation.decreaseIntegerByRelativelyLittle(rng, absoluteAnswer);
            int wrong2 = IntegerDeviation.increaseIntegerByRelativelyLittle(rng, absoluteAnswer);
            int wrong3;
            // small answers are only ever increased, so the result stays positive
            if (absoluteAnswer >= 5) {
                if (rng.oneChanceIn(3)) {
                    wrong3 = IntegerDeviation.decreaseIntegerModerately(rng, absoluteAnswer);
                } else {
                    wrong3 = IntegerDeviation.increaseIntegerModerately(rng, absoluteAnswer);
                }
            } else {
                wrong3 = IntegerDeviation.increaseIntegerModerately(rng, absoluteAnswer);
            }

            // Negating each wrong answer keeps it on the same side of zero as the correct answer.
            return (correctAnswer > 0) ?
                    new int[] {wrong1, wrong2, wrong3} :
                    new int[] {-wrong1, -wrong2, -wrong3};
        }
    }
}
