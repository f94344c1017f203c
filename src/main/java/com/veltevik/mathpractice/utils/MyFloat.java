package com.veltevik.mathpractice.utils;

/**
 * A class for recording a float of arbitrary limited decimal places.
 */
public class MyFloat {

    /**
     * Integer of this float.
     */
    public int integer;

    /**
     * The value to divide {@code integer} by to get the value of this float.
     */
    public int divisor;

    public static final MyFloat ZERO = new MyFloat(0, 1, 0);

    /**
     * Creates a {@code MyFloat}.
     *
     * @param integer            integer of this float
     * @param divisor            the value to divide {@code integer} by to get the value of
     *                           this float
     * @param minDecimalPlaces   minimum decimal places when converting to string
     */
    public MyFloat(int integer, int divisor, int minDecimalPlaces) {
        this.integer = integer;
        this.divisor = divisor;
        this.minDecimalPlaces = minDecimalPlaces;
    }

    /**
     * Minimum number of decimal places when this {@code MyFloat} is
     * converted into a string.
     */
    public int minDecimalPlaces;

    /**
     * Converts this float into a string.
     *
     * @return a String representing this {@code MyFloat}
     */
    @Override
    public String toString() {
        String float_ans = "";

        // An exact division prints as a plain integer and ignores minDecimalPlaces, so 6/3 gives
        // "2". A zero divisor throws ArithmeticException.
        if (integer % divisor == 0) {
            float_ans += "" + (integer / divisor);
        } else {
            String format;
            int decimal_places = findDecimalPlaces();
            format = "%." + decimal_places + "f";
            // String.format uses the default locale, so the decimal separator may be a comma. For
            // example, 5/4 with 2 places gives "1.25".
            float_ans += String.format(format, (float) integer / divisor);
        }

        return float_ans;
    }

    /**
     * @return number of decimal places to represent {@code this}, but not fewer
     * than the minimum decimal places. In case when more than 6 decimal places
     * are needed, 6 is returned, and the value is rounded to 6 places
     */
    private int findDecimalPlaces() {
        int places;

        // Finds the smallest power of ten that makes integer times it divisible by divisor. For
        // example, 1/8 first divides at 1000, giving 3 places.
        if (integer % divisor == 0) {
            places = 0;
        } else if ((integer * 10) % divisor == 0) {
            places = 1;
        } else if ((integer * 100) % divisor == 0) {
            places = 2;
        } else if ((integer * 1000) % divisor == 0) {
            places = 3;
        } else if ((integer * 10000) % divisor == 0) {
            places = 4;
        } else if ((100000 * integer) % divisor == 0) {
            places = 5;
        } else if ((1000000 * integer) % divisor == 0) {
            places = 6;
        } else {
            places = 6;
        }

        return Math.max(places, minDecimalPlaces);
    }

    /**
     * @return additive inverse of this float
     */
    public MyFloat negate() {
        // The divisor and minimum decimal places carry over unchanged.
        return new MyFloat(-integer, divisor, minDecimalPlaces);
    }

    /**
     * @return absolute value of this float
     */
    public float getAbsoluteFloatValue() {
        return Math.abs((float) integer / divisor);
    }
}
