/*
 * Sets up the random choices shared by the fraction equation and inequality exercises, and builds
 * the question text from two sides that subclasses supply. setBaseCoefficients picks three things:
 * which side the unknown is printed on, the relation sign, and which sides carry a minus sign.
 * Subclasses override it, call it first, and then draw their own coefficients from the fields it
 * set. getQuestionString joins getQuestionStringLeft and getQuestionStringRight around the stored
 * sign. When it swaps their order, it uses the reversed sign instead.
 */
package com.veltevik.mathpractice.math.fractions.eqineq;

import com.veltevik.mathpractice.display.ReviewableConversionToJQMath;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public abstract class BaseFractionEqIneq implements MathExercise {
    protected EquationOrInequalityType equationOrInequalityType;
    protected boolean isUnknownOnLeft;
    protected NegativityType negativityType;

    protected boolean isEquation;
    protected boolean isNegativeSignInvolved;

    public BaseFractionEqIneq(boolean isEquation, boolean isNegativeSignInvolved) {
        this.isEquation = isEquation;
        this.isNegativeSignInvolved = isNegativeSignInvolved;
    }

    @Override
    public MathExerciseCoefficients generateBaseExerciseCoefficients(RandomNumberGenerator random) {
        // Returns null; only subclasses that need shared coefficients, such as FractionEqIneq_3,
        // override this.
        return null;
    }

    @Override
    public void setBaseCoefficients(RandomNumberGenerator random,
                                    MathExerciseCoefficients baseCoefficients) {
        // The unknown side is printed first unless oneChanceIn(10) returns true.
        isUnknownOnLeft = !random.oneChanceIn(10);
        equationOrInequalityType = isEquation ? EquationOrInequalityType.EQUALS :
                EquationOrInequalityType.getRandomInequalityType(random);

        if (isNegativeSignInvolved) {
            // There are three equally drawn outcomes: minus on the left side, on the right side,
            // or on both.
            final int choice = random.generateRandomIntegerBetween(1, 3);
            if (choice == 1) {
                negativityType = NegativityType.LEFT;
            } else if (choice == 2) {
                negativityType = NegativityType.RIGHT;
            } else {
                negativityType = NegativityType.LEFT_AND_RIGHT;
            }
        } else {
            negativityType = NegativityType.NONE;
        }
    }

    @Override
    public String getQuestionString() {
        // The stored type reads left side against right side, so printing the right side first
        // needs the reversed sign to state the same relation.
        return isUnknownOnLeft ?
                getQuestionStringLeft() + equationOrInequalityType.sign + getQuestionStringRight() :
                getQuestionStringRight() + equationOrInequalityType.getReversedType().sign + getQuestionStringLeft();
    }

    @Override
    public ReviewableConversionToJQMath getReviewableConversionToJQMath() {
        return null;
    }

    protected abstract String getQuestionStringLeft();
    protected abstract String getQuestionStringRight();

    /**
     * Records which side carries a minus; each subclass applies it to its own coefficients.
     */
    enum NegativityType {
        NONE, LEFT, RIGHT, LEFT_AND_RIGHT;
    }
}
