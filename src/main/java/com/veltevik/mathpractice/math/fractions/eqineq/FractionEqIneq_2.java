/*
 * Builds exercises in which a fraction holding x is compared with the integer a. The unknown is
 * either in the numerator, x/k ? a, or in the denominator, k/x ? a, and only equations may use the
 * denominator form. The magnitudes are drawn so the answer is always a whole number. The minus
 * signs are applied next, and only then is the answer unknownCoef computed from the signed values.
 * getAnswerMaker reverses the relation when k is negative. It picks the positive or negative
 * integer answer maker from the sign of unknownCoef.
 */
package com.veltevik.mathpractice.math.fractions.eqineq;

import android.os.Bundle;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

// exercise with the unknown in the numerator or denominator of a fraction, compared with an integer.
public class FractionEqIneq_2 extends BaseFractionEqIneq {

	private int knownCoef;
	private int answerCoef;
	private int unknownCoef;
	private boolean isUnknownNumeratorAsOpposedToDenominator;

	public FractionEqIneq_2(boolean isEquation, boolean isNegativeSignInvolved) {
		super(isEquation, isNegativeSignInvolved);
	}

	@Override
	public void setBaseCoefficients(RandomNumberGenerator random, MathExerciseCoefficients
			baseExerciseCoefficients) {
		super.setBaseCoefficients(random, baseExerciseCoefficients);

		// unknown is numerator or denominator
		isUnknownNumeratorAsOpposedToDenominator = equationOrInequalityType ==
				EquationOrInequalityType.EQUALS ? random.coinTossResultIsHead() : true;

		answerCoef = random.generateRandomIntegerBetween(1, 10);
		if (isUnknownNumeratorAsOpposedToDenominator) {
			knownCoef = random.generateRandomIntegerBetween(2, 10);
		} else {
			unknownCoef = random.generateRandomIntegerBetween(1, 10);
			// k is built as a product, so dividing it by a later gives an exact whole number; for
			// example, u = 2 and a = 3 give k = 6.
			knownCoef = unknownCoef * answerCoef;
		}

		// consider negative sign
		if (negativityType == NegativityType.LEFT || negativityType == NegativityType.LEFT_AND_RIGHT) {
			knownCoef = -knownCoef;
		}
		if (negativityType == NegativityType.RIGHT || negativityType == NegativityType.LEFT_AND_RIGHT) {
			answerCoef = -answerCoef;
		}

		// careful that the negativity should have already been applied
		if (isUnknownNumeratorAsOpposedToDenominator) {
			// The signed values are used here; for example, x/(-4) = 3 gives -12.
			unknownCoef = knownCoef * answerCoef;
		} else {
			// Any unknownCoef drawn above is replaced by this signed quotient; for example, -6/x =
			// 3 gives -6 / 3 = -2.
			unknownCoef = knownCoef / answerCoef;
		}
	}

	@Override
	public MathExerciseDisplay getMathExerciseDisplay() {
		return MathExerciseDisplay.MIXED_SHORT_JQMATH_QUESTION_TEXT_ANSWER;
	}

	@Override
	public AnswerMaker getAnswerMaker() {
		final EquationOrInequalityType correctType;
		// A negative denominator k flips the relation when both sides are multiplied by it.
		if (knownCoef > 0) {
			correctType = equationOrInequalityType;
		} else {
			correctType = equationOrInequalityType.getReversedType();
		}

		final AnswerMaker maker;
		// Neither factor can be zero, so a non-positive value here is always negative.
		if (unknownCoef > 0) {
			maker = AnswerMaker.createForIntegerInequality(unknownCoef, correctType);
		} else {
			maker = AnswerMaker.createForNegativeInequalityWithoutFakeAnswer(unknownCoef, correctType);
		}

		return maker;
	}

	@Override
	protected String getQuestionStringLeft() {
		// The fraction is built from the magnitude of k, with the minus drawn in front of it.
		final boolean isNegativeSign = knownCoef < 0;
		final String x = "x";
		final String k = Integer.toString(Math.abs(knownCoef));

		if (isUnknownNumeratorAsOpposedToDenominator) {
			return isNegativeSign ?
					Fraction.toJQMathStringNotSimplifiedPrefixedWithMinus(x, k) :
					Fraction.toJQMathStringNotSimplified(x, k);
		} else {
			return isNegativeSign ?
					Fraction.toJQMathStringNotSimplifiedPrefixedWithMinus(k, x) :
					Fraction.toJQMathStringNotSimplified(k, x);
		}
	}

	@Override
	protected String getQuestionStringRight() {
		return Integer.toString(answerCoef);
	}

	@Override
	public Bundle getSolutionBundle() {
		return null;
	}
}
