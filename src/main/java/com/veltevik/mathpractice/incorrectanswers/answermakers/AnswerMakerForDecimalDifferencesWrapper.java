/*
 * Builds decimal answers in one of two random styles, then wraps the chosen set in
 * NumericAnswersWrapper together with the stored prefix and suffix text.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.BaseFloatAnswersForDecimalWrapper;
import com.veltevik.mathpractice.incorrectanswers.wrappers.NumericAnswersWrapper;

public class AnswerMakerForDecimalDifferencesWrapper extends AnswerMaker {
    protected int correctAnswer;
    protected int divisor;
    /**
     * Passed as the last argument to whichever creation method is chosen. The non-wrapper decimal
     * makers pass 0 in that place.
     */
    protected int minDecimalPlaces;
    protected String prefix;
    protected String suffix;

    public AnswerMakerForDecimalDifferencesWrapper(int correctAnswer, int divisor, int minDecimalPlaces, String prefix, String suffix) {
        this.correctAnswer = correctAnswer;
        this.divisor = divisor;
        this.minDecimalPlaces = minDecimalPlaces;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public Answers createAnswers() {
        // Same split as the unwrapped differences maker: a true result from oneChanceIn(3) gives
        // the decimal-trap set, and false gives the decimal-differences set.
        BaseFloatAnswersForDecimalWrapper wrapper =
                random.oneChanceIn(3) ?
                        BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalTrap(
                                random, correctAnswer, divisor, minDecimalPlaces
                        ) :
                        BaseFloatAnswersForDecimalWrapper.createAnswersWithDecimalDifferences(
                                random, correctAnswer, divisor, minDecimalPlaces
                        );
        // The wrapper is created after the choice, so the prefix and suffix apply whichever set
        // was picked.
        return new NumericAnswersWrapper(wrapper, prefix, suffix);
    }
}
