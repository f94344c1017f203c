/*
 * Defines the fraction practice categories as enum constants. Each constant carries a numeric ID,
 * name and description string resources, a bucket count and three string keys, and overrides
 * generateMathExercise to turn a bucket number from 1 to its bucket count into a concrete
 * exercise. Most constants map the bucket through a switch to a distribution constant or an
 * exercise constructor, and throw IllegalArgumentException outside that range. DIVISION and MIX
 * build on other constants instead of generating exercises directly. Methods shared by all
 * constants supply default icons, answer counts and web view counts, and store best times in
 * shared preferences under timeKey.
 */
package com.veltevik.mathpracticefractions.math;

import android.content.Context;

import com.veltevik.mathpractice.math.Category;
import com.veltevik.mathpractice.math.EquationOrInequalityType;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.fractions.FractionSimplificationDistribution;
import com.veltevik.mathpractice.math.fractions.eqineq.BaseFractionEqIneq;
import com.veltevik.mathpractice.math.fractions.eqineq.FractionEqIneq_1;
import com.veltevik.mathpractice.math.fractions.eqineq.FractionEqIneq_2;
import com.veltevik.mathpractice.math.fractions.eqineq.FractionEqIneq_3;
import com.veltevik.mathpractice.utils.Globs;
import com.veltevik.mathpractice.utils.MiscMethods;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;
import com.veltevik.mathpracticefractions.R;

public enum FractionsCategory implements Category {
	/**
	 * Bucket n selects FractionSimplificationDistribution FSn, so the literal bucket count 5 must
	 * stay equal to the number of cases below.
	 */
	SIMPLIFICATION(1010, R.string.category_name_simplification, R.string.category_description_simplification, 5, "t1", "a1", "l1") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			return new FractionSimplification(getFractionSimplificationDistribution(bucket, rng));
		}

		// Maps buckets 1 to 5 onto FS1 to FS5. Any other value throws, so a bucket count larger
		// than the case list fails at exercise generation rather than at startup.
		private FractionSimplificationDistribution getFractionSimplificationDistribution(int bucket, RandomNumberGenerator rng) {
			FractionSimplificationDistribution fractionSimplificationDistribution;
			switch (bucket) {
				case 1:
					fractionSimplificationDistribution = FractionSimplificationDistribution.FS1;
					break;
				case 2:
					fractionSimplificationDistribution = FractionSimplificationDistribution.FS2;
					break;
				case 3:
					fractionSimplificationDistribution = FractionSimplificationDistribution.FS3;
					break;
				case 4:
					fractionSimplificationDistribution = FractionSimplificationDistribution.FS4;
					break;
				case 5:
					fractionSimplificationDistribution = FractionSimplificationDistribution.FS5;
					break;
				default:
					throw new IllegalArgumentException("Unexpected bucket number: " + bucket);
			}
			return fractionSimplificationDistribution;
		}
	},
	/**
	 * The three buckets choose the relation that FractionComparison is built around: 1 is EQUALS,
	 * 2 is MORE and 3 is LESS, which matches the bucket count 3.
	 */
	COMPARISON(1020, R.string.category_name_comparison, R.string.category_description_comparison, 3, "t2", "a2", "l2") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			EquationOrInequalityType equationType;
			switch (bucket) {
				case 1:
					equationType = EquationOrInequalityType.EQUALS;
					break;
				case 2:
					equationType = EquationOrInequalityType.MORE;
					break;
				case 3:
					equationType = EquationOrInequalityType.LESS;
					break;
				default:
					throw new IllegalArgumentException("Unexpected bucket: " + bucket);
			}
			return new FractionComparison(equationType);
		}

		@Override
		public int getIcon() {
			return R.drawable.av_inequality;
		}
	},
	/**
	 * Bucket n selects distribution Fn for n from 1 to 9, so the literal bucket count 9 has to
	 * match the nine cases.
	 */
	CONVERSION_DECIMALS_PERCENTS(1030, R.string.category_name_conversion_decimals_percents, R.string.category_description_conversion_decimals_percents, 9, "t3", "a3", "l3") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			return new FractionCoversionToPercentsOrDecimals(getDistributionForFractionConversion(bucket, rng));
		}

		private FractionConversionToPercentsOrDecimalsCoefficientsDistribution getDistributionForFractionConversion(int bucket, RandomNumberGenerator rng) {
			FractionConversionToPercentsOrDecimalsCoefficientsDistribution distributionForFractionConversion;
			switch (bucket) {
				case 1:
					distributionForFractionConversion = FractionConversionToPercentsOrDecimalsCoefficientsDistribution.F1;
					break;
				case 2:
					distributionForFractionConversion = FractionConversionToPercentsOrDecimalsCoefficientsDistribution.F2;
					break;
				case 3:
					distributionForFractionConversion = FractionConversionToPercentsOrDecimalsCoefficientsDistribution.F3;
					break;
				case 4:
					distributionForFractionConversion = FractionConversionToPercentsOrDecimalsCoefficientsDistribution.F4;
					break;
				case 5:
					distributionForFractionConversion = FractionConversionToPercentsOrDecimalsCoefficientsDistribution.F5;
					break;
				case 6:
					distributionForFractionConversion = FractionConversionToPercentsOrDecimalsCoefficientsDistribution.F6;
					break;
				case 7:
					distributionForFractionConversion = FractionConversionToPercentsOrDecimalsCoefficientsDistribution.F7;
					break;
				case 8:
					distributionForFractionConversion = FractionConversionToPercentsOrDecimalsCoefficientsDistribution.F8;
					break;
				case 9:
					distributionForFractionConversion = FractionConversionToPercentsOrDecimalsCoefficientsDistribution.F9;
					break;
				default:
					// Unlike the other switches, this one throws without a message, so the failing
					// bucket value does not appear in the exception.
					throw new IllegalArgumentException();
			}
			return distributionForFractionConversion;
		}

		@Override
		public int getIcon() {
			return R.drawable.da_decimals;
		}
	},
	/**
	 * The bucket count is read from ImproperFractionConversion.MAX_BUCKET, the same constant that
	 * bounds that class's numerator switch, so the two cannot drift apart. The bucket is passed
	 * through unchanged.
	 */
	CONVERSION_IMPROPER(1040, R.string.category_name_conversion_improper, R.string.category_description_conversion_improper, ImproperFractionConversion.MAX_BUCKET, "t4", "a4", "l4") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			return new ImproperFractionConversion(bucket);
		}
	},
	/**
	 * The bucket goes straight to FractionAddition, whose range is bounded by
	 * FractionAdditionDistribution.MAX_BUCKET.
	 */
	ADDITION(1050, R.string.category_name_addition, R.string.category_description_addition, FractionAdditionDistribution.MAX_BUCKET, "t5", "a5", "l5") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			return new FractionAddition(bucket);
		}

		@Override
		public int getIcon() {
			return R.drawable.av_plus;
		}
	},
	/**
	 * Subtraction reuses the addition bucket count, so FractionSubtraction is expected to accept
	 * the same bucket range as FractionAddition.
	 */
	SUBTRACTION(1060, R.string.category_name_subtraction, R.string.category_description_subtraction, FractionAdditionDistribution.MAX_BUCKET, "t6", "a6", "l6") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			return new FractionSubtraction(bucket);
		}

		@Override
		public int getIcon() {
			return R.drawable.av_minus;
		}
	},
	MULTIPLICATION_SIMPLE(1070, R.string.category_name_multiplication_simple, R.string.category_description_multiplication_simple, FractionAndIntegerMultiplicationDistribution.MAX_BUCKET, "t7", "a7", "l7") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			return new FractionAndIntegerMultiplication(getFractionAndIntegerMultiplicationDistribution(bucket));
		}

		// Handles buckets 1 to 7, one distribution each. Any bucket above 7 throws, so
		// FractionAndIntegerMultiplicationDistribution.MAX_BUCKET and this case list have to
		// agree.
		private FractionAndIntegerMultiplicationDistribution getFractionAndIntegerMultiplicationDistribution(int bucket) {
			FractionAndIntegerMultiplicationDistribution fractionAndIntegerMultiplicationDistribution;
			switch (bucket) {
				case 1:
					fractionAndIntegerMultiplicationDistribution = FractionAndIntegerMultiplicationDistribution.DENOM_MULT_COPRIME_NO_WHOLE;
					break;
				case 2:
					fractionAndIntegerMultiplicationDistribution = FractionAndIntegerMultiplicationDistribution.DENOM_MULT_COPRIME_WITH_WHOLE;
					break;
				case 3:
					fractionAndIntegerMultiplicationDistribution = FractionAndIntegerMultiplicationDistribution.DENOM_MULTIPLE_OF_MULT_NO_WHOLE;
					break;
				case 4:
					fractionAndIntegerMultiplicationDistribution = FractionAndIntegerMultiplicationDistribution.DENOM_MULTIPLE_OF_MULT_WITH_WHOLE;
					break;
				case 5:
					fractionAndIntegerMultiplicationDistribution = FractionAndIntegerMultiplicationDistribution.DENOM_DIVISOR_OF_MULT;
					break;
				case 6:
					fractionAndIntegerMultiplicationDistribution = FractionAndIntegerMultiplicationDistribution.DENOM_MULT_HAVE_COMMON_DIVISOR_NO_WHOLE;
					break;
				case 7:
					fractionAndIntegerMultiplicationDistribution = FractionAndIntegerMultiplicationDistribution.DENOM_MULT_HAVE_COMMON_DIVISOR_WHOLE;
					break;
				default:
					throw new IllegalArgumentException("Unexpected " + bucket);
			}
			return fractionAndIntegerMultiplicationDistribution;
		}

		@Override
		public int getIcon() {
			return R.drawable.av_multiplication;
		}
	},
	MULTIPLICATION_ADVANCED(1080, R.string.category_name_multiplication_advanced, R.string.category_description_multiplication_advanced, FractionAndFractionMultiplicationDistribution.MAX_BUCKET, "t8", "a8", "l8") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			return new FractionAndFractionMultiplication(getFractionAndFractionMultiplicationDistribution(bucket));
		}

		// Handles buckets 1 to 4, one distribution each. Its range has to match
		// FractionAndFractionMultiplicationDistribution.MAX_BUCKET, which sets this constant's
		// bucket count.
		private FractionAndFractionMultiplicationDistribution getFractionAndFractionMultiplicationDistribution(int bucket) {
			FractionAndFractionMultiplicationDistribution fractionAndFractionMultiplicationDistribution;
			switch (bucket) {
				case 1:
					fractionAndFractionMultiplicationDistribution = FractionAndFractionMultiplicationDistribution.AD_COPRIME_BC_COPRIME;
					break;
				case 2:
					fractionAndFractionMultiplicationDistribution = FractionAndFractionMultiplicationDistribution.AD_DIVISABLE_BC_COPRIME;
					break;
				case 3:
					fractionAndFractionMultiplicationDistribution = FractionAndFractionMultiplicationDistribution.AD_COMMON_DIVISOR_BC_COPRIME;
					break;
				case 4:
					fractionAndFractionMultiplicationDistribution = FractionAndFractionMultiplicationDistribution.AD_DIVISABLE_BC_DIVISABLE;
					break;
				default:
					throw new IllegalArgumentException("Unexpected " + bucket);
			}
			return fractionAndFractionMultiplicationDistribution;
		}

		@Override
		public int getIcon() {
			return R.drawable.av_multiplication;
		}
	},
	/**
	 * The bucket count is the sum of both multiplication counts, so every simple and every
	 * advanced multiplication setup has a matching division bucket. The constructor argument reads
	 * MULTIPLICATION_SIMPLE and MULTIPLICATION_ADVANCED by simple name, so this constant has to
	 * stay declared after them.
	 */
	DIVISION(1090, R.string.category_name_division, R.string.category_description_division, MULTIPLICATION_SIMPLE.getBucketCount() + MULTIPLICATION_ADVANCED.getBucketCount(), "t9", "a9", "l9") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			MathExercise divisionExercise;
			// Low buckets reuse simple multiplication with the same number, and higher ones are
			// shifted down into advanced multiplication. For example, with 7 simple buckets,
			// bucket 9 becomes advanced bucket 2.
			if (bucket <= MULTIPLICATION_SIMPLE.getBucketCount()) {
				MathExercise multiplicationExercise = MULTIPLICATION_SIMPLE.generateMathExercise(bucket, rng);
				// The cast holds because MULTIPLICATION_SIMPLE.generateMathExercise always returns
				// a new FractionAndIntegerMultiplication. The division exercise is then derived
				// from that multiplication exercise.
				FractionAndIntegerMultiplication fractionAndIntegerMultiplication = (FractionAndIntegerMultiplication) multiplicationExercise;
				divisionExercise = new FractionAndIntegerDivision(fractionAndIntegerMultiplication);
			} else {
				int bucketForAdvancedMultiplication = bucket - MULTIPLICATION_SIMPLE.getBucketCount();
				MathExercise multiplicationExercise = MULTIPLICATION_ADVANCED.generateMathExercise(bucketForAdvancedMultiplication, rng);
				// The cast holds for the same reason: MULTIPLICATION_ADVANCED only ever returns a
				// FractionAndFractionMultiplication.
				FractionAndFractionMultiplication fractionAndFractionMultiplication = (FractionAndFractionMultiplication) multiplicationExercise;
				divisionExercise = new FractionAndFractionDivision(fractionAndFractionMultiplication);
			}
			return divisionExercise;
		}

		@Override
		public int getIcon() {
			return R.drawable.av_division;
		}
	},
	/**
	 * The six buckets pair each of the three FractionEqIneq variants with a second flag of false,
	 * then true. The first argument is true here and false in INEQUALITIES, which is the only
	 * difference between the two switches.
	 */
	EQUATIONS(1100, R.string.category_name_equations, R.string.category_description_equations, 6, "t10", "a10", "l10") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			BaseFractionEqIneq exercise;
			switch (bucket) {
				case 1:
					exercise = new FractionEqIneq_1(true, false);
					break;
				case 2:
					exercise = new FractionEqIneq_1(true, true);
					break;
				case 3:
					exercise = new FractionEqIneq_2(true, false);
					break;
				case 4:
					exercise = new FractionEqIneq_2(true, true);
					break;
				case 5:
					exercise = new FractionEqIneq_3(true, false);
					break;
				case 6:
					exercise = new FractionEqIneq_3(true, true);
					break;
				default:
					throw new IllegalArgumentException("Unexpected " + bucket);
			}
			return exercise;
		}

		@Override
		public int getIcon() {
			return R.drawable.av_equation;
		}
	},
	INEQUALITIES(1110, R.string.category_name_inequalities, R.string.category_description_inequalities, 6, "t12", "a12", "l12") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			BaseFractionEqIneq exercise;
			switch (bucket) {
				case 1:
					exercise = new FractionEqIneq_1(false, false);
					break;
				case 2:
					exercise = new FractionEqIneq_1(false, true);
					break;
				case 3:
					exercise = new FractionEqIneq_2(false, false);
					break;
				case 4:
					exercise = new FractionEqIneq_2(false, true);
					break;
				case 5:
					exercise = new FractionEqIneq_3(false, false);
					break;
				case 6:
					exercise = new FractionEqIneq_3(false, true);
					break;
				default:
					throw new IllegalArgumentException("Unexpected " + bucket);
			}
			return exercise;
		}

		@Override
		public int getIcon() {
			return R.drawable.av_inequality;
		}
	},
	/**
	 * The bucket count 11 equals the number of cases in getFractionsCategory, one for each other
	 * constant. MIX never selects itself, so generation never recurses into MIX.
	 */
	MIX(1500, R.string.category_name_mix, R.string.category_description_mix, 11, "t100", "a100", "l100") {
		@Override
		public MathExercise generateMathExercise(int bucket, RandomNumberGenerator rng) {
			// Generation is two random steps: the incoming bucket fixes the category, then a
			// bucket between 1 and that category's count is drawn. For example, bucket 9 picks
			// DIVISION, which may in turn delegate to a multiplication category.
			FractionsCategory category = getFractionsCategory(bucket);
			int bucketCount = category.getBucketCount();
			int chosenBucket = rng.generateRandomIntegerBetween(1, bucketCount);
			return category.generateMathExercise(chosenBucket, rng);
		}

		private FractionsCategory getFractionsCategory(int bucket) {
			FractionsCategory category;
			switch (bucket) {
				case 1:
					category = FractionsCategory.SIMPLIFICATION;
					break;
				case 2:
					category = FractionsCategory.COMPARISON;
					break;
				case 3:
					category = FractionsCategory.CONVERSION_DECIMALS_PERCENTS;
					break;
				case 4:
					category = FractionsCategory.CONVERSION_IMPROPER;
					break;
				case 5:
					category = FractionsCategory.ADDITION;
					break;
				case 6:
					category = FractionsCategory.SUBTRACTION;
					break;
				case 7:
					category = FractionsCategory.MULTIPLICATION_SIMPLE;
					break;
				case 8:
					category = FractionsCategory.MULTIPLICATION_ADVANCED;
					break;
				case 9:
					category = FractionsCategory.DIVISION;
					break;
				case 10:
					category = FractionsCategory.EQUATIONS;
					break;
				case 11:
					category = FractionsCategory.INEQUALITIES;
					break;
				default:
					throw new IllegalArgumentException("Unexpected " + bucket);
			}
			return category;
		}

		// Mixed practice replaces the regular required answer count with its own constant.
		@Override
		public int getRequiredCorrectAnswerCount() {
			return Globs.CORRECT_ANSWER_COUNT_FOR_MIXED_CATEGORY;
		}
	};

	/**
	 * The id is the stable numeric key that getFractionsCategoryByID maps back to a constant.
	 */
	private int id;
	private int nameResourceIdentifier;
	private int descriptionResourceIdentifier;
	private int bucketCount;
	/**
	 * timeKey is the shared-preferences key under which the category's best time is read and
	 * written.
	 */
	public String timeKey;
	public String achievementKey;
	public String leaderboardKey;

	FractionsCategory(int idParam,
					  int nameResourceIdentifierParam,
					  int descriptionResourceIdentifierParam,
					  int bucketCountParam,
					  String timeKeyParam,
					  String achievementKeyParam,
					  String leaderboardKeyParam) {
		id = idParam;
		nameResourceIdentifier = nameResourceIdentifierParam;
		descriptionResourceIdentifier = descriptionResourceIdentifierParam;
		bucketCount = bucketCountParam;
		timeKey = timeKeyParam;
		achievementKey = achievementKeyParam;
		leaderboardKey = leaderboardKeyParam;
	}

	@Override
	public int getCategoryID() {
		return id;
	}

	/**
	 * Reverses the id given to each constructor. For example, 1090 returns DIVISION and an unknown
	 * id throws. A new constant needs a case here with the same id as its constructor argument, or
	 * lookups by that id fail.
	 */
	public static Category getFractionsCategoryByID(int id) {
		Category category;
		switch (id) {
			case 1010:
				category = SIMPLIFICATION;
				break;
			case 1020:
				category = COMPARISON;
				break;
			case 1030:
				category = CONVERSION_DECIMALS_PERCENTS;
				break;
			case 1040:
				category = CONVERSION_IMPROPER;
				break;
			case 1050:
				category = ADDITION;
				break;
			case 1060:
				category = SUBTRACTION;
				break;
			case 1070:
				category = MULTIPLICATION_SIMPLE;
				break;
			case 1080:
				category = MULTIPLICATION_ADVANCED;
				break;
			case 1090:
				category = DIVISION;
				break;
			case 1100:
				category = EQUATIONS;
				break;
			case 1110:
				category = INEQUALITIES;
				break;
			case 1500:
				category = MIX;
				break;
			default:
				throw new IllegalArgumentException("Unexpected ID: " + id);
		}
		return category;
	}

	@Override
	public String getCategoryName(Context context) {
		// Resolves the stored resource id through the given context, so the name follows the
		// context's current locale resources.
		return context.getResources().getString(nameResourceIdentifier);
	}

	@Override
	public String getCategoryDescription(Context context) {
		return context.getResources().getString(descriptionResourceIdentifier);
	}

	/**
	 * Default icon for constants that do not override getIcon, which here are SIMPLIFICATION,
	 * CONVERSION_IMPROPER and MIX.
	 */
	@Override
	public int getIcon() {
		return R.drawable.av_fraction;
	}

	@Override
	public int getRequiredCorrectAnswerCount() {
		// Every constant except MIX uses this regular count.
		return Globs.CORRECT_ANSWER_COUNT_FOR_REGULAR_CATEGORY;
	}

	@Override
	public int getInitialQuestionWebViewCount() {
		// Both initial web view counts are fixed at 4 for every constant, because no constant
		// overrides them.
		return 4;
	}

	@Override
	public int getInitialAnswerWebViewCount() {
		return 4;
	}

	@Override
	public int getBucketCount() {
		return bucketCount;
	}

	@Override
	public long getOldRecordForCategory(Context context) {
		// Returns 0 when no record has been stored under timeKey yet, so callers see 0 before the
		// first completed run.
		return MiscMethods.getLongFromSharedPrefs(context, timeKey, 0L);
	}

	@Override
	public void putNewRecordForCategory(Context context, long newRecord) {
		MiscMethods.putLongIntoSharedPrefs(context, timeKey, newRecord);
	}

	@Override
	public boolean isRelativelyShort() {
		// Only these two constants report true. All others, including MIX, use the false branch.
		return this == SIMPLIFICATION || this == MULTIPLICATION_SIMPLE;
	}
}
