/*
 * Wraps one java.util.Random, handed in through the static factory, and takes all its random draws
 * from it: bounded integers, coin tosses, picks from arrays, lists and argument lists, weighted
 * indices, shuffled ranges and offset wrong answers. Many helpers build on
 * generateRandomIntegerBetween, which rewrites reversed and non-positive bounds before it calls
 * nextInt. These include the retry loops, percentage, digit, weighted-index, fake-answer and list
 * helpers. Since the Random is the only state, seeding it before passing it in makes a run of
 * results repeatable, as long as nothing else draws from it.
 */
package com.veltevik.myandroidlibrary.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * <p>Generates random integers.</p>
 */

public class RandomNumberGenerator
{
    /**
     * These are inclusive bounds for generateRandomPercentagePoint, so a draw is one of 100 values
     * from 1 to 100.
     */
    private static final int LOWER_PERCENTAGE_BOUND = 1;
    private static final int UPPER_PERCENTAGE_BOUND = 100;

    /**
     * The digit helpers index these tables by position rather than searching them; index 0 holds
     * 0, so chooseRandomEvenDigit_NonZero avoids it by drawing indices 1 to 4 only.
     */
    private static final int[] EVEN_DIGITS = {0, 2, 4, 6, 8};
    private static final int[] ODD_DIGITS = {1, 3, 5, 7, 9};

    private Random random;

    // Constructors

    private RandomNumberGenerator(Random random)
    {
        this.random = random;
    }

    // Factory Methods

    /**
     * Creates random number generator based on standard Java Random class.
     */
    public static RandomNumberGenerator createStandardJavaRandomNumberGenerator(Random random)
    {
        return new RandomNumberGenerator(random);
    }

    // Methods

    public int generateRandomIntegerBetween(int lowerBound, int upperBound)
    {
        int randomInt;

        // Equal bounds return without touching Random, so no value is used up from its sequence.
        if (lowerBound == upperBound)
        {
            randomInt = lowerBound;
        }

        else if (lowerBound < 1)
        {
            // Shifts the range so its lower end becomes 1, draws there, then shifts back: for (0,
            // 4) the shift is 1, the inner call draws from 1 to 5, and subtracting 1 gives 0 to 4.
            // The additions assume bounds far enough from the int limits not to wrap.
            int distanceFromOne = 1 - lowerBound;
            randomInt = generateRandomIntegerBetween(lowerBound + distanceFromOne, upperBound
                    + distanceFromOne) - distanceFromOne;
        }

        else if (lowerBound > upperBound)
        {
            // Reversed bounds are swapped, so (5, 2) draws from 2 to 5; a range that is both
            // reversed and below 1 goes through the shift and this swap in turn.
            randomInt = generateRandomIntegerBetween(upperBound, lowerBound);
        }

        else
        {
            // Here 1 <= lowerBound < upperBound and nextInt returns 0 to width minus 1, so both
            // ends are reachable: for (3, 6), nextInt(4) gives 0 to 3 and the result is 3 to 6.
            randomInt = lowerBound + random.nextInt(upperBound - lowerBound + 1);
        }

        return randomInt;
    }

    public int generateRandomIntegerInRangeWithException(int lowerBound, int upperBound,
            int exceptionValue)
    {
        int randomInt;

        // Draws repeat until one differs from the excluded value, so the range must hold at least
        // one other value or the loop never ends; excluding a value outside the range costs
        // nothing.
        do
        {
            randomInt = generateRandomIntegerBetween(lowerBound, upperBound);
        }
        while (randomInt == exceptionValue);

        return randomInt;
    }

    public int generateRandomIntegerInRangeWithExceptions(int lowerBound, int upperBound, int exceptionValue1,
            int exceptionValue2)
    {
        int randomInt;

        // The same retry rule applies with two excluded values; each accepted result is uniform
        // over the values that remain.
        do
        {
            randomInt = generateRandomIntegerBetween(lowerBound, upperBound);
        }
        while (randomInt == exceptionValue1 || randomInt == exceptionValue2);

        return randomInt;
    }

    public int generateRandomIntegerInRangeWithExceptions(int lowerBound, int upperBound, int exceptionValue1,
            int exceptionValue2, int exceptionValue3)
    {
        int randomInt;

        do
        {
            randomInt = generateRandomIntegerBetween(lowerBound, upperBound);
        }
        while (randomInt == exceptionValue1 || randomInt == exceptionValue2 || randomInt == exceptionValue3);

        return randomInt;
    }

    public int generateRandomPercentagePoint()
    {
        return generateRandomIntegerBetween(LOWER_PERCENTAGE_BOUND, UPPER_PERCENTAGE_BOUND);
    }

    /**
     * Tosses a coin and returns true if the result is 'head' and false if 'tail'.
     * This method is useful e.g. when choosing between two similar things.
     */
    public boolean coinTossResultIsHead()
    {
        return random.nextBoolean();
    }

    /**
     * This method tosses virtual "coin" defined as chance of 1 in N to get 'true',
     * and returns 'false' or 'true'.
     */
    public boolean oneChanceIn(int tries)
    {
        // nextFloat lies in [0, 1), so tries of 1 always gives true and 4 gives about one chance
        // in four; tries of 0 makes the float division infinite and the result always true, while
        // negative tries always gives false.
        return random.nextFloat() < (float) 1 / tries;
    }

    public int chooseIntegerFromArray(int[] array)
    {
        int arrayLength = array.length;
        int chosenInt;

        // An empty array yields 0, which callers cannot tell apart from a stored 0; a one-element
        // array returns without a draw.
        if (arrayLength == 0)
        {
            chosenInt = 0;
        }

        else if (arrayLength == 1)
        {
            chosenInt = array[0];
        }

        else
        {
            int randomIndex = random.nextInt(arrayLength);

            chosenInt = array[randomIndex];
        }

        return chosenInt;
    }

    /**
     * Returns index for weighted array.
     */
    public int getRandomWeightedArrayIndex(int[] weightedArray)
    {
        int arrayLength = weightedArray.length;
        int cumulativeWeight = 0;

        for (int i = 0; i < arrayLength; i++)
        {
            cumulativeWeight += weightedArray[i];
        }

        // Draws a point from 1 to the total weight and returns the first index whose running total
        // reaches it: for weights {2, 3, 5} the total is 10, and a point of 4 passes 2, then
        // reaches 5 at index 1. A zero weight never ends the walk at its own index unless it is
        // last.
        int breakingPoint = generateRandomIntegerBetween(1, cumulativeWeight);
        int runningWeight = 0;

        for (int i = 0; i < arrayLength; i++)
        {
            runningWeight += weightedArray[i];

            // The last-index check returns the final element even when the point exceeds the
            // running total.
            if (breakingPoint <= runningWeight || i == arrayLength - 1)
            {
                return i;
            }
        }

        // Reached only for an empty array: the total of 0 becomes a draw of 0 or 1 after the swap
        // and shift, and the loop has no index to return.
        throw new IllegalStateException("Breaking point should be lower than cumulativeWeight");
    }

    /**
     * Returns even digit between 2 and 8 inclusive.
     */
    public int chooseRandomEvenDigit_NonZero()
    {
        // Indices 1 to 4 map to 2, 4, 6 and 8.
        return EVEN_DIGITS[generateRandomIntegerBetween(1, 4)];
    }

    /**
     * Returns odd digit between 1 and 9 inclusive.
     */
    public int chooseRandomOddDigit()
    {
        return ODD_DIGITS[generateRandomIntegerBetween(0, 4)];
    }

    /**
     * Chooses one of the two Integers with probability 50% per Integer.
     */
    public int chooseRandomIntegerOf(int value1, int value2)
    {
        int chosenValue;

        if (random.nextBoolean())
        {
            chosenValue = value1;
        }

        else
        {
            chosenValue = value2;
        }

        return chosenValue;
    }

    /**
     * Chooses one of the three Integers with probability 33% per Integer.
     */
    public int chooseRandomIntegerOf(int value1, int value2, int value3)
    {
        int chosenValue;

        // nextInt(3) returns only 0, 1 or 2, so this default, like those in the larger overloads,
        // is never taken; it gives chosenValue a definite assignment so the method compiles.
        switch (random.nextInt(3))
        {
            case 0:
                chosenValue = value1;
                break;

            case 1:
                chosenValue = value2;
                break;

            case 2:
                chosenValue = value3;
                break;

            default:
                chosenValue = value1;
        }

        return chosenValue;
    }

    /**
     * Chooses one of the four Integers with probability 25% per Integer.
     */
    public int chooseRandomIntegerOf(int value1, int value2, int value3, int value4)
    {
        int chosenValue;

        switch (random.nextInt(4))
        {
            case 0:
                chosenValue = value1;
                break;

            case 1:
                chosenValue = value2;
                break;

            case 2:
                chosenValue = value3;
                break;

            case 3:
                chosenValue = value4;
                break;

            default:
                chosenValue = value1;
        }

        return chosenValue;
    }

    /**
     * Chooses one of the five Integers with probability 20% per Integer.
     */
    public int chooseRandomIntegerOf(int value1, int value2, int value3, int value4, int value5)
    {
        int chosenValue;

        switch (random.nextInt(5))
        {
            case 0:
                chosenValue = value1;
                break;

            case 1:
                chosenValue = value2;
                break;

            case 2:
                chosenValue = value3;
                break;

            case 3:
                chosenValue = value4;
                break;

            case 4:
                chosenValue = value5;
                break;

            default:
                chosenValue = value1;
        }

        return chosenValue;
    }

    /**
     * Chooses one of the six Integers with probability 16.7% per Integer.
     */
    public int chooseRandomIntegerOf(int value1, int value2, int value3, int value4, int value5,
            int value6)
    {
        int chosenValue;

        switch (random.nextInt(6))
        {
            case 0:
                chosenValue = value1;
                break;

            case 1:
                chosenValue = value2;
                break;

            case 2:
                chosenValue = value3;
                break;

            case 3:
                chosenValue = value4;
                break;

            case 4:
                chosenValue = value5;
                break;

            case 5:
                chosenValue = value6;
                break;

            default:
                chosenValue = value1;
        }

        return chosenValue;
    }

    /**
     * Chooses one of the seven Integers with probability 14.3% per Integer.
     */
    public int chooseRandomIntegerOf(int value1, int value2, int value3, int value4, int value5,
            int value6, int value7)
    {
        int chosenValue;

        switch (random.nextInt(7))
        {
            case 0:
                chosenValue = value1;
                break;

            case 1:
                chosenValue = value2;
                break;

            case 2:
                chosenValue = value3;
                break;

            case 3:
                chosenValue = value4;
                break;

            case 4:
                chosenValue = value5;
                break;

            case 5:
                chosenValue = value6;
                break;

            case 6:
                chosenValue = value7;
                break;

            default:
                chosenValue = value1;
        }

        return chosenValue;
    }

    /**
     * Chooses between two Integers using weighted distribution and returns true if the first
     * Integer is chosen.
     */
    public boolean firstIntOfTwoInWeightedDistribution(int weight1, int weight2)
    {
        // Each value from 1 to weight1 + weight2 is equally likely, so the chance of true is
        // weight1 / (weight1 + weight2); weights 1 and 3 give one chance in four.
        int breakingPoint = generateRandomIntegerBetween(1, weight1 + weight2);
        return breakingPoint <= weight1;
    }

    public int generateFakeAnswerUsingFactors(int realAnswer, int factor1, int factor2)
    {
        int fakeAnswer;

        // Both factors must be positive, so every offset below is at least 1 and the fake answer
        // differs from realAnswer.
        if (factor1 <= 0 || factor2 <= 0)
        {
            throw new IllegalArgumentException("Arguments: correctAnswer: " + realAnswer + " factor1: "
                    + factor1 + " factor2: " + factor2);
        }

        // one chance in three of doubling the factor:
        int commonMultiplier;
        // About one time in three the offset is doubled.
        if (oneChanceIn(3))
        {
            commonMultiplier = 2;
        }

        else
        {
            commonMultiplier = 1;
        }

        // With both factors above 3, four outcomes are about equally likely: for realAnswer 20,
        // factors 4 and 5 and multiplier 2, case 3 gives 20 - 8 = 12. In the other branch the
        // result is always above realAnswer.
        if (factor1 > 3 && factor2 > 3) // factor may be added or subtracted
        {
            switch (generateRandomIntegerBetween(1, 4))
            {
                case 1:
                    fakeAnswer = realAnswer + factor1 * commonMultiplier;
                    break;

                case 2:
                    fakeAnswer = realAnswer + factor2 * commonMultiplier;
                    break;

                case 3:
                    fakeAnswer = realAnswer - factor1 * commonMultiplier;
                    break;

                case 4:
                    fakeAnswer = realAnswer - factor2 * commonMultiplier;
                    break;

                default:
                    // This is unreachable because the draw is limited to 1 to 4.
                    throw new IllegalArgumentException();
            }
        }

        else // factor is only added
        {
            if (coinTossResultIsHead())
            {
                fakeAnswer = realAnswer + factor1 * commonMultiplier;
            }

            else
            {
                fakeAnswer = realAnswer + factor2 * commonMultiplier;
            }
        }

        return fakeAnswer;
    }

    public List<Integer> generateIntegerSequenceInRange(int startIncluding, int endIncluding)
    {
        List<Integer> randomSequence = new ArrayList<>();

        // Equal ends return a one-element list without shuffling.
        if (startIncluding == endIncluding)
        {
            randomSequence.add(startIncluding);
        }

        else
        {
            int length = endIncluding - startIncluding + 1;

            // A length below 1 means the end lies before the start; unlike
            // generateRandomIntegerBetween, this method does not swap the range.
            if (length < 1)
            {
                throw new IllegalArgumentException("Nonpositive length. Start: " + startIncluding
                        + ", End: " + endIncluding);
            }

            for (int i = startIncluding; i <= endIncluding; i++)
            {
                randomSequence.add(i);
            }

            // Shuffling with the shared Random keeps seeded runs repeatable; (3, 6) yields some
            // ordering of 3, 4, 5 and 6.
            Collections.shuffle(randomSequence, random);
        }

        return randomSequence;
    }

    /**
     * Returns random number between 0 (inclusive) and upper limit (exclusive) - a wrapper
     * for Random.nextInt(int). A non-positive limit gives any int.
     */
    public int nextInt(int upperLimitExclusive)
    {
        if (upperLimitExclusive > 0)
        {
            return random.nextInt(upperLimitExclusive);
        }

        return random.nextInt();
    }

    public <T> T removeRandomObjectFromList(List<T> objectList)
    {
        int listSize = objectList.size();

        if (listSize == 0)
        {
            throw new IllegalArgumentException("List should contain at least one object");
        }

        // Draws an index from 0 to size minus 1; a one-element list gives 0 with no draw. Because
        // the index is an int, remove(int) is chosen over remove(Object), even for a
        // List<Integer>, and the list must support removal.
        int randomListIndex = generateRandomIntegerBetween(0, listSize - 1);

        return objectList.remove(randomListIndex);
    }

    public <T> T getRandomObjectFromList(List<T> objectList)
    {
        int listSize = objectList.size();

        if (listSize == 0)
        {
            throw new IllegalArgumentException("List should contain at least one object");
        }

        // Uses the same index draw as removeRandomObjectFromList, but leaves the list unchanged.
        int randomListIndex = generateRandomIntegerBetween(0, listSize - 1);

        return objectList.get(randomListIndex);
    }
}
