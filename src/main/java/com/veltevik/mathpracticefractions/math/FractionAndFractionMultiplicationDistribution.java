/*
 * Each constant of this enum draws numerators and denominators for a product of two fractions and
 * wraps them in FractionAndFractionMultiplicationCoefficients. The first three constants build the
 * values with DivisibilityUtils helpers and fall back to a fixed pair of fractions when a helper
 * returns -1. The last constant decodes a packed entry from its own table and may swap or invert
 * the fractions. The non-randomized path returns null, so callers get values only from
 * generateRandomizedMathExerciseCoefficients.
 */
package com.veltevik.mathpracticefractions.math;

import android.util.Pair;

import com.veltevik.mathpractice.math.MathExerciseCoefficientDistribution;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.utils.DivisibilityUtils;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;

public enum FractionAndFractionMultiplicationDistribution
        implements MathExerciseCoefficientDistribution {

    /**
     * n1 is drawn from 1 to 10, and both denominators are drawn from 2 to 10 coprime to n1. n2 is
     * coprime to both d1 and d2. Because every numerator is coprime to every denominator, the
     * product is already in lowest terms.
     */
    AD_COPRIME_BC_COPRIME(null) {

        @Override
        public MathExerciseCoefficients generateRandomizedMathExerciseCoefficients(RandomNumberGenerator randomNumberGenerator) {
            int n1 = randomNumberGenerator.generateRandomIntegerBetween(1, 10);
            int d1 = DivisibilityUtils.getRandomCoprimeInteger(randomNumberGenerator, n1, 2, 10);
            int d2 = DivisibilityUtils.getRandomCoprimeInteger(randomNumberGenerator, n1, 2, 10);
            int n2 = DivisibilityUtils.getRandomIntegerCoprimeToTwoValues(randomNumberGenerator, d1, d2, 1, 10);
            // A -1 from a helper means no value fitting the constraints was found, so the fixed
            // fractions 1/2 and 1/3 are used.
            if (d1 != -1 && n2 != -1 && d2 != -1)
                return new FractionAndFractionMultiplicationCoefficients(randomNumberGenerator, n1, d1, n2, d2);
            else
                return new FractionAndFractionMultiplicationCoefficients(randomNumberGenerator, 1, 2, 1, 3);
        }
    },
    AD_DIVISABLE_BC_COPRIME(null) {

        @Override
        public MathExerciseCoefficients generateRandomizedMathExerciseCoefficients(RandomNumberGenerator randomNumberGenerator) {
            // n1 starts at 2, and d2 comes from getRandomDivisorOrMultiple of n1. n2 is coprime to
            // d2, and d1 is coprime to n1 and n2, so n1 with d2 is the only pair that can cancel.
            int n1 = randomNumberGenerator.generateRandomIntegerBetween(2, 10);
            int d2 = DivisibilityUtils.getRandomDivisorOrMultiple(randomNumberGenerator, n1);
            int n2 = DivisibilityUtils.getRandomCoprimeInteger(randomNumberGenerator, d2, 1, 10);
            int d1 = DivisibilityUtils.getRandomIntegerCoprimeToTwoValues(randomNumberGenerator, n1, n2, 2, 10);
            if (d1 != -1 && n2 != -1)
                return new FractionAndFractionMultiplicationCoefficients(randomNumberGenerator, n1, d1, n2, d2);
            else
                return new FractionAndFractionMultiplicationCoefficients(randomNumberGenerator, 2, 3, 1, 4);
        }
    },
    AD_COMMON_DIVISOR_BC_COPRIME(null) {

        @Override
        public MathExerciseCoefficients generateRandomizedMathExerciseCoefficients(RandomNumberGenerator randomNumberGenerator) {
            // The index runs over the whole list. Each listed pair supplies n1 and d2, and the
            // other two values are chosen coprime as in the previous case, with 4/3 × 1/6 as the
            // fallback.
            int index = randomNumberGenerator.generateRandomIntegerBetween(0,
                    DivisibilityUtils.NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.size() - 1);
            Pair<Integer, Integer> pair = DivisibilityUtils.NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.get(index);
            int n1 = pair.first;
            int d2 = pair.second;
            int n2 = DivisibilityUtils.getRandomCoprimeInteger(randomNumberGenerator, d2, 1, 10);
            int d1 = DivisibilityUtils.getRandomIntegerCoprimeToTwoValues(randomNumberGenerator, n1, n2, 2, 10);
            if (d1 != -1 && n2 != -1)
                return new FractionAndFractionMultiplicationCoefficients(randomNumberGenerator, n1, d1, n2, d2);
            else
                return new FractionAndFractionMultiplicationCoefficients(randomNumberGenerator, 4, 3, 1, 6);
        }
    },
    /**
     * 2030902 decodes as n1=2, d1=3, n2=9, d2=2, which is 2/3 × 9/2.
     */
    AD_DIVISABLE_BC_DIVISABLE(new int[]{ 2030302, 2030902, 2030904, 2030908, 2030910,
    2050502, 2050504, 2050506, 2050508, 2051502,2051504, 2051508, 2070702, 2070704, 2070706, 2070708,
    2070710, 3040403, 3040803, 3040409, 3040809, 3050503, 3050506, 3050509, 3051003, 3051009,
    3070703, 3070706, 3070709, 3071403, 3071409, 4050504, 4050508, 4051504, 4051508, 4070704,
    4070708, 5070705, 5070710, 5070715, 5071405, 5071415 }) {


        @Override
        public MathExerciseCoefficients generateRandomizedMathExerciseCoefficients(RandomNumberGenerator randomNumberGenerator) {
            int index = randomNumberGenerator.generateRandomIntegerBetween(0, coefficients.length - 1);
            // Each value packs n1, d1, n2, d2 as two-digit groups.
            int fractions = coefficients[index];
            int n1 = fractions / 1000000;
            int d1 = (fractions / 10000) % 100;
            int n2 = (fractions / 100) % 100;
            int d2 = fractions % 100;
            // Swapping n2 with d1 moves the cross pairing, so 2/3 × 9/2 becomes 2/9 × 3/2.
            if (randomNumberGenerator.coinTossResultIsHead()) {
                int swap = n2;
                n2 = d1;
                d1 = swap;
            }
            // Entries with a numerator of 1 are never turned upside down.
            if (n1 == 1 || n2 == 1) {
                return new FractionAndFractionMultiplicationCoefficients(randomNumberGenerator, n1, d1, n2, d2);
            } else {
                int ad = n1 * n2;
                int bc = d1 * d2;
                boolean swapNumerators = false;
                // For 2/3 × 9/2, ad=18 exceeds bc=6, so the pair is usually inverted to 3/2 × 2/9.
                // This makes products below one more likely, while products at or below one are
                // inverted only one time in four.
                if (ad > bc) {
                    // Turn both fractions upside down with a probability of 3/4.
                    if (!randomNumberGenerator.oneChanceIn(4))
                        swapNumerators = true;
                } else {
                    if (randomNumberGenerator.oneChanceIn(4))
                        swapNumerators = true;
                }
                if (swapNumerators) {
                    int swap = n1;
                    n1 = d1;
                    d1 = swap;
                    swap = n2;
                    n2 = d2;
                    d2 = swap;
                }
                return new FractionAndFractionMultiplicationCoefficients(randomNumberGenerator, n1, d1, n2, d2);
            }
        }

    };

    /**
     * The first three constants pass null, and only AD_DIVISABLE_BC_DIVISABLE reads this table.
     */
    int[] coefficients;

    /**
     * FractionsCategory uses it as the bucket count, so it must match the number of cases.
     */
    static final int MAX_BUCKET = 4;

    private FractionAndFractionMultiplicationDistribution(int[] coefficients) {
        this.coefficients = coefficients;
    }

    /**
     * Every constant returns null here.
     */
    @Override
    public MathExerciseCoefficients generateNonRandomizedMathExerciseCoefficients(RandomNumberGenerator randomNumberGenerator) {
        return null;
    }
}
