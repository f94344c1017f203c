/*
 * Checks how fractions are written as decimals (sign, a rounding carry, six-place cut of a
 * repeating decimal) and that every pair in the divisibility table shares a factor above 1 while
 * neither member divides the other.
 */
package com.veltevik.mathpractice.math.fractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.veltevik.mathpractice.utils.DivisibilityUtils;
import com.veltevik.mathpractice.utils.MyFloat;

import org.junit.Test;

/**
 * Fractions shown as decimals, and the fraction pairs the advanced multiplication draws.
 */
public class DecimalsAndFractionsTest {

    @Test
    public void decimalsKeepTheSignAndARoundedUpCarryReachesTheWholePart() {
        assertEquals("-0.25", Fraction.getDecimalRepresentation(-1, 4, 0, 5, false, false));
        // 19/20 is 0.95; the expected "1.0" is that value rounded at one decimal place, where the
        // carry lifts the whole part from 0 to 1.
        assertEquals("1.0", Fraction.getDecimalRepresentation(19, 20, 0, 1, true, false));
        // a decimal that never ends is cut to six places
        assertEquals(String.format("%.6f", 1f / 3), new MyFloat(1, 3, 0).toString());
    }

    @Test
    public void pairsWithCommonDivisorsShareOneAndNeitherDividesTheOther() {
        for (Pair<Integer, Integer> pair : DivisibilityUtils.NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS) {
            assertFalse(pair.toString(), pair.second % pair.first == 0 || pair.first % pair.second == 0);
            assertTrue(pair.toString(), DivisibilityUtils.findGcd(pair.first, pair.second) > 1);
        }
    }
}
