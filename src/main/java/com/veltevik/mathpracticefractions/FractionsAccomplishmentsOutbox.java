/*
 * Holds a pending set of Google Play Games achievement unlocks and leaderboard scores for the
 * fractions categories, and keeps that set across runs. Each of the twelve categories used here
 * has one boolean, meaning an unlock is waiting, and one long, meaning a score is waiting.
 * saveLocal and loadLocal move all twenty-four values to and from one SharedPreferences file using
 * each FractionsCategory's achievementKey and leaderboardKey, and isEmpty reports whether anything
 * waits. GPGAccomplishmentUnlocker reads and clears these package-private fields directly, so
 * saveLocal must run after it for the cleared state to outlive the process.
 */
package com.veltevik.mathpracticefractions;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltevik.mathpractice.AccomplishmentsOutbox;
import com.veltevik.mathpractice.utils.Globs;
import com.veltevik.mathpractice.utils.MiscMethods;
import com.veltevik.mathpracticefractions.math.FractionsCategory;

/**
 * Stores which app achievements should be unlocked/incremented, and what scores should be submitted to Google Play leaderboards.
 */
public class FractionsAccomplishmentsOutbox extends AccomplishmentsOutbox {

    /**
     * Pending achievement flags: true means the unlock has not been sent yet. Field names do not
     * always match the category they are saved under, so check saveLocal before renaming one.
     */
    boolean achievement_fraction_simplification_master = false;
    boolean achievement_fraction_comparison_master = false;
    /**
     * Saved under CONVERSION_DECIMALS_PERCENTS, the same category as
     * leaderboard_fractions_decimal_numbers_and_percents.
     */
    boolean achievement_fraction_conversion_master = false;
    boolean achievement_improper_fraction_conversion_master = false;
    boolean achievement_fraction_addition_master = false;
    boolean achievement_fraction_subtraction_master = false;
    /**
     * Saved under MULTIPLICATION_SIMPLE; the plain multiplication flag on the next line is saved
     * under MULTIPLICATION_ADVANCED.
     */
    boolean achievement_fraction_multiplication_candidate_master = false;
    boolean achievement_fraction_multiplication_master = false;
    boolean achievement_fraction_division_master = false;
    boolean achievement_fraction_equations_master = false;
    boolean achievement_fraction_inequalities_master = false;
    /**
     * Saved under MIX, paired with leaderboard_fraction_mix.
     */
    boolean achievement_fractions_grandmaster = false;

    /**
     * Pending leaderboard scores, one per category; zero means nothing to submit, and the unlocker
     * sends only values above zero, so an untouched category stays silent.
     */
    long leaderboard_fraction_simplification = 0;
    long leaderboard_fraction_comparison = 0;
    long leaderboard_fractions_decimal_numbers_and_percents = 0;
    long leaderboard_improper_fractions_and_mixed_numbers = 0;
    long leaderboard_fraction_addition = 0;
    long leaderboard_fraction_subtraction = 0;
    /**
     * Saved under MULTIPLICATION_SIMPLE, beside the candidate achievement flag; the advanced score
     * below goes with MULTIPLICATION_ADVANCED.
     */
    long leaderboard_simple_fraction_multiplication = 0;
    long leaderboard_advanced_fraction_multiplication = 0;
    long leaderboard_fraction_division = 0;
    long leaderboard_fraction_equations = 0;
    long leaderboard_fraction_inequalities = 0;
    long leaderboard_fraction_mix = 0;

    /**
     * Returns true only when every flag is false and every score is exactly zero, which are also
     * the field defaults and the loadLocal fallbacks, so a new outbox or one loaded from a file
     * without these keys is empty. Any nonzero score, a negative one included, makes it non-empty.
     * A field added to the class has to be added here too, or a value pending only in that field
     * would be reported as empty.
     */
    @Override
    public boolean isEmpty() {
        return !achievement_fraction_simplification_master
                && !achievement_fraction_comparison_master
                && !achievement_fraction_conversion_master
                && !achievement_improper_fraction_conversion_master
                && !achievement_fraction_addition_master
                && !achievement_fraction_subtraction_master
                && !achievement_fraction_multiplication_candidate_master
                && !achievement_fraction_multiplication_master
                && !achievement_fraction_division_master
                && !achievement_fraction_equations_master
                && !achievement_fraction_inequalities_master
                && !achievement_fractions_grandmaster
                && leaderboard_fraction_simplification == 0
                && leaderboard_fraction_comparison == 0
                && leaderboard_fractions_decimal_numbers_and_percents == 0
                && leaderboard_improper_fractions_and_mixed_numbers == 0
                && leaderboard_fraction_addition == 0
                && leaderboard_fraction_subtraction == 0
                && leaderboard_simple_fraction_multiplication == 0
                && leaderboard_advanced_fraction_multiplication == 0
                && leaderboard_fraction_division == 0
                && leaderboard_fraction_equations == 0
                && leaderboard_fraction_inequalities == 0
                && leaderboard_fraction_mix == 0;
    }

    /**
     * This writes to the shared Globs.SHARED_PREFS_KEY preference file, not to
     * FractionsGlobs.SHARED_PREFS_KEY. loadLocal reads the same file, so both names must change
     * together.
     */
    @Override
    public void saveLocal(Context context) {
        // Every field is written on each call, false and zero included, so saving after the
        // unlocker has cleared a field replaces the pending value stored earlier. The keys come
        // from FractionsCategory, so changing an achievementKey or leaderboardKey there leaves
        // values stored under the old key unread. commit() writes synchronously on the calling
        // thread, and its boolean success result is discarded here.
        context.getSharedPreferences(Globs.SHARED_PREFS_KEY, Context.MODE_PRIVATE).edit()
                .putBoolean(FractionsCategory.SIMPLIFICATION.achievementKey, achievement_fraction_simplification_master)
                .putBoolean(FractionsCategory.COMPARISON.achievementKey, achievement_fraction_comparison_master)
                .putBoolean(FractionsCategory.CONVERSION_DECIMALS_PERCENTS.achievementKey, achievement_fraction_conversion_master)
                .putBoolean(FractionsCategory.CONVERSION_IMPROPER.achievementKey, achievement_improper_fraction_conversion_master)
                .putBoolean(FractionsCategory.ADDITION.achievementKey, achievement_fraction_addition_master)
                .putBoolean(FractionsCategory.SUBTRACTION.achievementKey, achievement_fraction_subtraction_master)
                .putBoolean(FractionsCategory.MULTIPLICATION_SIMPLE.achievementKey, achievement_fraction_multiplication_candidate_master)
                .putBoolean(FractionsCategory.MULTIPLICATION_ADVANCED.achievementKey, achievement_fraction_multiplication_master)
                .putBoolean(FractionsCategory.DIVISION.achievementKey, achievement_fraction_division_master)
                .putBoolean(FractionsCategory.EQUATIONS.achievementKey, achievement_fraction_equations_master)
                .putBoolean(FractionsCategory.INEQUALITIES.achievementKey, achievement_fraction_inequalities_master)
                .putBoolean(FractionsCategory.MIX.achievementKey, achievement_fractions_grandmaster)
                .putLong(FractionsCategory.SIMPLIFICATION.leaderboardKey, leaderboard_fraction_simplification)
                .putLong(FractionsCategory.COMPARISON.leaderboardKey, leaderboard_fraction_comparison)
                .putLong(FractionsCategory.CONVERSION_DECIMALS_PERCENTS.leaderboardKey, leaderboard_fractions_decimal_numbers_and_percents)
                .putLong(FractionsCategory.CONVERSION_IMPROPER.leaderboardKey, leaderboard_improper_fractions_and_mixed_numbers)
                .putLong(FractionsCategory.ADDITION.leaderboardKey, leaderboard_fraction_addition)
                .putLong(FractionsCategory.SUBTRACTION.leaderboardKey, leaderboard_fraction_subtraction)
                .putLong(FractionsCategory.MULTIPLICATION_SIMPLE.leaderboardKey, leaderboard_simple_fraction_multiplication)
                .putLong(FractionsCategory.MULTIPLICATION_ADVANCED.leaderboardKey, leaderboard_advanced_fraction_multiplication)
                .putLong(FractionsCategory.DIVISION.leaderboardKey, leaderboard_fraction_division)
                .putLong(FractionsCategory.EQUATIONS.leaderboardKey, leaderboard_fraction_equations)
                .putLong(FractionsCategory.INEQUALITIES.leaderboardKey, leaderboard_fraction_inequalities)
                .putLong(FractionsCategory.MIX.leaderboardKey, leaderboard_fraction_mix)
                .commit();
    }

    /**
     * Replaces all twenty-four fields from the preference file, discarding what was in memory, so
     * values set before this call are lost unless saved first. Each field must use the same
     * FractionsCategory key as in saveLocal; swapping a key in either method would move a pending
     * unlock or score to a different category.
     */
    @Override
    public void loadLocal(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Globs.SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        // The fallbacks false and 0 equal the field defaults, so a missing key, as on first run,
        // leaves that entry with nothing pending.
        achievement_fraction_simplification_master = sp.getBoolean(FractionsCategory.SIMPLIFICATION.achievementKey, false);
        achievement_fraction_comparison_master = sp.getBoolean(FractionsCategory.COMPARISON.achievementKey, false);
        achievement_fraction_conversion_master = sp.getBoolean(FractionsCategory.CONVERSION_DECIMALS_PERCENTS.achievementKey, false);
        achievement_improper_fraction_conversion_master = sp.getBoolean(FractionsCategory.CONVERSION_IMPROPER.achievementKey, false);
        achievement_fraction_addition_master = sp.getBoolean(FractionsCategory.ADDITION.achievementKey, false);
        achievement_fraction_subtraction_master = sp.getBoolean(FractionsCategory.SUBTRACTION.achievementKey, false);
        // MULTIPLICATION_SIMPLE feeds the candidate flag and MULTIPLICATION_ADVANCED the plain
        // multiplication flag, mirroring saveLocal.
        achievement_fraction_multiplication_candidate_master = sp.getBoolean(FractionsCategory.MULTIPLICATION_SIMPLE.achievementKey, false);
        achievement_fraction_multiplication_master = sp.getBoolean(FractionsCategory.MULTIPLICATION_ADVANCED.achievementKey, false);
        achievement_fraction_division_master = sp.getBoolean(FractionsCategory.DIVISION.achievementKey, false);
        achievement_fraction_equations_master = sp.getBoolean(FractionsCategory.EQUATIONS.achievementKey, false);
        achievement_fraction_inequalities_master = sp.getBoolean(FractionsCategory.INEQUALITIES.achievementKey, false);
        achievement_fractions_grandmaster = sp.getBoolean(FractionsCategory.MIX.achievementKey, false);
        // Scores are read with getLong to match putLong in saveLocal; SharedPreferences throws
        // ClassCastException if a key holds a value of another type.
        leaderboard_fraction_simplification = sp.getLong(FractionsCategory.SIMPLIFICATION.leaderboardKey, 0);
        leaderboard_fraction_comparison = sp.getLong(FractionsCategory.COMPARISON.leaderboardKey, 0);
        leaderboard_fractions_decimal_numbers_and_percents = sp.getLong(FractionsCategory.CONVERSION_DECIMALS_PERCENTS.leaderboardKey, 0);
        leaderboard_improper_fractions_and_mixed_numbers = sp.getLong(FractionsCategory.CONVERSION_IMPROPER.leaderboardKey, 0);
        leaderboard_fraction_addition = sp.getLong(FractionsCategory.ADDITION.leaderboardKey, 0);
        leaderboard_fraction_subtraction = sp.getLong(FractionsCategory.SUBTRACTION.leaderboardKey, 0);
        leaderboard_simple_fraction_multiplication = sp.getLong(FractionsCategory.MULTIPLICATION_SIMPLE.leaderboardKey, 0);
        leaderboard_advanced_fraction_multiplication = sp.getLong(FractionsCategory.MULTIPLICATION_ADVANCED.leaderboardKey, 0);
        leaderboard_fraction_division = sp.getLong(FractionsCategory.DIVISION.leaderboardKey, 0);
        leaderboard_fraction_equations = sp.getLong(FractionsCategory.EQUATIONS.leaderboardKey, 0);
        leaderboard_fraction_inequalities = sp.getLong(FractionsCategory.INEQUALITIES.leaderboardKey, 0);
        leaderboard_fraction_mix = sp.getLong(FractionsCategory.MIX.leaderboardKey, 0);
    }

    /**
     * Builds one multi-line dump of every flag and score, after the caller's message and a header,
     * and hands it to MiscMethods.log in a single call. It only reads fields, so calling it before
     * and after the unlocker shows which entries were cleared.
     */
    @Override
    public void logContent(String message) {
        // Each piece starts with a newline so the joined text puts one field per line as name:
        // value, the value turned to text by string concatenation.
        String achievementSimplificationMaster = "\nachievement_fraction_simplification_master: " + achievement_fraction_simplification_master;
        String achievementComparisonMaster = "\nachievement_fraction_comparison_master: " + achievement_fraction_comparison_master;
        String achievementConversionMaster = "\nachievement_fraction_conversion_master: " + achievement_fraction_conversion_master;
        String achievementImproperConversionMaster = "\nachievement_improper_fraction_conversion_master: " + achievement_improper_fraction_conversion_master;
        String achievementAdditionMaster = "\nachievement_fraction_addition_master: " + achievement_fraction_addition_master;
        String achievementSubtractionMaster = "\nachievement_fraction_subtraction_master: " + achievement_fraction_subtraction_master;
        String achievementMultiplicationCandidateMaster = "\nachievement_fraction_multiplication_candidate_master: " + achievement_fraction_multiplication_candidate_master;
        String achievementMultiplicationMaster = "\nachievement_fraction_multiplication_master: " + achievement_fraction_multiplication_master;
        String achievementDivisionMaster = "\nachievement_fraction_division_master: " + achievement_fraction_division_master;
        String achievementEquationsMaster = "\nachievement_fraction_equations_master: " + achievement_fraction_equations_master;
        String achievementInequalitiesMaster = "\nachievement_fraction_inequalities_master: " + achievement_fraction_inequalities_master;
        String achievementGrandmaster = "\nachievement_fractions_grandmaster: " + achievement_fractions_grandmaster;
        String leaderboardSimplification = "\nleaderboard_fraction_simplification: " + leaderboard_fraction_simplification;
        String leaderboardComparison = "\nleaderboard_fraction_comparison: " + leaderboard_fraction_comparison;
        String leaderboardDecimalNumbersAndPercents = "\nleaderboard_fractions_decimal_numbers_and_percents: "
                + leaderboard_fractions_decimal_numbers_and_percents;
        String leaderboardImproperFractionsAndMixedNumbers = "\nleaderboard_improper_fractions_and_mixed_numbers: "
                + leaderboard_improper_fractions_and_mixed_numbers;
        String leaderboardAddition = "\nleaderboard_fraction_addition: " + leaderboard_fraction_addition;
        String leaderboardSubtraction = "\nleaderboard_fraction_subtraction: " + leaderboard_fraction_subtraction;
        String leaderboardSimpleMultiplication = "\nleaderboard_simple_fraction_multiplication: " + leaderboard_simple_fraction_multiplication;
        String leaderboardAdvancedMultiplication = "\nleaderboard_advanced_fraction_multiplication: " + leaderboard_advanced_fraction_multiplication;
        String leaderboardDivision = "\nleaderboard_fraction_division: " + leaderboard_fraction_division;
        String leaderboardEquations = "\nleaderboard_fraction_equations: " + leaderboard_fraction_equations;
        String leaderboardInequalities = "\nleaderboard_fraction_inequalities: " + leaderboard_fraction_inequalities;
        // For example, a pending mix score of 42 yields the line leaderboard_fraction_mix: 42.
        String leaderboardMix = "\nleaderboard_fraction_mix: " + leaderboard_fraction_mix;

        // Pieces are joined in declaration order, the twelve achievement flags first and then the
        // twelve scores, so the log lines up with the field list above.
        MiscMethods.log(message + "\nACCOMLISHEMENT OUTBOX CONTENT:\n " +
                achievementSimplificationMaster +
                achievementComparisonMaster +
                achievementConversionMaster +
                achievementImproperConversionMaster +
                achievementAdditionMaster +
                achievementSubtractionMaster +
                achievementMultiplicationCandidateMaster +
                achievementMultiplicationMaster +
                achievementDivisionMaster +
                achievementEquationsMaster +
                achievementInequalitiesMaster +
                achievementGrandmaster +
                leaderboardSimplification +
                leaderboardComparison +
                leaderboardDecimalNumbersAndPercents +
                leaderboardImproperFractionsAndMixedNumbers +
                leaderboardAddition +
                leaderboardSubtraction +
                leaderboardSimpleMultiplication +
                leaderboardAdvancedMultiplication +
                leaderboardDivision +
                leaderboardEquations +
                leaderboardInequalities +
                leaderboardMix
        );
    }
}
