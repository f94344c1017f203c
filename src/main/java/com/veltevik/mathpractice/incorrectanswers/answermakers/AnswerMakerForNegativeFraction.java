package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFractionalAnswers;
import com.veltevik.mathpractice.math.fractions.Fraction;

/** Answers as fractions, with a possible negativity trap. */
public class AnswerMakerForNegativeFraction extends AnswerMaker {
    Fraction correctAnswer;
    Fraction fakeAnswer;

    /**
     * fakeAnswer is passed only to the negativity-trap path and is never generated here.
     */
    AnswerMakerForNegativeFraction(Fraction correctAnswer, Fraction fakeAnswer) {
        this.correctAnswer = correctAnswer;
        this.fakeAnswer = fakeAnswer;
    }

    /**
     * The split is 50/50 and is redrawn on every call.
     */
    @Override
    public Answers createAnswers() {
        // Choose at random, and with roughly equal chances, whether to create
        // plain answers or answers with negative fractional trap
        return random.coinTossResultIsHead() ?
                BaseFractionalAnswers.generateRegularFractionalAnswers(random, correctAnswer) :
                BaseFractionalAnswers.generateAnswersWithNegativityTrap(
                        random, correctAnswer, fakeAnswer);
    }
}
