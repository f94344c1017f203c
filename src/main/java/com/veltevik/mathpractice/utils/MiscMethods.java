/*
 * Android helpers grouped around one private SharedPreferences file, reached through
 * getRegularSharedPreferences, which holds the ad counter, the animation counter, the upgrade
 * flag, the last category and values saved by callers. The font size getters multiply a base size
 * from that file by a percentage read from the default preferences, where user settings live.
 * setAdds decides between a banner and an interstitial by reading the stored ad count, then
 * increments it, so each decision uses the count left by earlier calls. The animation helpers map
 * an index from 1 to TOTAL_ANIM_COUNT onto anim resources, either at random or cycling through a
 * counter stored in the same file.
 */
package com.veltevik.mathpractice.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.veltevik.mathpractice.BaseMainActivity;
import com.veltevik.mathpractice.R;

import java.util.Date;
import java.util.Random;

/**
 * Miscellaneous utils.
 */
public class MiscMethods {

    public static final boolean LOGS_ON = false;

    public static final boolean DEBUG_ON = false;

    /** Total number of different animations used in the app */
    private static final int TOTAL_ANIM_COUNT = 7;

    /** Key for storing animation count into SharedPreferences */
    private static final String ANIM_COUNT_KEY = "anim count key";

    /** Key for storing count and determining whether to display interstitial add */
    private static final String ADD_COUNT_KEY = "mm_a_c_k";

    /**
     * Divides out the device's font scale from the configuration; for example, raw 20 with
     * fontScale 1.25 gives 16.
     */
    public static float adjustTextViewFontSize(Context context, float raw) {
        return raw / context.getResources().getConfiguration().fontScale;
    }

    /**
     * Cancels the device scale and then applies the given one: raw 20, device scale 1.25 and
     * fontScale 1.5 give 20 / 1.25 * 1.5 = 24.
     */
    public static float adjustTextViewFontSizeWithScaleProvided(Context context, float raw, float fontScale) {
        return raw / context.getResources().getConfiguration().fontScale * fontScale;
    }

    public static float getQuestionFontSizeFromSharedPrefs(Context context) {
        // The percentage comes from the default preferences, and its default string resource must
        // parse as an int or NumberFormatException is thrown. The base size is read from the app's
        // private file under FONT_SIZE_FOR_QUESTIONS.
        int sharedPreferencesValue = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("question_font_scale",
                        Integer.parseInt(context.getResources().getString(R.string.pref_question_font_scale_default)));
        float fontSize = getRegularSharedPreferences(context).getFloat(Globs.FONT_SIZE_FOR_QUESTIONS,
                context.getResources().getDimension(R.dimen.default_question_font_size));

        // The preference is a percentage, so a base size of 40 with a stored value of 150 gives 40
        // * 150 / 100 = 60.
        return fontSize * sharedPreferencesValue / 100f;
    }

    /**
     * Same steps as the question size, but with the answer preference key, its default string and
     * the answer dimension; that default string must also parse as an int.
     */
    public static float getAnswersFontSizeFromSharedPrefs(Context context) {
        int sharedPreferencesValue = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("answer_font_scale",
                        Integer.parseInt(context.getResources().getString(R.string.pref_answer_font_scale_default)));
        float fontSize = getRegularSharedPreferences(context).getFloat(Globs.FONT_SIZE_FOR_ANSWERS,
                context.getResources().getDimension(R.dimen.default_answer_font_size));

        return fontSize * sharedPreferencesValue / 100f;
    }

    /**
     * Same steps again for the solution, with the solution key, default string and dimension.
     */
    public static float getSolutionFontSizeFromSharedPrefs(Context context) {
        int sharedPreferencesValue = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("solution_font_scale",
                        Integer.parseInt(context.getResources().getString(R.string.pref_solution_font_scale_default)));
        float fontSize = getRegularSharedPreferences(context).getFloat(Globs.FONT_SIZE_FOR_SOLUTION,
                context.getResources().getDimension(R.dimen.default_solution_font_size));

        return fontSize * sharedPreferencesValue / 100f;
    }

    /**
     * Enables JavaScript and sets UTF-8 as the default text encoding and sans-serif as the
     * standard font, then returns the same settings object so the caller can change more; the
     * annotation silences the lint warning about enabling JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebSettings getAndSetupWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setStandardFontFamily("sans-serif");

        return webSettings;
    }

    /**
     * Turns off both scrollbars, clicks, long clicks and focus, so the WebView only displays
     * content and takes no input through these paths.
     */
    public static void setViewableOnly(final WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setClickable(false);
        webView.setLongClickable(false);
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
    }

    /**
     * Returns at once when Play Services is not available or the app is upgraded; otherwise it
     * loads either an interstitial or a banner and then counts this call in the stored ad count,
     * whether or not the ad later loads.
     */
    public static void setAdds(final Activity activity, AdView adView,
                               String addUnitRectangle, final InterstitialAd interstitial,
                               String addUnitSquare) {

        if (dontBotherWithAdds(activity)) {
            return;
        }

        AdRequest adRequest = getAddRequest();

        boolean showInterstitialAdd = determineWhetherShowInterstitialAdd(activity);

        if (showInterstitialAdd) {
            interstitial.setAdUnitId(addUnitSquare);
            // Loading is asynchronous, so the interstitial is shown from the listener once loading
            // finishes, and only if isLoaded confirms it.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }
            });

            interstitial.loadAd(adRequest);
        } else {
            showBannerAdd(activity, addUnitRectangle, adRequest);
        }

        // keep track of number of adds displayed
        putIntIntoSharedPrefs(activity, ADD_COUNT_KEY,
                getIntFromSharedPrefs(activity, ADD_COUNT_KEY, 0) + 1);
    }

    /**
     * True when Play Services does not report SUCCESS or when the upgrade flag is set; both
     * setAdds variants then show nothing.
     */
    private static boolean dontBotherWithAdds(Context context) {
        return (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) ||
                getUpgradeStatusFromSharedPrefs(context);
    }

    /**
     * Marks the emulator and the three listed device IDs as test devices, so those devices get
     * test ads.
     */
    private static AdRequest getAddRequest() {
        return new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("13D80483CC709A61CC724EFCEBDDAB7F")
                .addTestDevice("928116CFA78E16878CF91EFB15E2CD01")
                .addTestDevice("226876439770CD5700761F934A1511AD")
                .build();
    }

    /**
     * Builds a new smart-size banner on each call and adds it to tab_banner_container, which must
     * be a FrameLayout in the activity's current layout or the cast or addView fails. Each call
     * adds another view to that container.
     */
    private static AdView showBannerAdd(final Activity activity, String addUnitId, AdRequest adRequest) {
        AdView adView = new AdView(activity);
        adView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        adView.setAdUnitId(addUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        final FrameLayout bannerContainer = (FrameLayout)activity.findViewById(R.id.tab_banner_container);

        log("addView: " + adView.toString() + "\n" +
                "adUnitId: " + addUnitId + "\n" +
                "adRequest: " + adRequest);

        bannerContainer.addView(adView);
        adView.loadAd(adRequest);
        bannerContainer.setVisibility(View.VISIBLE);
        return adView;
    }

    /**
     * This banner-only variant never shows an interstitial and does not change the ad count.
     * Returns the banner, or null when no ads are shown, for the caller's pause, resume and
     * destroy.
     */
    public static AdView setAdds(final Activity activity, AdView adView, String addUnitID) {

        if (dontBotherWithAdds(activity)) {
            return null;
        }

        AdRequest adRequest = getAddRequest();

        return showBannerAdd(activity, addUnitID, adRequest);
    }

    /**
     * The count is read before setAdds increments it: calls with stored counts 0 to 3 get banners,
     * the fifth call sees 4 and gets an interstitial, and the next interstitial comes when the
     * count reaches 8.
     */
    private static boolean determineWhetherShowInterstitialAdd(final Context context) {
        int adCount = getIntFromSharedPrefs(context, ADD_COUNT_KEY, 0);

        // every fourth add is shown as an interstitial
        return adCount > 0 && adCount % 4 == 0;
    }

    /**
     * Returns 0 when no category has been stored yet.
     */
    public static int getLastSelectedCategoryIDFromSharedPrefs(Context context) {
        return getRegularSharedPreferences(context)
                .getInt(BaseMainActivity.SELECTED_CATEGORY_ID, 0);
    }

    public static void putLastSelectedCategoryIDIntoSharedPrefs(Context context, int categoryID) {
        getRegularSharedPreferences(context)
                .edit()
                .putInt(BaseMainActivity.SELECTED_CATEGORY_ID, categoryID)
                .apply();
    }

    /**
     * All the get and put helpers below read and write this one file in private mode; user
     * settings are read separately from the default preferences.
     */
    private static SharedPreferences getRegularSharedPreferences(Context context) {
        return context.getSharedPreferences("com.veltevik.mathpractice.PREFERENCE_FILE_KEY",
                Context.MODE_PRIVATE);
    }

    public static void log(String message) {
    }

    /**
     * Formats the current moment with the long date format of the context's locale settings.
     */
    public static String getDate(Context ctx) {
        return DateFormat.getLongDateFormat(ctx).format(new Date());
    }

    /**
     * Same format, but for a time given in milliseconds since the epoch.
     */
    public static String getDate(Context ctx, long time) {
        return DateFormat.getLongDateFormat(ctx).format(new Date(time));
    }

    public static int getIntFromSharedPrefs(Context context, String key, int defaultValue) {
        return getRegularSharedPreferences(context).getInt(key, defaultValue);
    }

    public static long getLongFromSharedPrefs(Context context, String key, long defaultValue) {
        return getRegularSharedPreferences(context).getLong(key, defaultValue);
    }

    public static float getFloatFromSharedPrefs(Context context, String key, float defaultValue) {
        return getRegularSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static String getStringFromSharedPrefs(Context context, String key, String defaultValue) {
        return getRegularSharedPreferences(context).getString(key, defaultValue);
    }

    public static boolean getBooleanFromSharedPrefs(Context context, String key, boolean defaultValue) {
        return getRegularSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putStringIntoSharedPrefs(Context context, String key, String value) {
        getRegularSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Every put helper commits through apply, which updates the in-memory values at once and
     * writes to disk in the background.
     */
    public static void putIntIntoSharedPrefs(Context context, String key, int value) {
        getRegularSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putLongIntoSharedPrefs(Context context, String key, long value) {
        getRegularSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static void putFloatIntoSharedPrefs(Context context, String key, float value) {
        getRegularSharedPreferences(context).edit().putFloat(key, value).apply();
    }

    public static void putBooleanIntoSharedPrefs(Context context, String key, boolean value) {
        getRegularSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns the same string for modes 60, 100 and 200, and the other string for any other value,
     * negative or zero included.
     */
    public static String getSecondPart(int abacusMode) {
        switch (abacusMode) {
            case 60:
                return "BBIB";
            case 100:
                return "BBIB";
            case 200:
                return "BBIB";
            default:
                return "IIBI";
        }
    }

    /**
     * The volume list preference is stored as a string and parsed here, so a value that is not a
     * number throws NumberFormatException.
     */
    public static int getVolumeScaleFromDefaultPrefs(Context ctx) {
        String scale = PreferenceManager.getDefaultSharedPreferences(ctx).getString("sound_volume_list",
                ctx.getResources().getString(R.string.pref_sound_volume_default));

        return Integer.parseInt(scale);
    }

    /**
     * Returns false when the flag has never been stored.
     */
    public static boolean getUpgradeStatusFromSharedPrefs(Context context) {
        boolean isUpgraded = getRegularSharedPreferences(context).getBoolean(
                "aa3", false);

        return isUpgraded;
    }

    public static String getThirdPart(String imgUrl1, Context ctx) {
        return imgUrl1;
    }

    public static boolean isReleaseVersion(Context ctx) {
        return true;
    }

    /**
     * Uses INVISIBLE when the KitKat flag in Globs is set and GONE otherwise.
     */
    public static int getHiddenVisibilityForWebView() {
        return Globs.IS_BUILD_VERSION_AT_LEAST_KITKAT_19 ? View.INVISIBLE : View.GONE;
    }

    /**
     * Upgraded users get the banner disabled and its container hidden on the UI thread; all others
     * get the banner resumed. adView is used in both branches, so it must not be null.
     */
    public static void resumeOrRemoveAdd(final Activity activity, final AdView adView) {
        if (getUpgradeStatusFromSharedPrefs(activity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setEnabled(false);
                    FrameLayout bannerContainer = (FrameLayout) activity.findViewById(R.id.tab_banner_container);
                    bannerContainer.setVisibility(View.GONE);
                }
            });
        } else {
            adView.resume();
        }
    }

    /**
     * The index comes from rng.nextInt with the number of constants and must stay below that
     * count, or the array access throws.
     */
    public static <T extends Enum<?>> T getRandomEnumValue(RandomNumberGenerator rng, Class<T> theEnum) {
        int index = rng.nextInt(theEnum.getEnumConstants().length);
        return theEnum.getEnumConstants()[index];
    }

    /**
     * Builds a fresh generator from a new Random on every call; the value between 1 and
     * TOTAL_ANIM_COUNT must stay inside the range that getAnimationId accepts.
     */
    public static int getRandomAnimationId() {
        int animIndex = RandomNumberGenerator.createStandardJavaRandomNumberGenerator(new Random())
                .generateRandomIntegerBetween(1, TOTAL_ANIM_COUNT);

        return getAnimationId(animIndex);
    }

    /**
     * Advances the stored counter and wraps it back to 1 after TOTAL_ANIM_COUNT: a stored 0 gives
     * 1, and a stored 7 becomes 8 and wraps to 1. The value is saved before it is returned, so the
     * cycle carries on across calls and restarts.
     */
    public static int getNextAnimationId(Context context) {
        int animCount = getIntFromSharedPrefs(context, ANIM_COUNT_KEY, 0);
        ++animCount;

        if (animCount > TOTAL_ANIM_COUNT) {
            animCount = 1;
        }

        putIntIntoSharedPrefs(context, ANIM_COUNT_KEY, animCount);

        return getAnimationId(animCount);
    }

    /**
     * Accepts only 1 to 7 and throws IllegalArgumentException for anything else, so
     * TOTAL_ANIM_COUNT must match the number of cases here.
     */
    public static int getAnimationId(int animIndex) {
        int resourceId;

        switch (animIndex) {
            case 1:
                resourceId = R.anim.magnify_long;
                break;
            case 2:
                resourceId = R.anim.push_down_in;
                break;
            case 3:
                resourceId = R.anim.rotation;
                break;
            case 4:
                resourceId = R.anim.push_left_in;
                break;
            case 5:
                resourceId = R.anim.push_right_in;
                break;
            case 6:
                resourceId = R.anim.rotation_right;
                break;
            case 7:
                resourceId = R.anim.push_up_in;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return resourceId;
    }
}
