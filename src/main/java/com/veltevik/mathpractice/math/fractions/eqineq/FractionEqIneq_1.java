/*
 * Builds exercises of the form kx ? a, where k is drawn from 2 to 10 and a is drawn from 1 to 10
 * through the coprime helper. Either value may then be negated according to negativityType.
 * getAnswerMaker turns the signed values into the answer fraction a/k. It reverses the relation
 * when k is negative, because dividing both sides by a negative number flips an inequality. When
 * minus signs are in play, it also passes the inverted fraction k/a as a fake answer.
 */
package com.veltevik.mathpractice.math.fractions.eqineq;

import android.os.Bundle;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.DivisibilityUtils;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

// exercise of the form kx ? a, whose answer is the fraction a/k.
public class FractionEqIneq_1 extends BaseFractionEqIneq {

	private int knownCoef;
	private int answerCoef;

	public FractionEqIneq_1(boolean isEquation, boolean isNegativeSignInvolved) {
		super(isEquation, isNegativeSignInvolved);
	}

	@Override
	public void setBaseCoefficients(RandomNumberGenerator random, MathExerciseCoefficients
			baseExerciseCoefficients) {
		super.setBaseCoefficients(random, baseExerciseCoefficients);

		knownCoef = random.generateRandomIntegerBetween(2, 10);
		// knownCoef is passed to the helper, so it must be drawn before answerCoef.
		answerCoef = DivisibilityUtils.getRandomCoprimeInteger(random, knownCoef, 1, 10);

		// consider negative sign
		if (negativityType == NegativityType.LEFT || negativityType == NegativityType.LEFT_AND_RIGHT) {
			// Signs are applied only after both magnitudes are drawn; for example, LEFT_AND_RIGHT
			// with 3 and 2 gives -3x ? -2.
			knownCoef = -knownCoef;
		}
		if (negativityType == NegativityType.RIGHT || negativityType == NegativityType.LEFT_AND_RIGHT) {
			answerCoef = -answerCoef;
		}
	}

	@Override
	public MathExerciseDisplay getMathExerciseDisplay() {
		return MathExerciseDisplay.MIXED_REDUCED_TEXT_QUESTION_JQMATH_FRACTION_ANSWER;
	}

	@Override
	protected String getQuestionStringLeft() {
		// The signed coefficient is printed directly, so the minus appears as in "-3x".
		return knownCoef + "x";
	}

	@Override
	protected String getQuestionStringRight() {
		return Integer.toString(answerCoef);
	}

	@Override
	public AnswerMaker getAnswerMaker() {
		// With -3x < 2, this is 2/-3 and the relation becomes x > -2/3.
		final Fraction correctAnswerFraction = new Fraction(answerCoef, knownCoef);

		// equation/inequality type
		EquationOrInequalityType correctType;
		if (knownCoef > 0) {
			correctType = equationOrInequalityType;
		} else {
			correctType = equationOrInequalityType.getReversedType();
		}

		final AnswerMaker answerMaker;
		if (isNegativeSignInvolved) {
			// The fake answer swaps numerator and denominator; for the example above it is -3/2.
			final Fraction fakeAnswerFraction = new Fraction(knownCoef, answerCoef);
			answerMaker = AnswerMaker.createForNegativeFractionInequality(correctAnswerFraction,
					fakeAnswerFraction, correctType);
		} else {
			answerMaker = AnswerMaker.createForFractionInequality(correctAnswerFraction, correctType);
		}

		return answerMaker;
	}

	@Override
	public Bundle getSolutionBundle() {
		return null;
	}
}
