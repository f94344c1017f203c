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
     * This is kept only so getString can resolve resource ids. It holds the context from the
     * latest unlock call.
     */
    Context context;

    /**
     * The outbox passed in must be a FractionsAccomplishmentsOutbox, or the cast throws
     * ClassCastException. Each pending item is sent, then cleared in memory at once, without
     * waiting for the server to confirm. The caller has to save the outbox afterward for the
     * cleared state to persist.
     */
    @Override
    public void unlockOrIncrementAccomplishments(GoogleApiClient gc, AccomplishmentsOutbox mOutbox, Context context) {

        this.context = context;

        // The cast is needed because the base outbox type does not have the per-category fields.
        FractionsAccomplishmentsOutbox mOutboxConcrete = (FractionsAccomplishmentsOutbox) mOutbox;

        // Each achievement id comes from a string resource with the same name as its outbox field.
        if (mOutboxConcrete.achievement_fraction_simplification_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_simplification_master));
            mOutboxConcrete.achievement_fraction_simplification_master = false;
        }
        if (mOutboxConcrete.achievement_fraction_comparison_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_comparison_master));
            mOutboxConcrete.achievement_fraction_comparison_master = false;
        }
        if (mOutboxConcrete.achievement_fraction_conversion_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_conversion_master));
            mOutboxConcrete.achievement_fraction_conversion_master = false;
        }
        if (mOutboxConcrete.achievement_improper_fraction_conversion_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_improper_fraction_conversion_master));
            mOutboxConcrete.achievement_improper_fraction_conversion_master = false;
        }
        if (mOutboxConcrete.achievement_fraction_addition_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_addition_master));
            mOutboxConcrete.achievement_fraction_addition_master = false;
        }
        if (mOutboxConcrete.achievement_fraction_subtraction_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_subtraction_master));
            mOutboxConcrete.achievement_fraction_subtraction_master = false;
        }
        if (mOutboxConcrete.achievement_fraction_multiplication_candidate_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_multiplication_candidate_master));
            mOutboxConcrete.achievement_fraction_multiplication_candidate_master = false;
        }
        if (mOutboxConcrete.achievement_fraction_multiplication_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_multiplication_master));
            mOutboxConcrete.achievement_fraction_multiplication_master = false;
        }
        if (mOutboxConcrete.achievement_fraction_division_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_division_master));
            mOutboxConcrete.achievement_fraction_division_master = false;
        }
        if (mOutboxConcrete.achievement_fraction_equations_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_equations_master));
            mOutboxConcrete.achievement_fraction_equations_master = false;
        }
        if (mOutboxConcrete.achievement_fraction_inequalities_master) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fraction_inequalities_master));
            mOutboxConcrete.achievement_fraction_inequalities_master = false;
        }
        if (mOutboxConcrete.achievement_fractions_grandmaster) {
            Games.Achievements.unlock(gc, getString(R.string.achievement_fractions_grandmaster));
            mOutboxConcrete.achievement_fractions_grandmaster = false;
        }

        // A score is sent only when above zero. Once sent, it resets to 0, which marks it as no
        // longer pending.
        if (mOutboxConcrete.leaderboard_fraction_simplification > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_fraction_simplification),
                    mOutboxConcrete.leaderboard_fraction_simplification);
            mOutboxConcrete.leaderboard_fraction_simplification = 0;
        }
        if (mOutboxConcrete.leaderboard_fraction_comparison > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_fraction_comparison),
                    mOutboxConcrete.leaderboard_fraction_comparison);
            mOutboxConcrete.leaderboard_fraction_comparison = 0;
        }
        if (mOutboxConcrete.leaderboard_fractions_decimal_numbers_and_percents > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_fractions_decimal_numbers_and_percents),
                    mOutboxConcrete.leaderboard_fractions_decimal_numbers_and_percents);
            mOutboxConcrete.leaderboard_fractions_decimal_numbers_and_percents = 0;
        }
        if (mOutboxConcrete.leaderboard_improper_fractions_and_mixed_numbers > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_improper_fractions_and_mixed_numbers),
                    mOutboxConcrete.leaderboard_improper_fractions_and_mixed_numbers);
            mOutboxConcrete.leaderboard_improper_fractions_and_mixed_numbers = 0;
        }
        if (mOutboxConcrete.leaderboard_fraction_addition > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_fraction_addition),
                    mOutboxConcrete.leaderboard_fraction_addition);
            mOutboxConcrete.leaderboard_fraction_addition = 0;
        }
        if (mOutboxConcrete.leaderboard_fraction_subtraction > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_fraction_subtraction),
                    mOutboxConcrete.leaderboard_fraction_subtraction);
            mOutboxConcrete.leaderboard_fraction_subtraction = 0;
        }
        if (mOutboxConcrete.leaderboard_simple_fraction_multiplication > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_simple_fraction_multiplication),
                    mOutboxConcrete.leaderboard_simple_fraction_multiplication);
            mOutboxConcrete.leaderboard_simple_fraction_multiplication = 0;
        }
        if (mOutboxConcrete.leaderboard_advanced_fraction_multiplication > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_advanced_fraction_multiplication),
                    mOutboxConcrete.leaderboard_advanced_fraction_multiplication);
            mOutboxConcrete.leaderboard_advanced_fraction_multiplication = 0;
        }
        if (mOutboxConcrete.leaderboard_fraction_division > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_fraction_division),
                    mOutboxConcrete.leaderboard_fraction_division);
            mOutboxConcrete.leaderboard_fraction_division = 0;
        }
        if (mOutboxConcrete.leaderboard_fraction_equations > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_fraction_equations),
                    mOutboxConcrete.leaderboard_fraction_equations);
            mOutboxConcrete.leaderboard_fraction_equations = 0;
        }
        if (mOutboxConcrete.leaderboard_fraction_inequalities > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_fraction_inequalities),
                    mOutboxConcrete.leaderboard_fraction_inequalities);
            mOutboxConcrete.leaderboard_fraction_inequalities = 0;
        }
        if (mOutboxConcrete.leaderboard_fraction_mix > 0) {
            Games.Leaderboards.submitScore(gc, getString(R.string.leaderboard_fraction_mix),
                    mOutboxConcrete.leaderboard_fraction_mix);
            mOutboxConcrete.leaderboard_fraction_mix = 0;
        }
    }

    /**
     * This depends on the context set at the start of unlockOrIncrementAccomplishments. Calling it
     * before that would throw NullPointerException.
     */
    private String getString(int accomplishmentID) {
        return context.getString(accomplishmentID);
    }
}
