/*
 * Produces plausible wrong integer answers by shifting a positive correct answer up or down by a
 * random offset that grows with the answer's size. Each enum constant implements deviate by adding
 * or subtracting a value drawn from the supplied generator, and some constants scale that draw by
 * ten. Each of the four public static methods rejects answers of zero or below and passes the
 * answer to a private chooser, which picks a constant by magnitude band. It then calls that
 * constant's deviate with the same generator. In the relatively-little choosers, a coin toss or
 * one-in-N call consumes the generator before deviate makes its own draw.
 */
package com.veltevik.mathpractice.incorrectanswers;

import com.veltevik.mathpractice.utils.RandomNumberGenerator;

/**
 * Stores the methods to generate incorrect answers by tweaking the original correct answer.
 */
@SuppressWarnings("WeakerAccess")
public enum IntegerDeviation {

    DECREASE_BY_FOUR_TO_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            // The offset is subtracted after the draw, so a draw of 7 turns 25 into 18.
            return original - random.generateRandomIntegerBetween(4, 10);
        }
    },
    /**
     * The draw is multiplied by ten, so the offset is a multiple of ten and the last digit of the
     * original is kept. For example, a draw of 15 turns 537 into 387.
     */
    DECREASE_BY_HUNDRED_TO_TWO_HUNDRED_BY_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - 10 * random.generateRandomIntegerBetween(10, 20);
        }
    },
    DECREASE_BY_ONE_OR_TWO {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - random.generateRandomIntegerBetween(1, 2);
        }
    },
    DECREASE_BY_ONE_TO_FOUR {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - random.generateRandomIntegerBetween(1, 4);
        }
    },
    DECREASE_BY_ONE_TO_NINE {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - random.generateRandomIntegerBetween(1, 9);
        }
    },
    DECREASE_BY_ONE_TO_THREE {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - random.generateRandomIntegerBetween(1, 3);
        }
    },
    DECREASE_BY_ONE_TO_TWENTY_NINE {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - random.generateRandomIntegerBetween(1, 29);
        }
    },
    DECREASE_BY_TEN_OR_TWENTY {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            // Subtracting ten times a draw gives 80 or 70 from 90, depending on whether the draw
            // is 1 or 2.
            return original - 10 * random.generateRandomIntegerBetween(1, 2);
        }
    },
    DECREASE_BY_THIRTY_TO_FIFTY_BY_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - 10 * random.generateRandomIntegerBetween(3, 5);
        }
    },
    DECREASE_BY_THIRTY_TO_NINETY_BY_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - 10 * random.generateRandomIntegerBetween(3, 9);
        }
    },
    DECREASE_BY_THREE_OR_FOUR {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - random.generateRandomIntegerBetween(3, 4);
        }
    },
    DECREASE_BY_TWO_TO_FIVE {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original - random.generateRandomIntegerBetween(2, 5);
        }
    },
    DECREMENT_BY_ONE {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            // The generator is ignored here, so this constant always returns exactly one less than
            // the input and consumes no random value.
            return original - 1;
        }
    },
    INCREASE_BY_FIVE_TO_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + random.generateRandomIntegerBetween(5, 10);
        }
    },
    INCREASE_BY_FOURTY_TO_HUNDRED_BY_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + 10 * random.generateRandomIntegerBetween(4, 10);
        }
    },
    INCREASE_BY_ONE_HUNDRED_TEN_TO_FIVE_HUNDRED_BY_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            // A draw of 11 adds 110 and a draw of 50 adds 500, so 400 becomes 510 or 900.
            return original + 10 * random.generateRandomIntegerBetween(11, 50);
        }
    },
    INCREASE_BY_ONE_OR_TWO {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + random.generateRandomIntegerBetween(1, 2);
        }
    },
    INCREASE_BY_ONE_TO_NINE {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + random.generateRandomIntegerBetween(1, 9);
        }
    },
    INCREASE_BY_ONE_TO_THREE {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + random.generateRandomIntegerBetween(1, 3);
        }
    },
    INCREASE_BY_ONE_TO_TWENTY_NINE {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + random.generateRandomIntegerBetween(1, 29);
        }
    },
    INCREASE_BY_TEN_OR_TWENTY {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + 10 * random.generateRandomIntegerBetween(1, 2);
        }
    },
    INCREASE_BY_TEN_TO_NINETY_BY_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + 10 * random.generateRandomIntegerBetween(1, 9);
        }
    },
    INCREASE_BY_TEN_TO_THIRTY_BY_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + 10 * random.generateRandomIntegerBetween(1, 3);
        }
    },
    INCREASE_BY_THIRTY_TO_FIFTY_BY_TEN {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + 10 * random.generateRandomIntegerBetween(3, 5);
        }
    },
    INCREASE_BY_THREE_OR_FOUR {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + random.generateRandomIntegerBetween(3, 4);
        }
    },
    INCREASE_BY_THREE_TO_SIX {
        @Override
        public int deviate(RandomNumberGenerator random, int original) {
            return original + random.generateRandomIntegerBetween(3, 6);
        }
    };


    /**
     * Nothing clamps the result or guards against int overflow. A constant applied outside the
     * bands its chooser gives it can produce zero or a negative number, as when
     * DECREASE_BY_THIRTY_TO_NINETY_BY_TEN is applied to 20.
     */
    public abstract int deviate(RandomNumberGenerator random, int original);



    /**
     * The answer must be positive; otherwise IllegalArgumentException is thrown before the
     * generator is touched. For example, 7 selects DECREASE_BY_ONE_OR_TWO, and a draw of 2 yields
     * 5.
     */
    public static int decreaseIntegerByRelativelyLittle(RandomNumberGenerator random, int absoluteAnswer) {
        if (absoluteAnswer <= 0) {
            throw new IllegalArgumentException("Positive number expected, but received " + absoluteAnswer);
        } else {
            return chooseIntegerDeviationForRelativelyLittleDecrease(random, absoluteAnswer).deviate(random, absoluteAnswer);
        }
    }

    private static IntegerDeviation chooseIntegerDeviationForRelativelyLittleDecrease(RandomNumberGenerator random,
                                                                                      int absoluteAnswer) {

        // Bands are tested from smallest upward, so each answer falls into the first band whose
        // bound it does not exceed. An answer of 1 gives 0 through DECREMENT_BY_ONE. From 101 to
        // 300, one chance in four keeps a small units offset and otherwise subtracts 10 or 20.
        // Above 300, one chance in three subtracts 1 to 29 and otherwise a multiple of ten. For
        // example, 250 usually becomes 240 or 230.
        return (absoluteAnswer <= 3)
                ? DECREMENT_BY_ONE
                : (absoluteAnswer <= 10)
                    ? DECREASE_BY_ONE_OR_TWO
                    : (absoluteAnswer <= 30)
                        ? DECREASE_BY_ONE_TO_THREE
                        : (absoluteAnswer <= 100)
                            ? DECREASE_BY_ONE_TO_NINE
                            : (absoluteAnswer <= 300)
                                ?  (random.oneChanceIn(4)
                                        ? DECREASE_BY_ONE_TO_NINE
                                        : DECREASE_BY_TEN_OR_TWENTY)
                                :   (random.oneChanceIn(3)
                                        ? DECREASE_BY_ONE_TO_TWENTY_NINE
                                        : DECREASE_BY_THIRTY_TO_NINETY_BY_TEN);
    }



    /**
     * This mirrors the decreasing entry point, and an increase never drops below the original. For
     * example, 3 selects INCREASE_BY_ONE_OR_TWO and becomes 4 or 5 depending on the draw.
     */
    public static int increaseIntegerByRelativelyLittle(RandomNumberGenerator random, int absoluteAnswer) {
        if (absoluteAnswer <= 0) {
            throw new IllegalArgumentException("Positive number expected, but received " + absoluteAnswer);
        } else {
            return chooseIntegerDeviationForRelativelyLittleIncrease(random, absoluteAnswer).deviate(random, absoluteAnswer);
        }
    }

    private static IntegerDeviation chooseIntegerDeviationForRelativelyLittleIncrease(RandomNumberGenerator random,
                                                                                      int absoluteAnswer) {

        // From 11 to 300, a coin toss picks between a tens step and a units step of 1 to 9. The
        // tens step is 10 or 20 up to 100 and 10 to 30 up to 300. For example, 57 on heads with a
        // draw of 2 gives 77, and on tails with a draw of 4 gives 61. Above 300, one chance in
        // three adds 1 to 29, and otherwise ten times a draw of 4 to 10 is added.
        return (absoluteAnswer <= 3)
                ? INCREASE_BY_ONE_OR_TWO
                : (absoluteAnswer <= 10)
                    ? INCREASE_BY_ONE_TO_THREE
                    : (absoluteAnswer <= 100)
                        ? (random.coinTossResultIsHead()
                                ? INCREASE_BY_TEN_OR_TWENTY
                                : INCREASE_BY_ONE_TO_NINE)
                        :   (absoluteAnswer <= 300)
                                ? (random.coinTossResultIsHead()
                                        ? INCREASE_BY_TEN_TO_THIRTY_BY_TEN
                                        : INCREASE_BY_ONE_TO_NINE)
                                :   (random.oneChanceIn(3)
                                        ? INCREASE_BY_ONE_TO_TWENTY_NINE
                                        : INCREASE_BY_FOURTY_TO_HUNDRED_BY_TEN);
    }



    /**
     * A positive answer is checked here, but the chooser below also rejects 1 to 4, so those
     * values throw even though they pass this check.
     */
    public static int decreaseIntegerModerately(RandomNumberGenerator random, int absoluteAnswer) {
        if (absoluteAnswer <= 0) {
            throw new IllegalArgumentException("Positive number expected, but received " + absoluteAnswer);
        } else {
            // The chooser runs only after the positivity check, so an answer of 0 reports the
            // positive-number message, while 3 reaches the chooser and reports its own message.
            return chooseIntegerDeviationForModerateDecrease(random, absoluteAnswer).deviate(random, absoluteAnswer);
        }
    }

    private static IntegerDeviation chooseIntegerDeviationForModerateDecrease(RandomNumberGenerator random,
                                                                              int absoluteAnswer) {
        // Decreases by 3 or 4 require a value above 4 so that the result stays positive: 5 minus 4
        // gives 1.
        if (absoluteAnswer <= 4) {
            throw new IllegalArgumentException("Argument for moderate decrease should exceed 4");
        } else {
            // Unlike the relatively-little chooser, band selection here uses no randomness, and
            // only deviate draws from the generator. For example, 250 lands in the 101 to 300
            // band, and a draw of 9 gives 250 minus 90, which is 160. Above 300 the offset is ten
            // times a draw of 10 to 20, so 301 with a draw of 20 gives 101.
            return (absoluteAnswer <= 10)
                    ? DECREASE_BY_THREE_OR_FOUR
                    : (absoluteAnswer <= 30)
                        ? DECREASE_BY_FOUR_TO_TEN
                        : (absoluteAnswer <= 100)
                            ? DECREASE_BY_TEN_OR_TWENTY
                            : (absoluteAnswer <= 300)
                                ? DECREASE_BY_THIRTY_TO_NINETY_BY_TEN
                                : DECREASE_BY_HUNDRED_TO_TWO_HUNDRED_BY_TEN;
        }
    }



    /**
     * Only positivity is required, since every increase keeps the result above the input. For
     * example, 2 selects INCREASE_BY_THREE_TO_SIX, and a draw of 6 yields 8.
     */
    public static int increaseIntegerModerately(RandomNumberGenerator random, int absoluteAnswer) {
        if (absoluteAnswer <= 0) {
            throw new IllegalArgumentException("Positive number expected, but received " + absoluteAnswer);
        } else {
            return chooseIntegerDeviationForModerateIncrease(random, absoluteAnswer).deviate(random, absoluteAnswer);
        }
    }

    private static IntegerDeviation chooseIntegerDeviationForModerateIncrease(RandomNumberGenerator random,
                                                                              int absoluteAnswer) {
        // Offsets grow faster than in the relatively-little increase, and every band past 10 uses
        // multiples of ten. For example, 45 falls in the 11 to 100 band and gains 30 to 50 in
        // steps of ten, so a draw of 4 gives 85. Values above 300 gain 110 to 500, so 1000 can
        // become 1110.
        return (absoluteAnswer <= 3)
                ? INCREASE_BY_THREE_TO_SIX
                : (absoluteAnswer <= 10)
                    ? INCREASE_BY_FIVE_TO_TEN
                    : (absoluteAnswer <= 100)
                        ? INCREASE_BY_THIRTY_TO_FIFTY_BY_TEN
                        : (absoluteAnswer <= 300)
                            ? INCREASE_BY_FOURTY_TO_HUNDRED_BY_TEN
                            : INCREASE_BY_ONE_HUNDRED_TEN_TO_FIVE_HUNDRED_BY_TEN;
    }

}
