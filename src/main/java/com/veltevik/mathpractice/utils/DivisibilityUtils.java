/*
 * Integer helpers for practice questions: gcd, lcm and prime tests, plus random picks of coprimes,
 * divisors or multiples made through the passed RandomNumberGenerator. Each random helper collects
 * qualifying candidates in a list and asks the generator for an index from 0 to size minus 1. The
 * gcd-based methods need positive inputs, since findGcd throws otherwise.
 */
package com.veltevik.mathpractice.utils;

import android.util.Pair;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DivisibilityUtils {

	public final static List<Pair<Integer, Integer>> NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS = new ArrayList<Pair<Integer, Integer>>();
	/**
	 * Real results are positive, because findGcd throws for any candidate at or below zero, so -1
	 * cannot be a genuine pick.
	 */
	public final static int NO_COPRIME_INTEGERS_IN_SPECIFIED_RANGE = -1;
	public final static int[] PRIMES_UP_TO_100 = { 2, 3, 5, 7, 11, 13, 17, 19,
			23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97 };
	/**
	 * The composites up to 100 in ascending order, then larger multiples of ten up to 1000.
	 */
	public final static int[] COMPOSITES_UP_TO_100 = { 4, 6, 8, 9, 10, 12, 14,
			15, 16, 18, 20, 21, 22, 24, 25, 26, 27, 28, 30, 32, 33, 34, 35, 36,
			38, 39, 40, 42, 44, 45, 46, 48, 49, 50, 51, 52, 54, 55, 56, 57, 58,
			60, 62, 63, 64, 65, 66, 68, 69, 70, 72, 74, 75, 76, 77, 78, 80, 81,
			82, 84, 85, 86, 87, 88, 90, 91, 92, 93, 94, 95, 96, 98, 99, 100,
			110, 120, 130, 140, 150, 160, 200, 250, 300, 400, 500, 600, 700,
			800, 900, 1000 };

	// **********************
	// PLEASE DON'T CHANGE THE ORDER OF THOSE STATEMENTS
	// **********************

	static {
		// Each pair shares a divisor above 1 while neither divides the other; 8 and 12 share 4,
		// yet 12 % 8 is 4. The list keeps insertion order, so each pair's index is fixed by its
		// place here.
		NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.add(new Pair<Integer, Integer>(
				4, 6));
		NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.add(new Pair<Integer, Integer>(
				4, 14));
		NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.add(new Pair<Integer, Integer>(
				4, 10));
		NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.add(new Pair<Integer, Integer>(
				6, 8));
		NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.add(new Pair<Integer, Integer>(
				6, 9));
		NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.add(new Pair<Integer, Integer>(
				6, 10));
		NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.add(new Pair<Integer, Integer>(
				8, 10));
		NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.add(new Pair<Integer, Integer>(
				8, 12));
		NONDIVISIBLE_INTEGERS_WITH_COMMON_DIVISORS.add(new Pair<Integer, Integer>(
				9, 12));
	}

	public static int findGcd(int a, int b) {
		if (a <= 0 || b <= 0) {
			throw new IllegalArgumentException("a = " + a + ",b = " + b);
		}
		int r;
		// This is Euclid's algorithm, and if a < b the first pass just swaps them. For gcd(12,
		// 18): (12,18) → (18,12) → (12,6) → (6,0), giving 6.
		while (b > 0) {
			r = a % b;
			a = b;
			b = r;
		}
		return a;
	}

	/**
	 * Dividing b by the gcd before multiplying keeps the intermediate value small: lcm(4, 6) = 4 *
	 * (6 / 2) = 12.
	 */
	public static int findLcm(int a, int b) {
		// Formula ab = gcd(a, b) * lcm(a, b) applied here.
		return a * (b / findGcd(a, b));
	}

	/**
	 * m is the divisor, so isDivisible(3, 12) is true; a zero m is rejected before % would throw
	 * ArithmeticException.
	 */
	public static boolean isDivisible(int m, int n) {
		if (m == 0) {
			throw new IllegalArgumentException();
		}
		return n % m == 0;
	}

	public static boolean areCoprime(int m, int n) {
		return findGcd(m, n) == 1;
	}

	public static int getRandomCoprimeInteger(
			RandomNumberGenerator randomNumberGenerator, int originalInteger,
			int from, int to) {
		// Reversed bounds are swapped by recursion, and the range is inclusive. With original 6
		// over 1 to 6, the candidates are 1 and 5.
		if (from > to) {
			return getRandomCoprimeInteger(randomNumberGenerator,
					originalInteger, to, from);
		}
		ArrayList<Integer> possibleValues = new ArrayList<Integer>();
		for (int possibleValue = from; possibleValue <= to; ++possibleValue) {
			if (DivisibilityUtils.findGcd(originalInteger, possibleValue) == 1) {
				possibleValues.add(possibleValue);
			}
		}
		if (possibleValues.size() == 0) {
			return NO_COPRIME_INTEGERS_IN_SPECIFIED_RANGE;
		}
		int choice = randomNumberGenerator.generateRandomIntegerBetween(0,
				possibleValues.size() - 1);
		return possibleValues.get(choice);
	}

	public static int getRandomIntegerCoprimeToTwoValues(
			RandomNumberGenerator randomNumberGenerator,
			int originalInteger_1, int originalInteger_2, int from, int to) {
		if (from > to) {
			return getRandomIntegerCoprimeToTwoValues(randomNumberGenerator,
					originalInteger_1, originalInteger_2, to, from);
		}
		ArrayList<Integer> possibleValues = new ArrayList<Integer>();
		for (int possibleValue = from; possibleValue <= to; ++possibleValue) {
			// Only the second value goes through Math.abs, so it may be negative while the first
			// may not. With 4 and -9 over 1 to 10, the candidates are 1, 5 and 7.
			if (DivisibilityUtils.findGcd(originalInteger_1, possibleValue) == 1
					&& DivisibilityUtils.findGcd(
							Math.abs(originalInteger_2), possibleValue) == 1) {
				possibleValues.add(possibleValue);
			}
		}
		if (possibleValues.size() == 0) {
			return NO_COPRIME_INTEGERS_IN_SPECIFIED_RANGE;
		}
		int choice = randomNumberGenerator.generateRandomIntegerBetween(0,
				possibleValues.size() - 1);
		return possibleValues.get(choice);
	}

	public static int getRandomDivisorOrMultiple(
			RandomNumberGenerator randomNumberGenerator, int original) {
		ArrayList<Integer> possibleValues = new ArrayList<Integer>();
		if (original < 0) {
			return getRandomDivisorOrMultiple(randomNumberGenerator,
					Math.abs(original));
		} else if (original == 0) {
			throw new IllegalArgumentException();
		} else if (original == 1) {
			return randomNumberGenerator.generateRandomIntegerBetween(2, 10);
		} else {
			// Scans upward, skipping original itself, and returns at the first factor above 10
			// once any divisor or multiple has been seen. For 6 this happens at 11 with candidates
			// 2 and 3; for 13 nothing qualifies until 26, which is returned.
			for (int factor = 2;; ++factor) {
				if (original != factor) {
					if (original % factor == 0 || factor % original == 0) {
						possibleValues.add(factor);
					}
					if (factor > 10 && possibleValues.size() > 0) {
						int choice = randomNumberGenerator
								.generateRandomIntegerBetween(0,
										possibleValues.size() - 1);
						return possibleValues.get(choice);
					}
				}
			}
		}
	}

	public static int getRandomDivisor(
			RandomNumberGenerator randomNumberGenerator, int original) {
		ArrayList<Integer> possibleValues = new ArrayList<Integer>();
		if (original < 0) {
			return getRandomDivisor(randomNumberGenerator,
					Math.abs(original));
		} else if (original == 0) {
			throw new IllegalArgumentException();
		} else if (original == 1) {
			return 1;
		} else {
			// Indices 0 and 1 hold 1 and original, and the scan tests proper divisors only up to
			// 11 and half of original. If it finds any, the pick starts at index 2: 12 yields 2,
			// 3, 4 or 6, while 7 yields 1 or 7.
			possibleValues.add(1);
			possibleValues.add(original);
			for (int factor = 2; factor < original / 2 + 1; ++factor) {
				if (original % factor == 0) {
					possibleValues.add(factor);
				}
				if (factor > 10) {
					break;
				}
			}
			int choice = randomNumberGenerator.generateRandomIntegerBetween(
					possibleValues.size() <= 2 ? 0 : 2,
					possibleValues.size() - 1);
			return possibleValues.get(choice);
		}
	}

	public static SparseIntArray getPrimeFactorisation(int num) {
		int divisor = 2;
		int n = num;
		SparseIntArray factorisation = new SparseIntArray();
		// Trial division runs while divisor squared is at most n, written as a quotient. Keys
		// arrive in ascending order, which suits append. For 360: {2:3, 3:2}, then the leftover 5
		// with exponent 1. Any num below 2 gives an empty map.
		while (divisor <= n / divisor) {
			int divisorCount = 0;
			while (n % divisor == 0) {
				++divisorCount;
				n /= divisor;
			}
			if (divisorCount > 0) {
				factorisation.append(divisor, divisorCount);
			}
			++divisor;
		}
		if (n > 1) {
			factorisation.append(n, 1);
		}
		return factorisation;
	}

	public static boolean isPrime(int n) {
		if (n < 2) {
			return false;
		} else if (n == 2) {
			return true;
		} else if (n % 2 == 0) {
			return false;
		}
		// Only odd divisors up to the square root are tested; 91 fails at 7.
		for (int i = 3; i * i <= n; i += 2) {
			if (n % i == 0) {
				return false;
			}
		}
		return true;
	}

	public static int findNextPrime(int n) {
		// The result is strictly greater than n: 7 gives 11, and any n below 2 gives 2.
		int i = n + 1;
		while (true) {
			if (isPrime(i)) {
				return i;
			}
			++i;
		}
	}

	public static int findPreviousPrime(int n) {
		// No prime lies below 2, so for n of 2 or less the downward scan would never end.
		if (n <= 2) {
			throw new IllegalArgumentException();
		}
		int i = n - 1;
		while (true) {
			if (isPrime(i)) {
				return i;
			}
			--i;
		}
	}
}
