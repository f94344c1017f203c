package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Provides incorrect answers to questions involving fractions or mixed numbers.
 * Incorrect answers are slight deviations of the correct answer.
 */
public class RegularFractionalAnswers extends BaseFractionalAnswers {


    /**
     * Instantiator.
     *
     * @param random        generator of random numbers
     * @param correctAnswer the correct answer, as a Fraction
     */
    protected RegularFractionalAnswers(RandomNumberGenerator random, Fraction correctAnswer) {
        super(random, correctAnswer);
    }


    /**
     * @return an array with three elements, which are the three incorrect answers to the question
     */
    @Override
    protected Fraction[] generateIncorrectAnswers() {
        // Signs are checked separately so that every shift moves away from zero, making the
        // magnitude larger while the sign is kept.
        boolean isNumeratorNegative = correctAnswer.numerator < 0;
        boolean isDenominatorNegative = correctAnswer.denominator < 0;


        // Numerator shifted by 1 to 3 with the same denominator, so 2/5 becomes 3/5 to 5/5.
        Fraction incorrectAnswer_A = isNumeratorNegative
                ? new Fraction(correctAnswer.numerator - random.generateRandomIntegerBetween(1, 3),
                                                            correctAnswer.denominator)
                : new Fraction(correctAnswer.numerator + random.generateRandomIntegerBetween(1, 3),
                                                            correctAnswer.denominator);

        // A larger numerator shift of 4 to 9 keeps B apart from A, since their ranges do not
        // overlap.
        Fraction incorrectAnswer_B = isNumeratorNegative
                ? new Fraction(correctAnswer.numerator - random.generateRandomIntegerBetween(4, 9),
                                                            correctAnswer.denominator)
                : new Fraction(correctAnswer.numerator + random.generateRandomIntegerBetween(4, 9),
                                                            correctAnswer.denominator);

        // A larger denominator magnitude makes C smaller in magnitude than the correct value,
        // unlike A and B; it can never be zero.
        Fraction incorrectAnswer_C = isDenominatorNegative
                ? new Fraction(correctAnswer.numerator,
                correctAnswer.denominator - random.generateRandomIntegerBetween(1, 5))
                : new Fraction(correctAnswer.numerator,
                correctAnswer.denominator + random.generateRandomIntegerBetween(1, 5));
        
        
        return new Fraction[]{incorrectAnswer_A, incorrectAnswer_B, incorrectAnswer_C};
    }

}
