/*
 * Builds the correct MyFloat from an integer, a divisor and a minimum number of decimal places,
 * and keeps those three raw values. Subclasses use them to build distractors from the same integer
 * with other divisors or signs. Each static factory picks one subclass by the kind of trap wanted,
 * so callers work only with this type.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.MyFloat;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public abstract class BaseFloatAnswersForDecimalWrapper extends BaseFloatAnswers {

    /**
     * Raw parts of the correct answer, read by subclass generators; they are set once in the
     * constructor after the MyFloat is built.
     */
    protected int correctIntegerAnswer, divisor, minDecimalPlaces;

    protected BaseFloatAnswersForDecimalWrapper(RandomNumberGenerator random, int correctIntegerAnswer, int divisor,
                           int minDecimalPlaces) {
        super(random, new MyFloat(correctIntegerAnswer, divisor, minDecimalPlaces));
        this.correctIntegerAnswer = correctIntegerAnswer;
        this.divisor = divisor;
        this.minDecimalPlaces = minDecimalPlaces;
    }

    public static BaseFloatAnswersForDecimalWrapper createRegularAnswers(
            RandomNumberGenerator random, Integer correctIntegerAnswer, int divisor, int minDecimalPlaces) {
        return new RegularFloatAnswers(random, correctIntegerAnswer, divisor, minDecimalPlaces);
    }

    public static BaseFloatAnswersForDecimalWrapper createAnswersWithDecimalTrap(
            RandomNumberGenerator random, Integer correctIntegerAnswer, int divisor, int minDecimalPlaces) {
        return new FloatAnswersWithDecimalTrap(random, correctIntegerAnswer, divisor, minDecimalPlaces);
    }

    public static BaseFloatAnswersForDecimalWrapper createAnswersWithDecimalDifferences(
            RandomNumberGenerator random, Integer correctIntegerAnswer, int divisor, int minDecimalPlaces) {
        return new FloatAnswersWithDecimalDifferences(random, correctIntegerAnswer, divisor, minDecimalPlaces);
    }

    /**
     * The only factory that takes a caller-chosen fake integer; it is handed on together with the
     * divisor and decimal places.
     */
    public static BaseFloatAnswersForDecimalWrapper createAnswersWithNegativeTrap(
            RandomNumberGenerator random, Integer correctIntegerAnswer, int divisor,
            int fakeIntegerAnswer, int minDecimalPlaces) {
        return new FloatAnswersWithNegativeTrap(random, correctIntegerAnswer, divisor, fakeIntegerAnswer,
                minDecimalPlaces);
    }

    public static BaseFloatAnswersForDecimalWrapper createAnswersWithDecimalAndNegativeTraps(
            RandomNumberGenerator random, Integer correctIntegerAnswer, int divisor, int minDecimalPlaces) {
        return new FloatAnswersWithDecimalAndNegativeTraps(random, correctIntegerAnswer, divisor, minDecimalPlaces);
    }

}
