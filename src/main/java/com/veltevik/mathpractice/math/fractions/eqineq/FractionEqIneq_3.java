/*
 * Compares a simplified fraction n/d with an expanded fraction in which one part is x and the
 * other is the matching multiple. For example, 2/3 ? x/12 has the answer 8.
 * generateBaseExerciseCoefficients draws the simplified fraction and multiplier from one of three
 * distributions. Its result must then be handed to setBaseCoefficients, which casts it. Every
 * stored coefficient is unsigned. The minus signs live only in negativityType: the question
 * strings draw them as a prefix, and getAnswerMaker applies them to the answer and the relation.
 * getQuestionString orders the sides differently from the base class.
 */
package com.veltevik.mathpractice.math.fractions.eqineq;

import android.os.Bundle;

import com.veltevik.mathpractice.display.MathExerciseDisplay;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.fractions.Fraction;
import com.veltevik.mathpractice.math.fractions.FractionSimplificationCoefficients;
import com.veltevik.mathpractice.math.fractions.FractionSimplificationDistribution;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

// compares a simplified fraction with an expanded fraction that holds the unknown.
public class FractionEqIneq_3 extends BaseFractionEqIneq {

	/**
	 * These hold magnitudes only; a known fraction -2/3 is stored as 2 and 3.
	 */
	int numKnown;
	int denomKnown;
	int numUnknown;
	int denomUnknown;
	private boolean isUnknownNumeratorAsOpposedToDenominator;

	public FractionEqIneq_3(boolean isEquation, boolean isNegativeSignInvolved) {
		super(isEquation, isNegativeSignInvolved);
	}

	@Override
	public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator random) {
		// generate fraction simp coefficients using random method
		final int distributionInt = random.generateRandomIntegerBetween(1, 3);
		final FractionSimplificationDistribution distribution;
		if (distributionInt == 1) {
			distribution = FractionSimplificationDistribution.FS1;
		} else if (distributionInt == 2) {
			distribution = FractionSimplificationDistribution.FS2;
		} else {
			distribution = FractionSimplificationDistribution.FS3;
		}

		return distribution.generateNonRandomizedMathExerciseCoefficients(random);
	}

	@Override
	public void setBaseCoefficients(RandomNumberGenerator random, MathExerciseCoefficients
			baseExerciseCoefficients) {
		super.setBaseCoefficients(random, baseExerciseCoefficients);

		// Replaces the base class's 9-in-10 side choice with a fair coin toss.
		isUnknownOnLeft = random.coinTossResultIsHead();

		// unknown is numerator or denominator
		isUnknownNumeratorAsOpposedToDenominator = equationOrInequalityType ==
				EquationOrInequalityType.EQUALS ? random.coinTossResultIsHead() : true;

		// The cast requires coefficients of this type, as produced by
		// generateBaseExerciseCoefficients; any other type throws ClassCastException.
		final FractionSimplificationCoefficients coefficients = (FractionSimplificationCoefficients)
				baseExerciseCoefficients;
		numKnown = coefficients.simplifiedNumerator;
		denomKnown = coefficients.simplifiedDenominator;

		int multiplier = coefficients.multiplier;
		// Now and then the multiplier grows tenfold, for example 4 to 40, giving a larger expanded
		// fraction.
		if (random.oneChanceIn(10)) {
			multiplier *= 10;
		}
		// For 2/3 with multiplier 4, the expanded fraction is 8/12.
		numUnknown = numKnown * multiplier;
		denomUnknown = denomKnown * multiplier;
	}

	@Override
	public MathExerciseDisplay getMathExerciseDisplay() {
		return MathExerciseDisplay.MIXED_SHORT_JQMATH_QUESTION_TEXT_ANSWER;
	}

	@Override
	public String getQuestionString() {
		// Either branch states the unknown fraction against the known one with the stored type.
		// When isUnknownOnLeft holds, the known fraction comes first, so the reversed sign is
		// used.
		return isUnknownOnLeft ?
				getQuestionStringLeft() + equationOrInequalityType.getReversedType().sign +
						getQuestionStringRight() :
				getQuestionStringRight() + equationOrInequalityType.sign + getQuestionStringLeft();
	}

	@Override
	protected String getQuestionStringLeft() {
		final boolean isNegativeSign = negativityType == NegativityType.LEFT ||
				negativityType == NegativityType.LEFT_AND_RIGHT;
		return isNegativeSign ? Fraction.toJQMathStringNotSimplifiedPrefixedWithMinus
				(numKnown, denomKnown) : Fraction.toJQMathStringNotSimplified
				(numKnown, denomKnown);
	}

	@Override
	protected String getQuestionStringRight() {
		final boolean isNegativeSign = negativityType == NegativityType.RIGHT ||
				negativityType == NegativityType.LEFT_AND_RIGHT;
		final String x = "x";
		// The visible number is the expanded part that x does not replace, for example 12 in x/12.
		final String k = Integer.toString(isUnknownNumeratorAsOpposedToDenominator ?
				denomUnknown : numUnknown);

		if (isUnknownNumeratorAsOpposedToDenominator) {
			return isNegativeSign ? Fraction.toJQMathStringNotSimplifiedPrefixedWithMinus(x, k) :
					Fraction.toJQMathStringNotSimplified(x, k);
		} else {
			return isNegativeSign ? Fraction.toJQMathStringNotSimplifiedPrefixedWithMinus(k, x) :
					Fraction.toJQMathStringNotSimplified(k, x);
		}
	}

	@Override
	public AnswerMaker getAnswerMaker() {
		// x stands for the expanded part it replaces; for 2/3 ? x/12 this is 8.
		int correctInteger = isUnknownNumeratorAsOpposedToDenominator ? numUnknown : denomUnknown;
		// A single minus flips the answer's sign, while two minus signs cancel; for example, -2/3
		// = x/12 gives x = -8.
		if (negativityType == NegativityType.LEFT || negativityType == NegativityType.RIGHT) {
			correctInteger *= -1;
		}

		final EquationOrInequalityType correctType;
		// A minus on the unknown fraction flips the relation; for example, -x/12 < 2/3 becomes x >
		// -8.
		if (negativityType == NegativityType.RIGHT || negativityType == NegativityType.LEFT_AND_RIGHT) {
			correctType = equationOrInequalityType.getReversedType();
		} else {
			correctType = equationOrInequalityType;
		}

		return correctInteger > 0 ? AnswerMaker.createForIntegerInequality(correctInteger, correctType) :
				AnswerMaker.createForNegativeInequalityWithoutFakeAnswer(correctInteger, correctType);
	}

	@Override
	public Bundle getSolutionBundle() {
		return null;
	}
}
