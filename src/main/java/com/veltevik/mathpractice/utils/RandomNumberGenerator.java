/*
 * Draws random values for practice questions and wrong answer choices, all from one injected
 * java.util.Random, so a seeded Random repeats the same results for the same sequence of calls.
 * generateRandomIntegerBetween is the core inclusive-range draw that the exclusion, percentage,
 * digit and weighted helpers build on. The pick-one-of overloads, coin toss and chance tests call
 * Random directly. The fake-answer methods combine these draws with IntegerDeviation and pass this
 * generator along, so those deviations draw from the same source.
 */
package com.veltevik.mathpractice.utils;

import com.veltevik.mathpractice.incorrectanswers.IntegerDeviation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomNumberGenerator {

    private static final int LOWER_PERCENTAGE_BOUND = 1;
    private static final int UPPER_PERCENTAGE_BOUND = 100;
    private static final int[] EVEN_DIGITS = {0, 2, 4, 6, 8};
    private static final int[] ODD_DIGITS = {1, 3, 5, 7, 9};

    /**
     * Every draw goes through this instance, which only the constructor assigns.
     */
    private Random random;

    private RandomNumberGenerator(Random random) {
        this.random = random;
    }

    /**
     * This is the only way to obtain an instance, since the constructor is private; the caller
     * owns the Random and may seed it for repeatable output.
     */
    public static RandomNumberGenerator createStandardJavaRandomNumberGenerator(Random random) {
        return new RandomNumberGenerator(random);
    }

    /**
     * @return a random integer between specified bounds (both inclusive)
     */
    public int generateRandomIntegerBetween(int lowBound, int highBound) {
        int result;
        // Cases are checked in order. Equal bounds return directly. A low bound below 1 shifts
        // both bounds so the low one becomes 1, draws, and shifts back: (-3, 2) uses temp 4, draws
        // in 1..6 and subtracts 4. Reversed bounds are swapped. Only the last case calls Random,
        // with a span of highBound - lowBound + 1.
        if (lowBound == highBound) {
            result = lowBound;
        } else if (lowBound < 1) {
            int temp = 1 - lowBound;
            result = generateRandomIntegerBetween(
                    lowBound + temp, highBound + temp) - temp;
        } else if (lowBound > highBound) {
            result = generateRandomIntegerBetween(highBound, lowBound);
        } else {
            result = lowBound + random.nextInt(highBound - lowBound + 1);
        }
        return result;
    }

    /**
     * @return a random integer between specified bounds (both inclusive), not equal to specified value
     */
    public int generateRandomIntegerInRangeWithException(int lowBound, int highBound,
                                                         int reservedValue) {
        int rint;
        // Redraws until the value differs from the reserved one, so the loop never ends if the
        // range holds only that value, as with (5, 5, 5).
        do {
            rint = generateRandomIntegerBetween(lowBound, highBound);
        } while (rint == reservedValue);
        return rint;
    }

    /**
     * @return a random integer between specified bounds (both inclusive), not equal to specified values
     */
    public int generateRandomIntegerInRangeWithExceptions(int lowBound, int highBound,
                                                          int reservedValue1, int reservedValue2) {
        int rint;
        // Same rejection loop with two excluded values; the range must hold at least one other
        // value.
        do {
            rint = generateRandomIntegerBetween(lowBound, highBound);
        } while (rint == reservedValue1 || rint == reservedValue2);
        return rint;
    }

    /**
     * @return a random integer between specified bounds (both inclusive), not equal to specified values
     */
    public int generateRandomIntegerInRangeWithExceptions(int lowBound, int highBound,
                                                          int reservedValue1, int reservedValue2,
                                                          int reservedValue3) {
        int rint;
        do {
            rint = generateRandomIntegerBetween(lowBound, highBound);
        } while (rint == reservedValue1 || rint == reservedValue2 || rint == reservedValue3);
        return rint;
    }

    /**
     * @return a random percentage point between 1 and 100 (both inclusive)
     */
    public int generateRandomPercentagePoint() {
        return generateRandomIntegerBetween(LOWER_PERCENTAGE_BOUND, UPPER_PERCENTAGE_BOUND);
    }

    /**
     * @return a random boolean
     */
    public boolean coinTossResultIsHead() {
        return random.nextBoolean();
    }

    /**
     * @param chances the result is true with probability 1 / chances
     * @return true by one chance in (chances) number of tries
     */
    public boolean oneChanceIn(int chances) {
        // nextFloat lies in [0, 1), so chances of 3 gives true about a third of the time, chances
        // of 1 always gives true, and a negative value never does.
        return random.nextFloat() < 1f / chances;
    }

    public int nextInt(int length) {
        // Random.nextInt(int) rejects non-positive bounds
        if (length > 0) {
            return random.nextInt(length);
        }
        // With a non-positive length the result can be any int, negatives included.
        return random.nextInt();
    }

    /**
     * @param intArray an array of integers
     * @return a random element of the array, or 0 if the array is empty
     */
    public int chooseIntegerFromArray(int[] intArray) {
        int result = 0;
        final int len = intArray.length;
        // Neither the empty nor the single-element case touches Random, so neither advances a
        // seeded sequence.
        if (len != 0) {
            if (len == 1) {
                result = intArray[0];
            } else {
                result = intArray[random.nextInt(len)];
            }
        }
        return result;
    }

    /**
     * @param weightDistribution the weight of each index
     * @return a random index, chosen with probability proportional to its weight
     */
    public int getRandomWeightedArrayIndex(int[] weightDistribution) {
        int i;
        int cumulativeWeight = 0;
        for (i = 0; i < weightDistribution.length; i++) {
            cumulativeWeight += weightDistribution[i];
        }

        // Draws a point in 1..total and returns the first index whose running sum reaches it. With
        // weights {2, 0, 3}, points 1–2 give index 0 and points 3–5 give index 2, so a zero weight
        // is never picked.
        int breakingPoint = generateRandomIntegerBetween(1, cumulativeWeight);

        int runningWeight = 0;
        for (i = 0; i < weightDistribution.length; i++) {
            runningWeight += weightDistribution[i];
            if (breakingPoint <= runningWeight) {
                return i;
            }
        }
        // Reached only when the draw exceeds the running total, which cannot happen for a positive
        // total of non-negative weights.
        throw new IllegalStateException("Breaking point should be lower than cumulativeWeight");
    }

    public int chooseRandomEvenDigit_NonZero() {
        // Index range 1..4 skips the 0, so the result is 2, 4, 6 or 8.
        return EVEN_DIGITS[generateRandomIntegerBetween(1, 4)];
    }

    public int chooseRandomOddDigit() {
        return ODD_DIGITS[generateRandomIntegerBetween(0, 4)];
    }

    public int chooseRandomIntegerOf(int int1, int int2) {
        int result;
        if (random.nextBoolean()) {
            result = int1;
        } else {
            result = int2;
        }
        return result;
    }

    public int chooseRandomIntegerOf(int int1, int int2, int int3) {
        int result;
        // Each argument is equally likely; the default branch handles draw 0, the first argument.
        switch (random.nextInt(3)) {
            case 1:
                result = int2;
                break;
            case 2:
                result = int3;
                break;
            default:
                result = int1;
        }
        return result;
    }

    public int chooseRandomIntegerOf(int int1, int int2, int int3, int int4) {
        int result;
        switch (random.nextInt(4)) {
            case 1:
                result = int2;
                break;
            case 2:
                result = int3;
                break;
            case 3:
                result = int4;
                break;
            default:
                result = int1;
        }
        return result;
    }

    public int chooseRandomIntegerOf(int int1, int int2, int int3, int int4, int int5) {
        int result;
        switch (random.nextInt(5)) {
            case 1:
                result = int2;
                break;
            case 2:
                result = int3;
                break;
            case 3:
                result = int4;
                break;
            case 4:
                result = int5;
                break;
            default:
                result = int1;
        }
        return result;
    }

    public int chooseRandomIntegerOf(int int1, int int2, int int3, int int4, int int5, int int6) {
        int result;
        switch (random.nextInt(6)) {
            case 1:
                result = int2;
                break;
            case 2:
                result = int3;
                break;
            case 3:
                result = int4;
                break;
            case 4:
                result = int5;
                break;
            case 5:
                result = int6;
                break;
            default:
                result = int1;
        }
        return result;
    }

    public int chooseRandomIntegerOf(int int1, int int2, int int3, int int4, int int5, int int6,
            int int7) {
        int result;
        switch (random.nextInt(7)) {
            case 1:
                result = int2;
                break;
            case 2:
                result = int3;
                break;
            case 3:
                result = int4;
                break;
            case 4:
                result = int5;
                break;
            case 5:
                result = int6;
                break;
            case 6:
                result = int7;
                break;
            default:
                result = int1;
        }
        return result;
    }

    public boolean firstIntOfTwoInWeightedDistribution(int weight1, int weight2) {
        // True with probability weight1 / (weight1 + weight2); weights 1 and 3 draw from 1..4, and
        // only 1 gives true, a 25% chance.
        int randomValue = generateRandomIntegerBetween(1, weight1 + weight2);
        return randomValue <= weight1;
    }

    public int generateFakeAnswerUsingFactors(int correctResult, int factor1, int factor2) {
        int fakeResult;
        if (factor1 <= 0 || factor2 <= 0) {
            throw new IllegalArgumentException("Arguments: correctAnswer: " + correctResult
                    + " factor1: " + factor1 + " factor2: " + factor2);
        }
        int commonMultiplier;
        // Doubles the offset about one time in three.
        if (oneChanceIn(3)) {
            commonMultiplier = 2;
        } else {
            commonMultiplier = 1;
        }

        // With both factors above 3, the offset is added or subtracted, four equally likely
        // choices. Correct result 42, factors 6 and 7, multiplier 2 and case 3 give 42 - 12 = 30.
        // Otherwise the offset is only added, so the fake exceeds the correct result.
        if (factor1 > 3 && factor2 > 3) {
            switch (generateRandomIntegerBetween(1, 4)) {
                case 1:
                    fakeResult = correctResult + (factor1 * commonMultiplier);
                    break;
                case 2:
                    fakeResult = correctResult + (factor2 * commonMultiplier);
                    break;
                case 3:
                    fakeResult = correctResult - (factor1 * commonMultiplier);
                    break;
                case 4:
                    fakeResult = correctResult - (factor2 * commonMultiplier);
                    break;
                default:
                    // Unreachable, since the draw is limited to 1..4.
                    throw new IllegalArgumentException();
            }
        } else if (coinTossResultIsHead()) {
            fakeResult = correctResult + (factor1 * commonMultiplier);
        } else {
            fakeResult = correctResult + (factor2 * commonMultiplier);
        }

        return fakeResult;
    }

    public int generateFakeAnswer(int correctResult) {
        int fakeResult;
        if (correctResult == 0) {
            fakeResult = chooseIntegerNearZero();

        } else {
            // Only the magnitude is deviated, so a correct result of -8 yields a fake derived from
            // 8.
            final int absCorrectResult = Math.abs(correctResult);
            // Out of 7, draws 1–3 decrease slightly and draws 4–6 increase slightly. A 7 picks a
            // moderate change, which is a decrease only when the magnitude is at least 5 and a
            // further one-in-three chance hits, about 1 in 21 overall.
            final int randomValue = generateRandomIntegerBetween(1, 7);
            if (randomValue <= 3) {
                fakeResult = IntegerDeviation.decreaseIntegerByRelativelyLittle(this, absCorrectResult);
            } else if (randomValue <= 6) {
                fakeResult = IntegerDeviation.increaseIntegerByRelativelyLittle(this, absCorrectResult);
            } else if (absCorrectResult >= 5 && oneChanceIn(3)) {
                fakeResult = IntegerDeviation.decreaseIntegerModerately(this, absCorrectResult);
            } else {
                fakeResult = IntegerDeviation.increaseIntegerModerately(this, absCorrectResult);
            }
        }
        return fakeResult;
    }

    private int chooseIntegerNearZero() {
        // Splits 1..10 into weights of 5, 4 and 1 for the three deviations applied to 0.
        int x = generateRandomIntegerBetween(1, 10);
        if (x <= 5) {
            x = IntegerDeviation.INCREASE_BY_ONE_OR_TWO.deviate(this, 0);
        } else if (x <= 9) {
            x = IntegerDeviation.INCREASE_BY_THREE_OR_FOUR.deviate(this, 0);
        } else {
            x = IntegerDeviation.INCREASE_BY_FIVE_TO_TEN.deviate(this, 0);
        }
        return x;
    }

    public List<Integer> generateIntegerSequenceInRange(int startInclusive, int endInclusive) {
        List<Integer> sequence = new ArrayList<>();
        // Equal bounds give a one-element list without shuffling.
        if (startInclusive == endInclusive) {
            sequence.add(startInclusive);
        } else {
            int len = endInclusive - startInclusive + 1;
            // Reached when the end is below the start; start 5 and end 3 give length -1.
            if (len < 1) {
                throw new IllegalArgumentException("Nonpositive length."
                        + " Start: " + startInclusive + ", End: " + endInclusive);
            }

            // Each value in the range appears exactly once, so 3..6 yields some permutation of 3,
            // 4, 5 and 6.
            for (int i = startInclusive; i <= endInclusive; i++) {
                sequence.add(i);
            }
            // Shuffled with the injected Random, so a seed fixes the order.
            Collections.shuffle(sequence, random);
        }
        return sequence;
    }
}
