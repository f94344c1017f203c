/*
 * Supplies the fractions app's pieces to the shared review screen in BaseReviewActivity. It
 * resolves category IDs to FractionsCategory values, reads and stores best times through the
 * category, and names the Google Play Games activity, outbox and unlocker to use. The two update
 * methods cast the given category and the inherited mOutbox to their fractions types, then set
 * exactly one outbox field chosen by the category: either a mastery flag or a leaderboard time.
 * Those casts need a FractionsCategory and a FractionsAccomplishmentsOutbox, and anything else
 * throws ClassCastException.
 */
package com.veltevik.mathpracticefractions;

import android.app.Activity;
import android.content.Intent;

import com.veltevik.mathpractice.AccomplishmentsOutbox;
import com.veltevik.mathpractice.BaseGPGAccomplishmentUnlocker;
import com.veltevik.mathpractice.BaseReviewActivity;
import com.veltevik.mathpractice.math.Category;
import com.veltevik.mathpracticefractions.math.FractionsCategory;

/**
 * Game review for "Fractions" activity, with leaderboards, achievements, and advertisement.
 */
public class ReviewActivity extends BaseReviewActivity {
    /**
     * The lookup is left entirely to FractionsCategory, with no range check here, so an unknown ID
     * gets whatever that lookup returns or throws.
     */
    public Category getCategoryByID(int categoryID) {
        return FractionsCategory.getFractionsCategoryByID(categoryID);
    }

    /**
     * Delegates to the category and passes this activity along; the cast throws ClassCastException
     * for a category that is not a FractionsCategory.
     */
    public long getOldRecordForCategory(Category category) {
        FractionsCategory fractionsCategory = (FractionsCategory) category;
        return fractionsCategory.getOldRecordForCategory(this);
    }

    /**
     * Writes through the same category object that getOldRecordForCategory reads from, again
     * passing this activity.
     */
    public void putNewRecordForCategory(Category category, long newGameRecordTime) {
        FractionsCategory fractionsCategory = (FractionsCategory) category;
        fractionsCategory.putNewRecordForCategory(this, newGameRecordTime);
    }

    protected Activity getConcreteReviewActivity() {
        return this;
    }

    /**
     * Builds an explicit Intent from this activity to the GooglePlayGamesActivity in this package.
     */
    protected Intent getIntentFromConcreteReviewActivityToConcreteGooglePlayGamesActivity() {
        return new Intent(this, GooglePlayGamesActivity.class);
    }

    /**
     * A new FractionsAccomplishmentsOutbox is made on each call; both update methods below cast
     * mOutbox to this type, so the two must stay in step.
     */
    protected AccomplishmentsOutbox getConcreteAccomplishmentsOutbox() {
        return new FractionsAccomplishmentsOutbox();
    }

    protected BaseGPGAccomplishmentUnlocker getConcreteGPGAccomplishmentUnlocker() {
        return new GPGAccomplishmentUnlocker();
    }

    /**
     * Maps each of the twelve listed categories to one mastery flag, e.g. MULTIPLICATION_SIMPLE
     * sets achievement_fraction_multiplication_candidate_master and MIX sets
     * achievement_fractions_grandmaster.
     */
    protected void updateAccomplishmentOutboxWithBooleanAchievement(Category selectedCategory) {
        FractionsCategory fractionsCategory = (FractionsCategory) selectedCategory;
        FractionsAccomplishmentsOutbox fractionsOutbox = (FractionsAccomplishmentsOutbox) mOutbox;
        // Switching on a null enum throws NullPointerException before any case runs.
        switch (fractionsCategory) {
            case SIMPLIFICATION:
                fractionsOutbox.achievement_fraction_simplification_master = true;
                break;
            case COMPARISON:
                fractionsOutbox.achievement_fraction_comparison_master = true;
                break;
            case CONVERSION_DECIMALS_PERCENTS:
                fractionsOutbox.achievement_fraction_conversion_master = true;
                break;
            case CONVERSION_IMPROPER:
                fractionsOutbox.achievement_improper_fraction_conversion_master = true;
                break;
            case ADDITION:
                fractionsOutbox.achievement_fraction_addition_master = true;
                break;
            case SUBTRACTION:
                fractionsOutbox.achievement_fraction_subtraction_master = true;
                break;
            case MULTIPLICATION_SIMPLE:
                fractionsOutbox.achievement_fraction_multiplication_candidate_master = true;
                break;
            case MULTIPLICATION_ADVANCED:
                fractionsOutbox.achievement_fraction_multiplication_master = true;
                break;
            case DIVISION:
                fractionsOutbox.achievement_fraction_division_master = true;
                break;
            case EQUATIONS:
                fractionsOutbox.achievement_fraction_equations_master = true;
                break;
            case INEQUALITIES:
                fractionsOutbox.achievement_fraction_inequalities_master = true;
                break;
            case MIX:
                fractionsOutbox.achievement_fractions_grandmaster = true;
                break;
            // Reached only by a FractionsCategory constant not listed above, so a new category
            // needs a case here and in the leaderboard switch below.
            default:
                throw new IllegalArgumentException("Unsupported " + fractionsCategory);
        }
    }

    /**
     * Stores newGameRecordTime as given in the leaderboard field for the category, e.g.
     * CONVERSION_IMPROPER writes leaderboard_improper_fractions_and_mixed_numbers; nothing here
     * compares it with an older record.
     */
    protected void updateAccomplishmentOutboxWithNewLeaderboardRecord(Category selectedCategory, long newGameRecordTime) {
        FractionsCategory fractionsCategory = (FractionsCategory) selectedCategory;
        FractionsAccomplishmentsOutbox fractionsOutbox = (FractionsAccomplishmentsOutbox) mOutbox;
        switch (fractionsCategory) {
            case SIMPLIFICATION:
                fractionsOutbox.leaderboard_fraction_simplification = newGameRecordTime;
                break;
            case COMPARISON:
                fractionsOutbox.leaderboard_fraction_comparison = newGameRecordTime;
                break;
            case CONVERSION_DECIMALS_PERCENTS:
                fractionsOutbox.leaderboard_fractions_decimal_numbers_and_percents = newGameRecordTime;
                break;
            case CONVERSION_IMPROPER:
                fractionsOutbox.leaderboard_improper_fractions_and_mixed_numbers = newGameRecordTime;
                break;
            case ADDITION:
                fractionsOutbox.leaderboard_fraction_addition = newGameRecordTime;
                break;
            case SUBTRACTION:
                fractionsOutbox.leaderboard_fraction_subtraction = newGameRecordTime;
                break;
            case MULTIPLICATION_SIMPLE:
                fractionsOutbox.leaderboard_simple_fraction_multiplication = newGameRecordTime;
                break;
            case MULTIPLICATION_ADVANCED:
                fractionsOutbox.leaderboard_advanced_fraction_multiplication = newGameRecordTime;
                break;
            case DIVISION:
                fractionsOutbox.leaderboard_fraction_division = newGameRecordTime;
                break;
            case EQUATIONS:
                fractionsOutbox.leaderboard_fraction_equations = newGameRecordTime;
                break;
            case INEQUALITIES:
                fractionsOutbox.leaderboard_fraction_inequalities = newGameRecordTime;
                break;
            case MIX:
                fractionsOutbox.leaderboard_fraction_mix = newGameRecordTime;
                break;
            // Same rule as the achievement switch: an unlisted category throws rather than being
            // silently skipped.
            default:
                throw new IllegalArgumentException("Unsupported " + fractionsCategory);
        }
    }

    protected String getAddUnitId() {
        return "YOUR_AD_UNIT_ID";
    }

    protected String getInterstitialId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
}
