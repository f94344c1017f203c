/*
 * Builds regular or decimal-trap answers from a coefficient and divisor, then wraps them in
 * NumericAnswersWrapper with the stored prefix and suffix.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFloatAnswersForDecimalWrapper;
import com.veltevik.mathpractice.incorrectanswers.wrappers.NumericAnswersWrapper;

/**
 * Package-private, so code outside this package gets it only from
 * AnswerMaker.createForDecimalWrapper.
 */
class AnswerMakerForDecimalWrapper extends AnswerMaker {
    protected int correctAnswer;
    protected int divisor;
    protected String prefix;
    protected String suffix;

    public AnswerMakerForDecimalWrapper(int correctAnswer, int divisor, String prefix, String suffix) {
        this.correctAnswer = correctAnswer;
        this.divisor = divisor;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public Answers createAnswers() {
        // A head picks regular answers and a tail the decimal-trap set. The last argument is
        // always 0, unlike the differences wrapper, which passes its own minDecimalPlaces.
        BaseFloatAnswersForDecimalWrapper wrapper = random.coinTossResultIsHead() ?
                BaseFloatAnswersForDecimalWrapper.createRegularAnswers(
                        random, correctAnswer, divisor, 0
                ) :
                BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalTrap(
                        random, correctAnswer, divisor, 0
                );
        return new NumericAnswersWrapper(wrapper, prefix, suffix);
    }
}
