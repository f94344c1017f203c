/*
 * Sends the pending achievement unlocks and leaderboard scores held in a
 * FractionsAccomplishmentsOutbox to Google Play Games through the given GoogleApiClient.
 * unlockOrIncrementAccomplishments first stores the Context so the private getString helper can
 * turn resource IDs into Play Games IDs, then checks the twelve flags and twelve scores in turn.
 * Each entry that is sent is reset in the same outbox object, so the caller's outbox shows what
 * was sent; saving it afterwards keeps a later run from sending those entries again.
 */
package com.veltevik.mathpracticefractions;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.veltevik.mathpractice.AccomplishmentsOutbox;
import com.veltevik.mathpractice.BaseGPGAccomplishmentUnlocker;

/**
 * Unlocks the app's Google Play Games achievements and submits score to leaderboards.
 */

public class GPGAccomplishmentUnlocker implements BaseGPGAccomplishmentUnlocker {

    /**
     * Set on each call to unlockOrIncrementAccomplishments and read only by getString; it is null
     * until the first call.
     */
    Context context;

    /**
     * The outbox must be a FractionsAccomplishmentsOutbox, otherwise the cast below throws
     * ClassCastException before anything is sent. Each field is cleared right after its call is
     * issued; no result is awaited here, so clearing does not depend on the server accepting the
     * unlock or score.
     */
    @Override
    public void unlockOrIncrementAccomplishments(GoogleApiClient apiClient, AccomplishmentsOutbox accomplishmentsOutbox, Context context) {

        // Must come first, because every getString call below reads this field.
        this.context = context;

        FractionsAccomplishmentsOutbox fractionsOutbox = (FractionsAccomplishmentsOutbox) accomplishmentsOutbox;

        // Each true flag triggers one unlock with the ID from the string resource of the same
        // name, then the flag is set to false so the unlock is not sent again; a false flag is
        // skipped and left unchanged.
        if (fractionsOutbox.achievement_fraction_simplification_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_simplification_master));
            fractionsOutbox.achievement_fraction_simplification_master = false;
        }
        if (fractionsOutbox.achievement_fraction_comparison_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_comparison_master));
            fractionsOutbox.achievement_fraction_comparison_master = false;
        }
        if (fractionsOutbox.achievement_fraction_conversion_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_conversion_master));
            fractionsOutbox.achievement_fraction_conversion_master = false;
        }
        if (fractionsOutbox.achievement_improper_fraction_conversion_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_improper_fraction_conversion_master));
            fractionsOutbox.achievement_improper_fraction_conversion_master = false;
        }
        if (fractionsOutbox.achievement_fraction_addition_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_addition_master));
            fractionsOutbox.achievement_fraction_addition_master = false;
        }
        if (fractionsOutbox.achievement_fraction_subtraction_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_subtraction_master));
            fractionsOutbox.achievement_fraction_subtraction_master = false;
        }
        // This flag is the one the outbox saves under MULTIPLICATION_SIMPLE, and it unlocks the
        // candidate achievement resource.
        if (fractionsOutbox.achievement_fraction_multiplication_candidate_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_multiplication_candidate_master));
            fractionsOutbox.achievement_fraction_multiplication_candidate_master = false;
        }
        if (fractionsOutbox.achievement_fraction_multiplication_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_multiplication_master));
            fractionsOutbox.achievement_fraction_multiplication_master = false;
        }
        if (fractionsOutbox.achievement_fraction_division_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_division_master));
            fractionsOutbox.achievement_fraction_division_master = false;
        }
        if (fractionsOutbox.achievement_fraction_equations_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_equations_master));
            fractionsOutbox.achievement_fraction_equations_master = false;
        }
        if (fractionsOutbox.achievement_fraction_inequalities_master) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fraction_inequalities_master));
            fractionsOutbox.achievement_fraction_inequalities_master = false;
        }
        if (fractionsOutbox.achievement_fractions_grandmaster) {
            Games.Achievements.unlock(apiClient, getString(R.string.achievement_fractions_grandmaster));
            fractionsOutbox.achievement_fractions_grandmaster = false;
        }

        // Scores are submitted only when above zero, then reset to 0; a negative value is neither
        // sent nor reset. For example, a stored 15 is submitted once as 15 and the field becomes
        // 0, which isEmpty then treats as nothing pending.
        if (fractionsOutbox.leaderboard_fraction_simplification > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_fraction_simplification),
                    fractionsOutbox.leaderboard_fraction_simplification);
            fractionsOutbox.leaderboard_fraction_simplification = 0;
        }
        if (fractionsOutbox.leaderboard_fraction_comparison > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_fraction_comparison),
                    fractionsOutbox.leaderboard_fraction_comparison);
            fractionsOutbox.leaderboard_fraction_comparison = 0;
        }
        if (fractionsOutbox.leaderboard_fractions_decimal_numbers_and_percents > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_fractions_decimal_numbers_and_percents),
                    fractionsOutbox.leaderboard_fractions_decimal_numbers_and_percents);
            fractionsOutbox.leaderboard_fractions_decimal_numbers_and_percents = 0;
        }
        if (fractionsOutbox.leaderboard_improper_fractions_and_mixed_numbers > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_improper_fractions_and_mixed_numbers),
                    fractionsOutbox.leaderboard_improper_fractions_and_mixed_numbers);
            fractionsOutbox.leaderboard_improper_fractions_and_mixed_numbers = 0;
        }
        if (fractionsOutbox.leaderboard_fraction_addition > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_fraction_addition),
                    fractionsOutbox.leaderboard_fraction_addition);
            fractionsOutbox.leaderboard_fraction_addition = 0;
        }
        if (fractionsOutbox.leaderboard_fraction_subtraction > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_fraction_subtraction),
                    fractionsOutbox.leaderboard_fraction_subtraction);
            fractionsOutbox.leaderboard_fraction_subtraction = 0;
        }
        if (fractionsOutbox.leaderboard_simple_fraction_multiplication > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_simple_fraction_multiplication),
                    fractionsOutbox.leaderboard_simple_fraction_multiplication);
            fractionsOutbox.leaderboard_simple_fraction_multiplication = 0;
        }
        if (fractionsOutbox.leaderboard_advanced_fraction_multiplication > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_advanced_fraction_multiplication),
                    fractionsOutbox.leaderboard_advanced_fraction_multiplication);
            fractionsOutbox.leaderboard_advanced_fraction_multiplication = 0;
        }
        if (fractionsOutbox.leaderboard_fraction_division > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_fraction_division),
                    fractionsOutbox.leaderboard_fraction_division);
            fractionsOutbox.leaderboard_fraction_division = 0;
        }
        if (fractionsOutbox.leaderboard_fraction_equations > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_fraction_equations),
                    fractionsOutbox.leaderboard_fraction_equations);
            fractionsOutbox.leaderboard_fraction_equations = 0;
        }
        if (fractionsOutbox.leaderboard_fraction_inequalities > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_fraction_inequalities),
                    fractionsOutbox.leaderboard_fraction_inequalities);
            fractionsOutbox.leaderboard_fraction_inequalities = 0;
        }
        // The mix score goes to the leaderboard_fraction_mix resource; its matching achievement
        // above is the grandmaster flag.
        if (fractionsOutbox.leaderboard_fraction_mix > 0) {
            Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_fraction_mix),
                    fractionsOutbox.leaderboard_fraction_mix);
            fractionsOutbox.leaderboard_fraction_mix = 0;
        }
    }

    /**
     * Turns a string resource ID into the Play Games achievement or leaderboard ID through the
     * stored context; called before that field is set, it throws NullPointerException.
     */
    private String getString(int accomplishmentID) {
        return context.getString(accomplishmentID);
    }
}
