/*
 * Supplies fractions for conversion exercises. F1 gives unit fractions over denominators such as
 * 10 or 1000, and F2 to F9 each fix one denominator from 2 to 9. Every constant overrides
 * getNumerator and getDenominator, and generateNonRandomizedMathExerciseCoefficients joins the two
 * results into a coefficients object. Several constants split the draw into buckets, so that
 * numerator 1 gets more buckets than the other values.
 */
package com.veltevik.mathpracticefractions.math;

import com.veltevik.mathpractice.math.MathExerciseCoefficientDistribution;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public enum FractionConversionToPercentsOrDecimalsCoefficientsDistribution implements MathExerciseCoefficientDistribution {

    /**
     * Every listed denominator is built only from factors 2 and 5, so 1/n always has a terminating
     * decimal, e.g. 1/25 = 0.04 = 4%.
     */
    F1 { // Denominator 10, 20, 25, 50, 100, 200, 1000.
        @Override
        protected int getNumerator(RandomNumberGenerator rng) {
            return 1;
        }

        @Override
        protected int getDenominator(RandomNumberGenerator rng) {
            return rng.chooseRandomIntegerOf(10, 20, 25, 50, 100, 200, 1000);
        }
    },

    F2 { // Denominator 2, enumerator 1, 3, 5, 7, 9, 11, 13, 15
        @Override
        protected int getNumerator(RandomNumberGenerator rng) {
            int numerator;
            // Heads gives 1; otherwise an odd numerator is drawn, so the fraction is always in
            // lowest terms over 2, e.g. 7/2 = 3.5.
            if (rng.coinTossResultIsHead()) {
                numerator = 1;
            } else {
                numerator = rng.chooseRandomIntegerOf(3, 5, 7, 9, 11, 13, 15);
            }
            return numerator;
        }

        @Override
        protected int getDenominator(RandomNumberGenerator rng) {
            return 2;
        }
    },

    F3 { // Denominator 3, enumerator 1, 2, 4, 5, 7, 8
        @Override
        protected int getNumerator(RandomNumberGenerator rng) {
            int numerator;
            // Buckets 1 and 2 give 1 and 2; bucket 3 draws from values not divisible by 3, so
            // every result is in lowest terms and repeats as a decimal, e.g. 5/3 = 1.666….
            int numeratorBucket = rng.generateRandomIntegerBetween(1, 3);
            if (numeratorBucket == 1) {
                numerator = 1;
            } else if (numeratorBucket == 2) {
                numerator = 2;
            } else {
                numerator = rng.chooseRandomIntegerOf(4, 5, 7, 8);
            }
            return numerator;
        }

        @Override
        protected int getDenominator(RandomNumberGenerator rng) {
            return 3;
        }
    },

    F4 { // Denominator 4. Enumerator 1, 2, 3, 5, 7, 9
        @Override
        protected int getNumerator(RandomNumberGenerator rng) {
            int numerator;
            // Buckets 1 to 3 map straight to numerators 1, 2 and 3, and bucket 4 draws an odd
            // value; 2/4 is the one result not in lowest terms (0.5, or 50%).
            int numeratorBucket = rng.generateRandomIntegerBetween(1, 4);
            if (numeratorBucket == 1) {
                numerator = 1;
            } else if (numeratorBucket == 2) {
                numerator = 2;
            } else if (numeratorBucket == 3) {
                numerator = 3;
            } else { // numeratorBucket == 4.
                numerator = rng.chooseRandomIntegerOf(5, 7, 9);
            }
            return numerator;
        }

        @Override
        protected int getDenominator(RandomNumberGenerator rng) {
            return 4;
        }
    },

    F5 { // Denominator 5. Numerator 1, 2, 3, 4, 6, 7, 8, 9.
        @Override
        protected int getNumerator(RandomNumberGenerator rng) {
            int numerator;
            int numeratorBucket = rng.generateRandomIntegerBetween(1, 5);
            // Buckets 1 to 4 are used directly as the numerator, e.g. 3 gives 3/5 = 0.6; bucket 5
            // draws from 6 to 9, so numerator 5 (value 1) never occurs.
            if (numeratorBucket != 5) {
                numerator = numeratorBucket;
            } else {
                numerator = rng.chooseRandomIntegerOf(6, 7, 8, 9);
            }
            return numerator;
        }

        @Override
        protected int getDenominator(RandomNumberGenerator rng) {
            return 5;
        }
    },

    F6 { // Denominator 6. Numerator 1, 5, 7.
        @Override
        protected int getNumerator(RandomNumberGenerator rng) {
            int numerator;
            // Three of the five buckets give 1, so 1/6 has more buckets than 5/6 and 7/6; all
            // three numerators are coprime to 6.
            int numeratorBucket = rng.generateRandomIntegerBetween(1, 5);
            if (numeratorBucket <= 3) {
                numerator = 1;
            } else if (numeratorBucket == 4) {
                numerator = 5;
            } else {
                numerator = 7;
            }
            return numerator;
        }

        @Override
        protected int getDenominator(RandomNumberGenerator rng) {
            return 6;
        }
    },

    F7 { // Denominator 7. Numerator 1, 2, 3, 4, 5, 6.
        @Override
        protected int getNumerator(RandomNumberGenerator rng) {
            return rng.generateRandomIntegerBetween(1, 6);
        }

        @Override
        protected int getDenominator(RandomNumberGenerator rng) {
            return 7;
        }
    },

    F8 { // Denominator 8. Numerator 1, 3, 5, 7.
        @Override
        protected int getNumerator(RandomNumberGenerator rng) {
            int numerator;
            // Buckets 1 and 2 both give 1 (1/8 = 0.125); buckets 3 to 5 give the odd numerators 3,
            // 5 and 7.
            int numeratorBucket = rng.generateRandomIntegerBetween(1, 5);
            if (numeratorBucket <= 2) {
                numerator = 1;
            } else if (numeratorBucket == 3) {
                numerator = 3;
            } else if (numeratorBucket == 4) {
                numerator = 5;
            } else {
                numerator = 7;
            }
            return numerator;
        }

        @Override
        protected int getDenominator(RandomNumberGenerator rng) {
            return 8;
        }
    },

    F9 { // Denominator 9. Numerator 1, 2, 4, 5, 7, 8.
        @Override
        protected int getNumerator(RandomNumberGenerator rng) {
            // When oneChanceIn(3) is true the numerator is 1; otherwise the numerator is not
            // divisible by 3, e.g. 4/9 = 0.444….
            return rng.oneChanceIn(3) ? 1 : rng.chooseRandomIntegerOf(2, 4, 5, 7, 8);
        }

        @Override
        protected int getDenominator(RandomNumberGenerator rng) {
            return 9;
        }
    };

    @Override
    public MathExerciseCoefficients generateRandomizedMathExerciseCoefficients(RandomNumberGenerator rng) {
        // Returns null; the conversion exercise gets its coefficients from
        // generateNonRandomizedMathExerciseCoefficients instead.
        return null;
    }

    @Override
    public MathExerciseCoefficients generateNonRandomizedMathExerciseCoefficients(RandomNumberGenerator rng) {
        // The numerator is drawn before the denominator, and this sets the order of calls on the
        // shared generator; only F1's getDenominator uses rng.
        return FractionConversionToPercentsOrDecimalsCoefficients.getCoefficients(getNumerator(rng),
                getDenominator(rng));
    }

    /**
     * Abstract method that has to be implemented differently for each enum constant.
     */
    protected abstract int getNumerator(RandomNumberGenerator rng);

    /**
     * Abstract method that has to be implemented differently for each enum constant.
     */
    protected abstract int getDenominator(RandomNumberGenerator rng);
}
