package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * A superclass of the answers to questions that involve numbers (either integer or
 * floating point in their application)
 *
 * @param <T> type of the correct answer to the question
 */
public abstract class NumericAnswers<T> implements Answers {

    /**
     * The correct answer to the question this class aims to handle
     */
    public T correctAnswer;
    /**
     * The first incorrect answer
     */
    public T incorrectAnswer_A;
    /**
     * The second incorrect answer
     */
    public T incorrectAnswer_B;
    /**
     * The third incorrect answer
     */
    public T incorrectAnswer_C;
    /**
     * Generator of random numbers to use in generating the incorrect answers
     */
    public RandomNumberGenerator random;

    /**
     * Instantiator
     *
     * @param random        number generator used to generate the incorrect answers
     * @param correctAnswer the correct answer to the question
     */
    public NumericAnswers(RandomNumberGenerator random, T correctAnswer) {
        // The generator is kept so that subclasses draw every incorrect answer from the same
        // source.
        this.random = random;
        this.correctAnswer = correctAnswer;
    }


    /**
     * Subclasses supply the three values; this method only assigns them, so
     * generateIncorrectAnswers must return at least three elements.
     */
    @Override
    public void generateAndSetIncorrectAnswers() {
        setIncorrectAnswers(generateIncorrectAnswers());
    }

    private void setIncorrectAnswers(T[] incorrectAnswers) {
        this.incorrectAnswer_A = incorrectAnswers[0];
        this.incorrectAnswer_B = incorrectAnswers[1];
        this.incorrectAnswer_C = incorrectAnswers[2];
    }


    /**
     * @return an array with three elements, which are the three incorrect answers to the question
     */
    protected abstract T[] generateIncorrectAnswers();

}
