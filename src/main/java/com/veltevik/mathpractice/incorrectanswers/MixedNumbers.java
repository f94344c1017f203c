package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Provides incorrect answers to questions involving mixed numbers.
 */
public class MixedNumbers extends RegularFractionalAnswers {


    /**
     * Instantiator.
     *
     * @param random        generator of random numbers
     * @param correctAnswer the correct answer, as a Fraction
     */
    protected MixedNumbers(RandomNumberGenerator random, Fraction correctAnswer) {
        super(random, correctAnswer);
    }


    /**
     * @return the String representation of the correct answer to render in JQMath
     */
    @Override
    public String getCorrectAnswerString() {
        // Mixed-number answers are rendered without a separate whole part, so the fraction appears
        // as a single simplified numerator over denominator.
        return correctAnswer.toJQMathStringSimplifiedWithoutWholePart();
    }


    /**
     * @return the String representation of the first incorrect answer to render in JQMath
     */
    @Override
    public String getIncorrectAnswer_A_String() {
        return incorrectAnswer_A.toJQMathStringSimplifiedWithoutWholePart();
    }


    /**
     * @return the String representation of the second incorrect answer to render in JQMath
     */
    @Override
    public String getIncorrectAnswer_B_String() {
        return incorrectAnswer_B.toJQMathStringSimplifiedWithoutWholePart();
    }


    /**
     * @return the String representation of the third incorrect answer to render in JQMath
     */
    @Override
    public String getIncorrectAnswer_C_String() {
        return incorrectAnswer_C.toJQMathStringSimplifiedWithoutWholePart();
    }

}
