/*
 * Base type and factory for objects that hold the data of one correct answer and, on request,
 * build an Answers set around it. Callers pick a static create method, which returns a concrete
 * subclass set up with the correct value and any fake value, inequality type, divisor or text
 * affixes. They then hand over a RandomNumberGenerator through setRandom and call createAnswers.
 * The generator is the only state kept in this base class, and subclasses pass it by reference
 * into the Answers objects they build. Every factory forwards its arguments to a subclass
 * constructor unchanged and in the same order.
 */
package com.veltevik.mathpractice.incorrectanswers.answermakers;

import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.math.polynomials.AlgebraicTermWithTwoVariables;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public abstract class AnswerMaker {
    /**
     * Null until setRandom is called. Subclasses read it inside createAnswers, either passing it
     * into the Answers they build or tossing it themselves to pick a variant. Those that call its
     * methods directly fail with a NullPointerException if createAnswers runs before setRandom.
     */
    protected RandomNumberGenerator random;

    /**
     * Replaces any earlier generator; the new one is used by every later createAnswers call on
     * this maker.
     */
    public void setRandom(RandomNumberGenerator random) {
        this.random = random;
    }

    /**
     * Each call builds a new Answers object. Makers that draw from random may return a different
     * variant on each call for the same stored data.
     */
    abstract public Answers createAnswers();

    /**
     * Several subclass constructors are package-private, so code outside this package reaches
     * those makers only through these factory methods.
     */
    public static AnswerMaker createForInteger(int correctAnswer) {
        return new AnswerMakerForInteger(correctAnswer);
    }

    /**
     * This method and the one below build the same subclass. The one-argument form uses that
     * class's other constructor, which receives no fake value.
     */
    public static AnswerMaker createForNegativeIntegerWithFakeAnswer(int correctAnswer, int fakeAnswer) {
        return new AnswerMakerForNegativeInteger(correctAnswer, fakeAnswer);
    }

    public static AnswerMaker createForNegativeIntegerWithoutFakeAnswer(int correctAnswer) {
        return new AnswerMakerForNegativeInteger(correctAnswer);
    }

    public static AnswerMaker createForNegativeFraction(Fraction correctAnswer, Fraction fakeAnswer) {
        return new AnswerMakerForNegativeFraction(correctAnswer, fakeAnswer);
    }

    /**
     * The returned maker picks between regular answers and a decimal-trap set each time
     * createAnswers runs, using the coefficient and divisor given here.
     */
    public static AnswerMaker createForDecimal(int correctAnswerCoef, int divisor) {
        return new AnswerMakerForDecimal(correctAnswerCoef, divisor);
    }

    public static AnswerMaker createForComparisonSign(EquationOrInequalityType correctType) {
        return new AnswerMakerForComparisonSign(correctType);
    }

    public static AnswerMaker createForDecimalDifferences(int correctAnswerCoef, int divisor) {
        return new AnswerMakerForDecimalDifferences(correctAnswerCoef, divisor);
    }

    /**
     * This method and the next two take the same two arguments but select three different
     * subclasses, one per trap style.
     */
    public static AnswerMaker createForIntegerWithExtraZero(int correctBaseAnswer, int multiplier) {
        return new AnswerMakerForIntegerWithExtraZero(correctBaseAnswer, multiplier);
    }

    public static AnswerMaker createForIntegerWithExtraZeroAndNegativeTrap(int correctBaseAnswer, int multiplier) {
        return new AnswerMakerForIntegerWithExtraZeroAndNegativeTrap(correctBaseAnswer, multiplier);
    }

    public static AnswerMaker createForIntegerWithExtraZeroAndDecimalTrap(int correctBaseAnswer, int multiplier) {
        return new AnswerMakerForIntegerWithExtraZeroAndDecimalTrap(correctBaseAnswer, multiplier);
    }

    /**
     * The overload below is the same call without fakeIntegerAnswer and uses the subclass's
     * shorter constructor.
     */
    public static AnswerMaker createForNegativeDecimal(int correctAnswerCoef, int divisor, int fakeIntegerAnswer) {
        return new AnswerMakerForNegativeDecimal(correctAnswerCoef, divisor, fakeIntegerAnswer);
    }

    public static AnswerMaker createForNegativeDecimal(int correctAnswerCoef, int divisor) {
        return new AnswerMakerForNegativeDecimal(correctAnswerCoef, divisor);
    }

    public static AnswerMaker createForIntegerInequality(int correctAnswer, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForIntegerInequality(correctAnswer, typeForAnswer);
    }

    public static AnswerMaker createForFractionInequality(Fraction correctAnswer, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForFractionInequality(correctAnswer, typeForAnswer);
    }

    public static AnswerMaker createForNegativeFractionInequality(Fraction correctAnswer, Fraction fakeAnswer, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForNegativeFractionInequality(correctAnswer, fakeAnswer, typeForAnswer);
    }

    public static AnswerMaker createForDecimalInequality(int correctAnswer, int divisor, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForDecimalInequality(correctAnswer, divisor, typeForAnswer);
    }

    public static AnswerMaker createForNegativeInequalityWithFakeAnswer(int correctAnswer, int fakeAnswer, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForNegativeInequality(correctAnswer, fakeAnswer, typeForAnswer);
    }

    public static AnswerMaker createForNegativeInequalityWithoutFakeAnswer(int correctAnswer, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForNegativeInequality(correctAnswer, typeForAnswer);
    }

    public static AnswerMaker createForNegativeDecimalInequality(int correctAnswer, int divisor, int fakeAnswer, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForNegativeDecimalInequality(correctAnswer, divisor, fakeAnswer, typeForAnswer);
    }

    public static AnswerMaker createForNegativeDecimalInequality(int correctAnswer, int divisor, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForNegativeDecimalInequality(correctAnswer, divisor, typeForAnswer);
    }

    public static AnswerMaker createForExtraZeroInequality(int correctBaseAnswer, int multiplier, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForExtraZeroInequality(correctBaseAnswer, multiplier, typeForAnswer);
    }

    public static AnswerMaker createForNegativeExtraZeroInequality(int correctBaseAnswer, int multiplier, EquationOrInequalityType typeForAnswer) {
        return new AnswerMakerForNegativeExtraZeroInequality(correctBaseAnswer, multiplier, typeForAnswer);
    }

    /**
     * The flag is stored as given, and the returned maker branches on it in createAnswers.
     */
    public static AnswerMaker createForFraction(Fraction correctFractionalAnswer, boolean withWholePart) {
        return new AnswerMakerForFraction(correctFractionalAnswer, withWholePart);
    }

    public static AnswerMaker createForIntegerWrapper(int correctAnswer, String prefix, String suffix) {
        return new AnswerMakerForIntegerWrapper(correctAnswer, prefix, suffix);
    }

    /**
     * The returned class is package-private, so outside callers can obtain it only here and only
     * typed as AnswerMaker.
     */
    public static AnswerMaker createForDecimalWrapper(int correctAnswer, int divisor, String prefix, String suffix) {
        return new AnswerMakerForDecimalWrapper(correctAnswer, divisor, prefix, suffix);
    }

    public static AnswerMaker createForDecimalDifferencesWrapper(int correctAnswer, int divisor, int minDecimalPlaces, String prefix, String suffix) {
        return new AnswerMakerForDecimalDifferencesWrapper(correctAnswer, divisor, minDecimalPlaces, prefix, suffix);
    }

    /**
     * The nine settings are stored as given. The Fraction from numerator and denominator is built
     * only when createAnswers runs, not at this call.
     */
    public static AnswerMaker createDecimalRepresentationOfFraction(
            int numerator, int denominator, int multiplier, int minDecimalPlaces, int maxDecimalPlaces,
            boolean roundLastDigitIfAppropriate, boolean appendEllipsis, String prefix, String suffix
    ) {
        return new AnswerMakerForDecimalRepresentationOfFraction(
                numerator,
                denominator,
                multiplier,
                minDecimalPlaces,
                maxDecimalPlaces,
                roundLastDigitIfAppropriate,
                appendEllipsis,
                prefix,
                suffix
        );
    }

    public static AnswerMaker createForAlgebraicTermWithTwoVariables(AlgebraicTermWithTwoVariables correctTerm, AlgebraicTermWithTwoVariables fakeTerm) {
        return new AnswerMakerForAlgebraicTermWithTwoVariables(correctTerm, fakeTerm);
    }
}
