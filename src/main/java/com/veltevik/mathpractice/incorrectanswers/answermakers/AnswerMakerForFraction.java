/*
 * Builds fractional answer sets for one correct Fraction, with a stored flag choosing between two
 * generator methods.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFractionalAnswers;
import com.veltevik.mathpractice.math.fractions.Fraction;

public class AnswerMakerForFraction extends AnswerMaker {
    private Fraction correctFractionalAnswer;
    /**
     * Set at construction. createAnswers makes no random choice of its own, so this flag alone
     * decides which generator runs.
     */
    private boolean withWholePart;

    AnswerMakerForFraction(Fraction correctFractionalAnswer, boolean withWholePart) {
        this.correctFractionalAnswer = correctFractionalAnswer;
        this.withWholePart = withWholePart;
    }

    @Override
    public Answers createAnswers() {
        // true calls generateRegularFractionalAnswers and false calls generateMixedNumbers. Both
        // get the inherited random generator and the stored fraction.
        return withWholePart ?
                BaseFractionalAnswers.generateRegularFractionalAnswers(
                        random, correctFractionalAnswer
                ) :
                BaseFractionalAnswers.generateMixedNumbers(random, correctFractionalAnswer);
    }
}
