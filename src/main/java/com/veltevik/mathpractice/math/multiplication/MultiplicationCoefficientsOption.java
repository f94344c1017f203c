/*
 * Defines the catalogue of mental-arithmetic shortcuts a multiplication exercise can be tagged
 * with; each constant pairs an infinitive description with an optional opening sentence for an
 * explanation. getSteps turns a constant into the ordered step texts of its shortcut, and
 * getProofParts into the algebraic derivation lines that justify it. Only SP_11, the two
 * tens/units pairings and SP_99 have a proof introduction and non-empty proof parts; the other
 * shortcut constants return an empty proof list. NO_SPECIAL_NUMBER and SP_05 appear in neither
 * switch, so both methods throw for them.
 */
package com.veltevik.mathpractice.math.multiplication;

import com.veltevik.mathpractice.display.MathRenderingStrategy;
import com.veltevik.mathpractice.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An enumeration of the special options of multiplication exercises.
 */
public enum MultiplicationCoefficientsOption {

    /**
     * Both texts are null, and both methods reject this constant through their default branch.
     */
    NO_SPECIAL_NUMBER(null, null),

    SP_5("to multiply an even number by five",
            null),

    /**
     * Shares its description with SP_5 but has no branch in getSteps or getProofParts, so calling
     * either on it throws IllegalArgumentException.
     */
    SP_05("to multiply an even number by five",
            null),

    /**
     * A non-null proof introduction marks the constants that getProofParts fills; the sentence is
     * followed by the derivation lines.
     */
    SP_11("to multiply a two-digit number by 11",
            "Let mn be a 2-digit integer. Than"),

    SP_25("to multiply a number by 25",
            null),

    SP_24("to multiply 24 and a number that is multiple of 4",
            null),

    SP_26("to multiply 26 and a number that is multiple of 4",
            null),

    SP_45("to multiply an even number by 45",
            null),

    SP_48("to multiply an even number by 48",
            null),

    SP_55("to multiply an even number by 55",
            null),

    SP_75("to multiply a number by 75",
            null),

    /**
     * Example: 63 × 67 has equal tens digits 6 and units digits 3 + 7 = 10.
     */
    SP_MULT_KMxKN_WHERE_MpNeq10("to multiply two 2-digit numbers such that their tens digits are the same, "
            + "and their units digits sum up to 10",
            "Let km and kn be two 2-digit integers such that m + n = 10. Than"),

    /**
     * Example: 36 × 76 has equal units digits 6 and tens digits 3 + 7 = 10.
     */
    SP_MULT_PSxRS_WHERE_PpReq10("to multiply two 2-digit numbers such that their units digits are the same, "
            + "and their tens digits sum up to 10",
            "Let kn and mn be two 2-digit integers such that k + m = 10. Than"),

    SP_99("to multiply a number by 99",
            "Let n be one or two digit number, larger than one. Than"),

    /**
     * The name lists the factors this shortcut targets; for example 23 × 97 = 2300 − 69 = 2231.
     */
    SP_93_94_95_96_97_98("to multiply a number by another number that is close to 100",
            null),

    SP_X9("to multiply a number by a number ending with 9",
            null),

    /**
     * Example: 47 × 53 straddles 50 by 3 each way, so the product is 2500 − 9 = 2491.
     */
    SP_BOTH_FACTORS_SAME_DISTANCE_TO_ROUND_NUMBER("to multiply two numbers such that the first one is "
            + "smaller than some round number by a small difference, and the second is larger than that round number"
            + " by the same difference",
            null),

    SP_BOTH_TWO_DIGIT_FACTORS_ENDS_IN_9("to multiply two 2-digit numbers, both ending with 9",
            null),

    SP_BOTH_TWO_DIGIT_FACTORS_ENDS_IN_1("to multiply two 2-digit numbers, both ending with 1",
            null);


    /**
     * A phrase specifying the exercise, using infinitive expression (e.g., "to multiply a number by 11").
     */
    public String description;

    /**
     * A string of sentential meaning, with which a description of the sequence of steps (to be used as math answer explanation)
     * begins (e.g., "Let kn and mn be two 2-digit integers such that k + m = 10. Than")
     */
    public String proofIntroduction;


    /**
     * Both values are assigned once here, and either may be null.
     */
    MultiplicationCoefficientsOption(final String description, final String proofIntroduction) {
        this.description = description;
        this.proofIntroduction = proofIntroduction;
    }


    /**
     * Returns a list of step descriptions for the calculation that can be performed with a derived formula corresponding to
     * this option, to be used to complete a sentence of sequence of steps, e.g.:
     *      1) divide the number by two
     *      2) then multiply the result by 10
     *
     * @return {@code List<String>} of step description
     */
    public List<String> getSteps() {
        // A new list is built on each call, so callers may modify the result without affecting
        // other callers.
        final List<String> steps = new ArrayList<>();

        switch (this) {

            case SP_5:
                // Example: 14 × 5 gives 14 / 2 = 7, then 7 × 10 = 70.
                steps.add("divide the number by two");
                steps.add("then multiply the result by 10");
                break;

            case SP_11:
                // Example: 34 × 11 gives 3 + 4 = 7 and so 374; 78 × 11 gives 15, so 5 goes between
                // the digits and 7 becomes 8, giving 858.
                steps.add("add both digits of the number");
                steps.add("if the sum is less than 10 (a single digit), simply place it between the digits. Otherwise place only the units "
                        + "digit of the sum between the digits of the number, and increment the first digit of the number");
                break;

            case SP_25:
                // Example: 18 × 25 gives 18 / 4 = 4 remainder 2, then 400 + 2 × 25 = 450.
                steps.add("divide the number by four. If the number is not divisible by 4, take the whole part as a result, and note the remainder");
                steps.add("then multiply the result by 100. If there was a remainder in previous step, multiply the remainder by 25, "
                        + "and add this product to the result");
                break;

            case SP_24:
                // Example: 16 × 24 gives 16 / 4 = 4, 400, then 400 − 16 = 384; the 26 case adds
                // instead, giving 416.
                steps.add("divide that number by four");
                steps.add("multiply the answer by 100");
                steps.add("subtract the original number from the result obtained in the previous step");
                break;

            case SP_26:
                steps.add("divide that number by four");
                steps.add("multiply the answer by 100");
                steps.add("add the original number to the result obtained in the previous step");
                break;

            case SP_45:
                // Example: 14 × 45 gives 7, then 700 − 70 = 630; the SP_55 branch adds the same
                // products, giving 770.
                steps.add("divide the number by two");
                steps.add("calculate two products: first, multiply the result by 100 (\"product 1\"), second,"
                        + " multiply the result by 10 (\"product 2\")");
                steps.add("subtract \"product 2\" from \"product 1\"");
                break;

            case SP_48:
                // Example: 14 × 48 gives 7, 700, then 700 − 28 = 672.
                steps.add("divide the number by two");
                steps.add("multiply the answer by 100");
                steps.add("subtract from the result obtained in the previous step the original number multiplied by two");
                break;

            case SP_55:
                steps.add("divide the number by two");
                steps.add("calculate two products: first, multiply the result by 100 (\"product 1\"), second,"
                        + " multiply the result by 10 (\"product 2\")");
                steps.add("add \"product 1\" and \"product 2\"");
                break;

            case SP_75:
                // Example: 18 × 75 gives 4 remainder 2, then 4 × 300 + 2 × 75 = 1350.
                steps.add("divide the number by four. If the number is not divisible by 4, take the whole part as a result, and note the remainder");
                steps.add("then multiply the result by 300. If there was a remainder in previous step, multiply the remainder by 75, "
                        + "and add this product to the result");
                break;

            case SP_MULT_KMxKN_WHERE_MpNeq10:
                // Example: 63 × 67 gives 6 × 7 = 42 and 3 × 7 = 21, so 4221; 61 × 69 gives 42 and
                // 9, padded to 09, so 4209.
                steps.add("multiply the tens digit by the next consequtive number (\"product 1\"; for instance, if the tens digit is 6,"
                        + " multiply it by 7; if it is 9, multiply it by 10, etc.)");
                steps.add("multiply both units digits (\"product 2\")");
                steps.add("if \"product 2\" is a 2-digit number, append it to \"product 1\". If it is a single digit, append a \"0\" and "
                        + "then this digit to \"product 1\"");
                break;

            case SP_MULT_PSxRS_WHERE_PpReq10:
                // Example: 36 × 76 gives 3 × 7 = 21, plus 6 is 27, and 6² = 36, so 2736; 23 × 83
                // gives 19 and 9 padded to 09, so 1909.
                steps.add("multiply both tens digits");
                steps.add("add the units digit to the product");
                steps.add("find the square of the units digit");
                steps.add("if this square is a 2-digit number, append it to the result obtained in step 2. If it is a single digit, "
                        + "append a \"0\" and then this square to the result");
                break;

            case SP_99:
                // Example: 37 × 99 gives 36 and 63, so 3663; 95 × 99 gives 94 and 5 padded to 05,
                // so 9405.
                steps.add("subtract one from the number (\"difference 1\")");
                steps.add("subtract the original number from 100 (\"difference 2\")");
                steps.add("if \"difference 2\" is a 2-digit number, append it to \"difference 1\". If it is a single digit,"
                        + " append a \"0\" and then this digit to \"difference 1\"");
                break;

            case SP_93_94_95_96_97_98:
                // Example: 23 × 97 gives 2300 and 23 × 3 = 69, so 2231.
                steps.add("multiply the number by 100 (\"product 1\")");
                steps.add("multiply the number by the difference between 100 and another number (\"product 2\")");
                steps.add("subtract \"product 2\" from \"product 1\"");
                break;

            case SP_X9:
                // Example: 7 × 39 gives 40 / 10 = 4, 7 × 4 = 28, 280, then 280 − 7 = 273.
                steps.add("add one to the number ending with nine, and divide this sum by 10");
                steps.add("multiply another number by the result from the previous step");
                steps.add("again multiply the result by 10");
                steps.add("subtract another number from this product");
                break;

            case SP_BOTH_FACTORS_SAME_DISTANCE_TO_ROUND_NUMBER:
                // The squares follow from (r − d)(r + d) = r² − d².
                steps.add("square the round number");
                steps.add("square the difference");
                steps.add("subtract the second square from the first one");
                break;

            case SP_BOTH_TWO_DIGIT_FACTORS_ENDS_IN_9:
                // Example: 29 × 39 gives 30 × 40 = 1200, minus 30 and 40 is 1130, plus 1 is 1131.
                steps.add("add one to each of the numbers");
                steps.add("multiply the results");
                steps.add("then subtract from this product each of the results obtained in step 1");
                steps.add("and finally, add one");
                break;

            case SP_BOTH_TWO_DIGIT_FACTORS_ENDS_IN_1:
                // Example: 31 × 41 gives 30 × 40 = 1200, plus 30 and 40 is 1270, plus 1 is 1271.
                steps.add("subtract one from each of the numbers");
                steps.add("multiply the results");
                steps.add("then add to this product each of the results obtained in step 1");
                steps.add("and finally, add one");
                break;

            // Reached only by NO_SPECIAL_NUMBER and SP_05, because every other constant has a case
            // above.
            default:
                throw new IllegalArgumentException("Not supported option: " + this);
        }

        return steps;
    }


    /**
     * Returns a list of step descriptions of the proof (or an explanation) of the "rule" that is applied to reach the correct answer
     * in a multiplication exercise with this option, e.g.:
     *      Let m + n = 10. Than:
     *      km × kn ,
     *      (10k + m)(10k + n),
     *      100k2 + 10km + 10kn + mn,
     *      100k2 + 10k(m +n) + mn,
     *      100k2 + 10k × 10 + mn,
     *      100k2 + 100k + mn,
     *      100k(k + 1) + mn.
     *
     * @return {@code List<String>} of step description
     */
    public List<String> getProofParts() {
        // Like getSteps, a new list is returned on each call; each entry is one line of the
        // derivation, in order from the original product to the final form.
        final List<String> parts = new ArrayList<>();

        switch (this) {

            // These constants have a null proof introduction as well, so callers get an empty list
            // rather than an exception.
            case SP_5:
            case SP_25:
            case SP_24:
            case SP_26:
            case SP_45:
            case SP_48:
            case SP_55:
            case SP_75:
            case SP_93_94_95_96_97_98:
            case SP_X9:
            case SP_BOTH_FACTORS_SAME_DISTANCE_TO_ROUND_NUMBER:
            case SP_BOTH_TWO_DIGIT_FACTORS_ENDS_IN_9:
            case SP_BOTH_TWO_DIGIT_FACTORS_ENDS_IN_1:
                // No proof for these options; the list stays empty.
                break;


            // The derivation stops at 100m + 10(m + n) + n, which is the form the steps for 11
            // describe: the digit sum sits in the tens place.
            case SP_11:
                parts.add("mn × 11");
                parts.add(MathUtils.placeInsideRoundBrackets("10m + n")
                        + MathUtils.placeInsideRoundBrackets("10 + 1"));
                parts.add(MathUtils.addFourStrings("100m", "10m", "10n", "n"));
                parts.add(MathUtils.addThreeStrings("100m", "10" + MathUtils.placeInsideRoundBrackets(
                        MathUtils.addTwoStrings("m", "n")), "n"));
                break;


            // The lines expand both factors, group the middle terms as 10k(m + n), then use m + n
            // = 10 to reach 100k(k + 1) + mn.
            case SP_MULT_KMxKN_WHERE_MpNeq10:
                parts.add("km × kn");
                parts.add(MathUtils.placeInsideRoundBrackets("10k + m")
                        + MathUtils.placeInsideRoundBrackets("10k + n"));
                // The k² superscript is produced for the web jqMath rendering strategy, so these
                // proof strings are formatted for that output.
                final String _100K2 = "100k" + MathUtils.
                        superscript(MathRenderingStrategy.WEB_JQMATH, 2);
                parts.add(MathUtils.addFourStrings(_100K2, "10km",
                        "10kn", "mn"));
                parts.add(MathUtils.addThreeStrings(_100K2,
                        "10k" + MathUtils.placeInsideRoundBrackets("m + n"), "mn"));
                // This line is where the condition m + n = 10 from the proof introduction is
                // substituted.
                parts.add(MathUtils.addThreeStrings(_100K2, "10k × 10", "mn"));
                parts.add(MathUtils.addThreeStrings(_100K2, "100k", "mn"));
                parts.add("100" + MathUtils.placeInsideRoundBrackets("k"
                        + MathUtils.superscript(MathRenderingStrategy.WEB_JQMATH, 2) + " + k")
                        + " + mn");
                parts.add(MathUtils.multiplyThreeStrings("100", "k",
                        MathUtils.placeInsideRoundBrackets("k + 1")) + " + mn");
                break;


            // Mirrors the previous case with the roles swapped: the shared digit is n and k + m =
            // 10, ending at (km + n) × 100 + n².
            case SP_MULT_PSxRS_WHERE_PpReq10:
                parts.add("kn × mn");
                parts.add(MathUtils.placeInsideRoundBrackets("10k + n")
                        + MathUtils.placeInsideRoundBrackets("10m + n"));
                final String _100KM = "100km";
                final String NSquared = "n" + MathUtils.
                        superscript(MathRenderingStrategy.WEB_JQMATH, 2);
                parts.add(MathUtils.addFourStrings(_100KM, "10kn",
                        "10mn", NSquared));
                parts.add(MathUtils.addThreeStrings(_100KM,
                        "10n" + MathUtils.placeInsideRoundBrackets("k + m"),
                        NSquared));
                // Here k + m is replaced by 10, the condition stated in this constant's proof
                // introduction.
                parts.add(MathUtils.addThreeStrings(_100KM, "10n × 10", NSquared));
                parts.add(MathUtils.addThreeStrings(_100KM, "100n", NSquared));
                parts.add(MathUtils.placeInsideRoundBrackets("km + n")
                        + " × 100 + " + NSquared);
                break;


            case SP_99:
                parts.add("n × 99");
                parts.add("n × " + MathUtils.placeInsideRoundBrackets("100 - 1"));
                parts.add("n × 100 - n");
                // Adding and subtracting 100 splits the result into the two parts the steps
                // append: n − 1 hundreds plus 100 − n.
                parts.add("n × 100 - 100 + 100 - n");
                parts.add(MathUtils.placeInsideRoundBrackets("n - 1") + " × 100 + "
                        + MathUtils.placeInsideRoundBrackets("100 - n"));
                break;


            // Reached only by NO_SPECIAL_NUMBER and SP_05, the two constants missing from both
            // case lists above.
            default:
                throw new IllegalArgumentException("Not supported option: " + this);
        }

        return parts;
    }

}
