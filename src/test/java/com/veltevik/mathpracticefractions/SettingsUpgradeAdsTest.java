/*
 * Covers the settings screen, the upgrade purchase, banner ads and two simple menu destinations
 * under Robolectric. Settings are changed through their dialogs and then read back from default
 * shared preferences and from the play screen's text sizes and sound volume. Upgrade ownership is
 * set through a static billing switch that is reset after each test, and the upgrade flag and the
 * review counter are read from the app's private preferences file. Banner checks look at the
 * children and visibility of the banner container.
 */
package com.veltevik.mathpracticefractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.vending.billing.InAppBilling;
import com.google.android.gms.ads.AdView;
import com.veltevik.mathpractice.SettingsActivity;
import com.veltevik.mathpractice.math.ReviewableIncorrectQWA;
import com.veltevik.mathpractice.utils.MiscMethods;
import com.veltevik.mathpractice.utils.overriddenandroidclasses.NumberPickerDialogPreferenceForFontScale;
import com.veltevik.mathpracticefractions.math.FractionsCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsUpgradeAdsTest {

    private static final String UPGRADE_SKU = "mp_fractions_upgrade_1";
    /**
     * Key of the counter that each review raises in the private preferences unless the app is
     * upgraded.
     */
    private static final String AD_COUNT_KEY = "mm_a_c_k";

    @After
    public void resetBilling() {
        // Ownership is static, so it is cleared after each test to keep a purchase from leaking
        // into the next.
        InAppBilling.setOwnedForTests(UPGRADE_SKU, false);
    }

    private static SharedPreferences privatePrefs() {
        // The same private file the outbox tests read; it also holds "m2" and "aa3".
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.veltevik.mathpractice.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main menu's item and returns the intent the main screen started. */
    private static Intent startFromMenu(int menuItemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivityTest.launcherIntent()).setup().get();
        // The item must be handled; the started intent is read with getNextStartedActivity, the
        // plain start rather than for result.
        assertTrue(shadowOf(main).clickMenuItem(menuItemId));
        return shadowOf(main).getNextStartedActivity();
    }

    private static ActivityController<PlayActivity> playing(FractionsCategory category) {
        // The play screen gets only the category ID in the "m2" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("m2", category.getCategoryID());
        return Robolectric.buildActivity(PlayActivity.class, intent).setup();
    }

    private static PlayActivity play(FractionsCategory category) {
        return playing(category).get();
    }

    private static ReviewActivity review() {
        // A finished game of 20000 ms with all 10 answers right and an empty wrong-answer list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class)
                .putExtra("p9", 20000L).putExtra("p10", 10).putExtra("p11", 10)
                .putParcelableArrayListExtra("p5", new ArrayList<ReviewableIncorrectQWA>());
        return Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
    }

    private static FrameLayout banner(Activity activity) {
        return (FrameLayout) activity.findViewById(R.id.tab_banner_container);
    }

    /**
     * Opens the picker's dialog from the settings list (25 to 400, at 100), sets the value and
     * presses OK. The dialog is let show (idle) before it is touched, as a user would.
     */
    private static void pick(SettingsActivity settings, int position, int value) {
        ListView list = settings.getListView();
        shadowOf(list).performItemClick(position);
        idle();
        // The dialog exists only once the click has shown it, hence the idle above.
        AlertDialog dialog = (AlertDialog) ((DialogPreference) list.getAdapter().getItem(position)).getDialog();
        NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.set_numberpicker);
        assertEquals(25, picker.getMinValue());
        assertEquals(400, picker.getMaxValue());
        // 100 is the starting value when nothing was saved; a saved value replaces it, as the
        // reopened picker shows.
        assertEquals(100, picker.getValue());
        picker.setValue(value);
        // OK stores the picked value; cancel does not.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void settingsPersistPickedValuesAndThePlayScreenFollowsThem() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                startFromMenu(R.id.mi_settings)).setup().get();
        idle();
        ListView list = settings.getListView();
        // Three font-scale pickers come first, then the volume list at position 3.
        assertEquals(4, list.getAdapter().getCount());
        String[] keys = {"question_font_scale", "answer_font_scale", "solution_font_scale"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], ((NumberPickerDialogPreferenceForFontScale) list.getAdapter().getItem(i)).getKey());
        }
        ListPreference volume = (ListPreference) list.getAdapter().getItem(3);
        assertEquals("sound_volume_list", volume.getKey());

        pick(settings, 0, 150);
        pick(settings, 1, 50);
        shadowOf(list).performItemClick(3);
        // idle first: the dialog's pending onShow would otherwise cancel the dismiss the item click posts
        idle();
        // Item 0 of the volume list is stored as the string "0".
        shadowOf((AlertDialog) volume.getDialog()).clickOnItem(0);
        idle();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(settings);
        // The font scales are saved as ints, so the raw map values compare equal to Integer 150
        // and 50; the untouched solution scale reads 100.
        assertEquals(150, defaults.getAll().get("question_font_scale"));
        assertEquals(50, defaults.getAll().get("answer_font_scale"));
        assertEquals(100, defaults.getAll().get("solution_font_scale"));
        assertEquals("0", defaults.getString("sound_volume_list", null));
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class,
                startFromMenu(R.id.mi_settings)).setup().get();
        idle();
        shadowOf(reopened.getListView()).performItemClick(0);
        idle();
        AlertDialog reopenedDialog = (AlertDialog) ((DialogPreference) reopened.getListView().getAdapter().getItem(0)).getDialog();
        NumberPicker reopenedPicker = (NumberPicker) reopenedDialog.findViewById(R.id.set_numberpicker);
        assertEquals(150, reopenedPicker.getValue());
        reopenedPicker.setValue(300);
        // Cancel after moving the picker to 300 must keep the saved 150.
        reopenedDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(150, defaults.getInt("question_font_scale", 0));

        PlayActivity play = play(FractionsCategory.ADDITION);
        // Four idle seconds let the play screen's start-up work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        float question = settings.getResources().getDimension(R.dimen.default_question_font_size);
        float answers = settings.getResources().getDimension(R.dimen.default_answer_font_size);
        // A scale of 150 means 1.5 times the default question size; 50 means half the default
        // answer size on all four buttons.
        assertEquals(question * 1.5f, ((TextView) play.findViewById(R.id.question_textview)).getTextSize(), 0.01f);
        for (int id : new int[]{R.id.answer_northwest_button, R.id.answer_northeast_button,
                R.id.answer_southwest_button, R.id.answer_southeast_button}) {
            assertEquals(answers * 0.5f, ((Button) play.findViewById(id)).getTextSize(), 0.01f);
        }
        // The fragment tagged "p8" holds the sound pool, read by reflection.
        SoundPool soundPool = ReflectionHelpers.getField(
                play.getFragmentManager().findFragmentByTag("p8"), "soundPool");
        ShadowSoundPool sounds = shadowOf(soundPool);
        // Volume entry "0" must silence every note played, on both channels.
        assertFalse(sounds.getResourcePlaybacks(R.raw.music_marimba_note).isEmpty());
        for (ShadowSoundPool.Playback playback : sounds.getResourcePlaybacks(R.raw.music_marimba_note)) {
            assertEquals(0f, playback.leftVolume, 0f);
            assertEquals(0f, playback.rightVolume, 0f);
        }
    }

    @Test
    public void upgradeStaysUnpaidUntilTheSkuIsOwnedAndThenTheBannerGoes() {
        Intent upgradeIntent = startFromMenu(R.id.mi_upgrade);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, upgradeIntent).setup().get();
        TextView status = (TextView) upgrade.findViewById(R.id.up_status_text);
        Button buy = (Button) upgrade.findViewById(R.id.up_buy_button);
        assertEquals(upgrade.getString(R.string.up_not_upgraded), status.getText().toString());
        // Without ownership the buy click only reports the message and writes no "aa3" flag.
        buy.performClick();
        assertEquals("Billing is not available here.", status.getText().toString());
        assertFalse(privatePrefs().contains("aa3"));

        InAppBilling.setOwnedForTests(UPGRADE_SKU, true);
        buy.performClick();
        // Once the SKU is owned, buying sets "aa3", shows the upgraded status and disables the
        // button.
        assertTrue(privatePrefs().getBoolean("aa3", false));
        assertEquals(upgrade.getString(R.string.up_upgraded), status.getText().toString());
        assertFalse(buy.isEnabled());

        // With the preferences wiped, reopening must restore the flag from ownership alone.
        privatePrefs().edit().clear().commit();
        UpgradeActivity reopened = Robolectric.buildActivity(UpgradeActivity.class, upgradeIntent).setup().get();
        assertTrue(privatePrefs().getBoolean("aa3", false));
        assertEquals(upgrade.getString(R.string.up_upgraded),
                ((TextView) reopened.findViewById(R.id.up_status_text)).getText().toString());
        // An upgraded play screen gets no banner and hides the container.
        FrameLayout afterUpgrade = banner(play(FractionsCategory.ADDITION));
        assertEquals(0, afterUpgrade.getChildCount());
        assertEquals(View.GONE, afterUpgrade.getVisibility());
    }

    @Test
    public void longGamesAndReviewsShowBannersEveryFourthReviewAnInterstitialAndNoneOnceUpgraded() {
        // The controller is kept so this screen can be paused and resumed after the upgrade.
        ActivityController<PlayActivity> running = playing(FractionsCategory.ADDITION);
        FrameLayout longGame = banner(running.get());
        assertEquals(1, longGame.getChildCount());
        assertTrue(longGame.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, longGame.getVisibility());
        // These two categories show no banner during play, unlike ADDITION.
        for (FractionsCategory shortCategory : new FractionsCategory[]{
                FractionsCategory.SIMPLIFICATION, FractionsCategory.MULTIPLICATION_SIMPLE}) {
            FrameLayout shortGame = banner(play(shortCategory));
            assertEquals(0, shortGame.getChildCount());
            assertEquals(View.GONE, shortGame.getVisibility());
        }
        // Play screens leave the review counter at 0.
        assertEquals(0, privatePrefs().getInt(AD_COUNT_KEY, 0));

        // The review reads its category from "m2", set here directly in the private file.
        privatePrefs().edit().putInt("m2", FractionsCategory.ADDITION.getCategoryID()).commit();
        FrameLayout firstReview = banner(review());
        assertEquals(1, firstReview.getChildCount());
        assertTrue(firstReview.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, firstReview.getVisibility());
        // Each shown review raises the counter by one, here from 0 to 1.
        assertEquals(1, privatePrefs().getInt(AD_COUNT_KEY, 0));

        // With the counter at 4 the review shows no banner but still counts on to 5.
        privatePrefs().edit().putInt(AD_COUNT_KEY, 4).commit();
        FrameLayout fourthReview = banner(review());
        assertEquals(0, fourthReview.getChildCount());
        assertEquals(5, privatePrefs().getInt(AD_COUNT_KEY, 0));

        // Upgraded, a review shows no banner and leaves the counter at 8.
        MiscMethods.putBooleanIntoSharedPrefs(RuntimeEnvironment.getApplication(), "aa3", true);
        privatePrefs().edit().putInt(AD_COUNT_KEY, 8).commit();
        assertEquals(0, banner(review()).getChildCount());
        assertEquals(8, privatePrefs().getInt(AD_COUNT_KEY, 0));
        // a game running when the upgrade came hides its banner when it comes back
        running.pause().resume();
        idle();
        assertEquals(View.GONE, longGame.getVisibility());
    }

    @Test
    public void creditsShowTheAppNameVersionAndYear() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                startFromMenu(R.id.mi_credits)).setup().get();
        // The name and the version line both come straight from string resources.
        assertEquals(about.getString(R.string.app_name),
                ((TextView) about.findViewById(R.id.ab_app_name)).getText().toString());
        assertEquals(about.getString(R.string.app_version_name_year_for_about_activity),
                ((TextView) about.findViewById(R.id.ab_version)).getText().toString());
    }

    @Test
    public void moreAppsOpensThePublishersStorePageAndSurvivesNoStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivityTest.launcherIntent()).setup().get();
        assertTrue(shadowOf(main).clickMenuItem(R.id.mi_more_apps));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The view intent's data is the store URI parsed from a string resource.
        assertEquals(Uri.parse(main.getString(R.string.harringey_mobile_package_name)), started.getData());

        // With activity checks on, a start that no installed activity can handle fails; the click
        // must still be handled and record no start.
        shadowOf(main.getApplication()).checkActivities(true);
        assertTrue(shadowOf(main).clickMenuItem(R.id.mi_more_apps));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
