/*
 * Exercises the end-of-game review screen, the play-to-review-to-list result chain and the Play
 * Games screen under Robolectric. Reviews are built from the same extras the play screen sends,
 * with the category put into shared preferences under "m2", and wrong answers come from real
 * exercises seeded so each bucket repeats. Times go through stored records, so review order within
 * a test matters: each review compares with the best time kept by those before it. Achievements
 * and leaderboard scores land in static collections on Games, cleared before each test, or wait in
 * an outbox kept in shared preferences until sign-in.
 */
package com.veltevik.mathpracticefractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.veltevik.mathpractice.SolutionFragment;
import com.veltevik.mathpractice.incorrectanswers.Answers;
import com.veltevik.mathpractice.incorrectanswers.answermakers.AnswerMaker;
import com.veltevik.mathpractice.math.AnswerPosition;
import com.veltevik.mathpractice.math.MathExercise;
import com.veltevik.mathpractice.math.MathExerciseCoefficients;
import com.veltevik.mathpractice.math.QuestionWithAnswers;
import com.veltevik.mathpractice.math.ReviewableIncorrectQWA;
import com.veltevik.mathpractice.utils.MiscMethods;
import com.veltevik.mathpractice.utils.RandomNumberGenerator;
import com.veltevik.mathpracticefractions.math.FractionsCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ReviewAndPlayGamesTest {

    /**
     * The private preferences file in which the outbox keeps each category's achievement flag and
     * pending score.
     */
    private static final String OUTBOX_PREFS = "com.veltevik.mathpractice.PREFERENCE_FILE_KEY";

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void clearGamesService() {
        // The Games collections are static, so without this clearing one test's unlocks and scores
        // would leak into the next.
        Games.Achievements.unlockedIds.clear();
        Games.Leaderboards.submittedScores.clear();
    }

    /** The extras PlayActivity sends at the end of a game. */
    private Intent reviewIntent(long millis, int questions, int right, ReviewableIncorrectQWA... wrong) {
        // Time in ms goes under "p9", the question count under "p10", the right count under "p11"
        // and the wrong answers, possibly none, as a parcelable list under "p5".
        return new Intent(app, ReviewActivity.class).putExtra("p9", millis).putExtra("p10", questions)
                .putExtra("p11", right).putParcelableArrayListExtra("p5", new ArrayList<>(Arrays.asList(wrong)));
    }

    private ReviewActivity review(FractionsCategory category, long millis, int questions, int right,
                                  ReviewableIncorrectQWA... wrong) {
        // The intent carries no category, so it is put into shared preferences under "m2" before
        // the screen is built.
        MiscMethods.putIntIntoSharedPrefs(app, "m2", category.getCategoryID());
        return show(ReviewActivity.class, reviewIntent(millis, questions, right, wrong));
    }

    private static <T extends Activity> T show(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling the main looper one second lets work the screen posts during setup run before the
        // test reads its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** A wrong answer to a real question of the category, made as the play screen makes them. */
    private static ReviewableIncorrectQWA wrongAnswer(FractionsCategory category, int bucket) {
        // Seeding Random with the bucket makes each call with the same category and bucket build
        // the same question.
        RandomNumberGenerator rng = RandomNumberGenerator.createStandardJavaRandomNumberGenerator(new Random(bucket));
        // The bucket is also the value handed to generateMathExercise, so it picks the exercise
        // too.
        MathExercise exercise = category.generateMathExercise(bucket, rng);
        MathExerciseCoefficients coefficients = exercise.generateBaseExerciseCoefficients(rng);
        // Some exercises may return no base coefficients; only non-null ones get a base answer
        // computed, and the null is still passed on.
        if (coefficients != null) {
            coefficients.calculateBaseAnswer();
        }
        exercise.setBaseCoefficients(rng, coefficients);
        AnswerMaker answerMaker = exercise.getAnswerMaker();
        answerMaker.setRandom(rng);
        Answers answers = answerMaker.createAnswers();
        answers.generateAndSetIncorrectAnswers();
        QuestionWithAnswers qwa = new QuestionWithAnswers(rng, exercise.getQuestionString(), answers,
                exercise.getMathExerciseDisplay(), exercise.getReviewableConversionToJQMath());
        // The recorded wrong answer is always a position other than the correct one: SOUTHEAST
        // when the correct one is NORTHWEST, else NORTHWEST.
        return new ReviewableIncorrectQWA(qwa, qwa.correctAnswerPosition == AnswerPosition.NORTHWEST
                ? AnswerPosition.SOUTHEAST : AnswerPosition.NORTHWEST);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the message of the latest dialog, or null if none has been shown; a dialog from an
     * earlier click still counts as latest, which is why the games test resets the shadow before
     * checking for none.
     */
    private static String alertAfterClicking(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert == null ? null : shadowOf(alert).getMessage().toString();
    }

    private SharedPreferences outboxPrefs() {
        return app.getSharedPreferences(OUTBOX_PREFS, Context.MODE_PRIVATE);
    }

    @Test
    public void statsShowTimeRecordAndAnswerCounts() {
        // No record is stored yet, so 12500 ms becomes the first record, shown as 12.500 seconds.
        ReviewActivity first = review(FractionsCategory.ADDITION, 12500, 10, 10);
        assertEquals("Time: 12.500 seconds\n\nNew record!", text(first, R.id.rw_game_stats_record_info).trim());
        assertEquals("Questions: 10\n\nCorrect answers: 10", text(first, R.id.rw_game_stats_answers_info).trim());
        assertEquals("No incorrect answers", text(first, R.id.rw_game_stats_incorrect_answers_text_view).trim());

        // 11000 ms beats the 12500 ms record by 1500 ms, printed as 1.500 seconds; the record is
        // now 11000.
        ReviewActivity faster = review(FractionsCategory.ADDITION, 11000, 11, 10,
                wrongAnswer(FractionsCategory.ADDITION, 1));
        assertEquals("Time: 11.000 seconds\n\nNew record!\n\nOld record beaten by 1.500 seconds!",
                text(faster, R.id.rw_game_stats_record_info).trim());
        assertEquals("1 incorrect answer", text(faster, R.id.rw_game_stats_incorrect_answers_text_view).trim());

        // 11250 ms against the 11000 ms record is 250 ms slower, so no new record and the gap
        // shows as 0.250 seconds.
        ReviewActivity slower = review(FractionsCategory.ADDITION, 11250, 13, 10,
                wrongAnswer(FractionsCategory.ADDITION, 1), wrongAnswer(FractionsCategory.ADDITION, 2),
                wrongAnswer(FractionsCategory.ADDITION, 3));
        assertEquals("Time: 11.250 seconds\n\nYou were 0.250 seconds slower than your record",
                text(slower, R.id.rw_game_stats_record_info).trim());
        assertEquals("Questions: 13\n\nCorrect answers: 10", text(slower, R.id.rw_game_stats_answers_info).trim());
        // The wrong count comes from the size of the "p5" list, singular for one and plural for
        // three.
        assertEquals("3 incorrect answers", text(slower, R.id.rw_game_stats_incorrect_answers_text_view).trim());
    }

    @Test
    public void solutionsShowCongratulationsOrEachWrongAnswerWithTheEndSound() {
        ReviewActivity perfect = review(FractionsCategory.ADDITION, 9000, 10, 10);
        // With no wrong answers the solutions show the congratulations text three times over a
        // rating drawable, and the WebView stays hidden.
        perfect.findViewById(R.id.rw_game_stats_incorrect_answers_image_button).performClick();
        // The idle lets work the click posts run before the solution views are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String congrats = perfect.getString(R.string.rs_congratulations);
        TextView congratsView = (TextView) perfect.findViewById(R.id.sol_solution_textview);
        assertEquals(congrats + "\n\n" + congrats + "\n\n" + congrats, congratsView.getText().toString());
        // Index 1 of the compound drawables is the top one, so the rating image sits above the
        // text.
        Drawable rating = congratsView.getCompoundDrawables()[1];
        assertNotNull(rating);
        assertEquals(R.drawable.aas_rating, shadowOf(rating).getCreatedFromResId());
        assertEquals(View.GONE, perfect.findViewById(R.id.sol_solution_webview).getVisibility());
        // A perfect game must end with the marimba chord, never the failure sound.
        assertEndSound(perfect, R.raw.music_marimba_chord, R.raw.mission_fail);

        ReviewableIncorrectQWA wrong1 = wrongAnswer(FractionsCategory.ADDITION, 1);
        // The second wrong answer comes from another category, yet the review shows both under the
        // ADDITION category stored next.
        ReviewableIncorrectQWA wrong2 = wrongAnswer(FractionsCategory.SUBTRACTION, 2);
        MiscMethods.putIntIntoSharedPrefs(app, "m2", FractionsCategory.ADDITION.getCategoryID());
        // The controller is kept so the screen can be destroyed at the end and the sound pool's
        // release checked.
        ActivityController<ReviewActivity> failedController =
                Robolectric.buildActivity(ReviewActivity.class, reviewIntent(9000, 12, 10, wrong1, wrong2)).setup();
        ReviewActivity failed = failedController.get();
        failed.findViewById(R.id.rw_game_stats_incorrect_answers_image_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView solutionPage = (WebView) failed.findViewById(R.id.sol_solution_webview);
        // The WebView loads nothing here, so the client's page-finished callback is called by
        // hand; the assertion below shows the view is made visible by it.
        solutionPage.getWebViewClient().onPageFinished(solutionPage, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, solutionPage.getVisibility());
        // drawn over the text view
        ViewGroup frame = (ViewGroup) solutionPage.getParent();
        assertSame(solutionPage, frame.getChildAt(frame.getChildCount() - 1));
        // The HTML handed to loadDataWithBaseURL is checked, not rendered output.
        String page = shadowOf(solutionPage).getLastLoadDataWithBaseURL().data;
        for (ReviewableIncorrectQWA wrong : Arrays.asList(wrong1, wrong2)) {
            // Each wrong answer must differ from its correct one, or the block below would not
            // prove the wrong one is shown.
            assertFalse(wrong.actualIncorrectAnswer.equals(wrong.correctAnswer));
            // Each answer contributes a question, your-answer and correct-answer block, each value
            // wrapped in the large-font math markup, with the labels taken from string resources.
            String expected = failed.getString(R.string.rs_question) + ": <br><br>$$\\cl\"large-font\" {" + wrong.question
                    + "} $$<br><hr><br>" + failed.getString(R.string.rs_your_answer) + ": <br><br>$$\\cl\"large-font\" {"
                    + wrong.actualIncorrectAnswer + "} $$<br>" + failed.getString(R.string.rs_correct_answer)
                    + ": <br><br>$$\\cl\"large-font\" {" + wrong.correctAnswer + "} $$";
            assertTrue(page, page.contains(expected));
        }
        SoundPool soundPool = assertEndSound(failed, R.raw.mission_fail, R.raw.music_marimba_chord);
        // Pausing, stopping and destroying the review must release the solution fragment's sound
        // pool.
        failedController.pause().stop().destroy();
        // released: PlayerBase's PLAYER_STATE_RELEASED
        assertEquals(0, (int) ReflectionHelpers.getField(soundPool, "mState"));
    }

    /** The sound is played once it has loaded, which here is after the solutions show. */
    private static SoundPool assertEndSound(ReviewActivity review, int played, int notPlayed) {
        // The solution fragment sits in the review's fragment container and keeps its pool in a
        // private field read by reflection.
        SolutionFragment solution = (SolutionFragment) review.getFragmentManager()
                .findFragmentById(R.id.rw_fragment_container);
        SoundPool soundPool = ReflectionHelpers.getField(solution, "soundPool");
        // Nothing plays before the load is reported; notifying the load of the expected sound must
        // trigger exactly one playback, and the other sound never plays.
        assertFalse(shadowOf(soundPool).wasResourcePlayed(played));
        shadowOf(soundPool).notifyResourceLoaded(played, true);
        assertEquals(1, shadowOf(soundPool).getResourcePlaybacks(played).size());
        assertFalse(shadowOf(soundPool).wasResourcePlayed(notPlayed));
        return soundPool;
    }

    @Test
    public void newRecordIsStoredAndShownOnTheCategoryRowWhenTheListResumes() {
        // The list is opened and a row tapped first, then paused and stopped as if the play and
        // review screens covered it.
        ActivityController<MainActivity> mainController =
                Robolectric.buildActivity(MainActivity.class, MainActivityTest.launcherIntent()).setup();
        MainActivity main = mainController.get();
        ListView list = main.getListView();
        int position = FractionsCategory.COMPARISON.ordinal();
        shadowOf(list).performItemClick(position);
        mainController.pause().stop();

        review(FractionsCategory.COMPARISON, 12500, 10, 10);
        // 13000 ms is slower than the stored 12500 ms, so the record stays at 12500.
        review(FractionsCategory.COMPARISON, 13000, 10, 10);
        assertEquals(12500L, MiscMethods.getLongFromSharedPrefs(app, FractionsCategory.COMPARISON.timeKey, 0));

        // Coming back to the list must refresh its rows from the stored record.
        mainController.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row views are children indexed from the first visible position, not by adapter position.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        TextView record = (TextView) row.findViewById(R.id.category_record);
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(main.getString(R.string.rs_current_record) + " 12.500 " + main.getString(R.string.rgs_seconds),
                record.getText().toString());
    }

    @Test
    public void replayRestartsTheSameCategoryAndBackFromTheReviewReturnsToTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivityTest.launcherIntent()).setup().get();
        // ADDITION is tapped so its ID can be checked again on the replay intent.
        shadowOf(main.getListView()).performItemClick(FractionsCategory.ADDITION.ordinal());
        ShadowActivity.IntentForResult toPlay = shadowOf(main).getNextStartedActivityForResult();

        ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class, toPlay.intent).setup();
        // The play screen is driven through a whole game until it starts the review for result.
        Intent toReview = playUntilReview(play);
        ReviewActivity review = show(ReviewActivity.class, toReview);
        // Replay makes the review finish with RESULT_OK; each screen below passes that result on
        // to the one that started it.
        review.findViewById(R.id.rw_replay_button).performClick();
        assertTrue(review.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        shadowOf(play.get()).receiveResult(toReview, Activity.RESULT_OK, null);
        assertTrue(play.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(play.get()).getResultCode());

        // The list answers an OK from the play screen by starting a new game of the same category
        // with the same request code.
        shadowOf(main).receiveResult(toPlay.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult replay = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PlayActivity.class.getName(), replay.intent.getComponent().getClassName());
        assertEquals(FractionsCategory.ADDITION.getCategoryID(), replay.intent.getIntExtra("m2", 0));
        assertEquals(toPlay.requestCode, replay.requestCode);

        ActivityController<PlayActivity> replayed = Robolectric.buildActivity(PlayActivity.class, replay.intent).setup();
        Intent toSecondReview = playUntilReview(replayed);
        ReviewActivity secondReview = show(ReviewActivity.class, toSecondReview);
        // Back finishes the review without RESULT_OK; its result code is forwarded to the play
        // screen as is.
        secondReview.onBackPressed();
        assertTrue(secondReview.isFinishing());
        shadowOf(replayed.get()).receiveResult(toSecondReview, shadowOf(secondReview).getResultCode(), null);
        // The play screen is brought back to the front before its finishing is checked, as it
        // would be when the review closes.
        replayed.restart().resume();
        assertTrue(replayed.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(replayed.get()).getResultCode());
        // A cancelled game must not start another one, and the list itself stays open.
        shadowOf(main).receiveResult(replay.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertFalse(main.isFinishing());
    }

    /**
     * Plays a game on the play screen, answering NW, NE, SW, SE in turn, until it starts the
     * review; then the play screen is stopped as the review covers it. Plays the host's "page
     * finished" for each WebView, which loads nothing here.
     */
    private static Intent playUntilReview(ActivityController<PlayActivity> play) {
        // An identity-based set, so each WebView object is called back once however its equals
        // behaves.
        Set<WebView> webViews = Collections.newSetFromMap(new IdentityHashMap<WebView, Boolean>());
        // At most 400 answers; the loop ends as soon as a started activity is queued, and peek
        // leaves it queued for the read below.
        for (int answer = 0; answer < 400 && shadowOf(play.get()).peekNextStartedActivityForResult() == null; answer++) {
            finishPageLoads(play.get().getWindow().getDecorView(), webViews);
            // Five idle seconds let delayed work on the main looper run before the next answer is
            // given.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Positions are taken from AnswerPosition.values() in turn by answer mod 4; answer 5,
            // for example, picks values()[1].
            play.get().onAnswerButtonClicked(AnswerPosition.values()[answer % 4]);
        }
        Intent toReview = shadowOf(play.get()).getNextStartedActivityForResult().intent;
        // Stopped as the review would cover it, so the caller can later restart it as a background
        // screen.
        play.pause().stop();
        return toReview;
    }

    private static void finishPageLoads(View view, Set<WebView> webViews) {
        // Set.add returns false for a WebView already handled, so its callbacks are never replayed
        // on later calls.
        if (view instanceof WebView && webViews.add((WebView) view)) {
            WebView webView = (WebView) view;
            // Runs the shadow's success callbacks; onPageFinished is then called by hand only for
            // views that were given data through loadDataWithBaseURL.
            shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
            if (shadowOf(webView).getLastLoadDataWithBaseURL() != null) {
                webView.getWebViewClient().onPageFinished(webView, null);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPageLoads(((ViewGroup) view).getChildAt(i), webViews);
            }
        }
    }

    @Test
    public void playGamesScreenSignsInAndOpensAchievementsAndLeaderboards() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivityTest.launcherIntent()).setup().get();
        // The Play Games screen is reached from the list's menu and started for result.
        shadowOf(main).clickMenuItem(R.id.mi_google_play_games);
        GooglePlayGamesActivity games = show(GooglePlayGamesActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent);

        // Two rounds show that signing out restores the full signed-out behaviour.
        for (int round = 0; round < 2; round++) {
            assertEquals(games.getString(R.string.g_sign_in), text(games, R.id.google_plus_sign_button));
            assertEquals(games.getString(R.string.g_sign_in_why), text(games, R.id.google_plus_info_text_view));
            // Signed out, both entries only raise an alert and start nothing.
            assertEquals(games.getString(R.string.g_achievements_not_available),
                    alertAfterClicking(games, R.id.clickable_achievements));
            assertEquals(games.getString(R.string.g_leaderboards_not_available),
                    alertAfterClicking(games, R.id.clickable_leadeboards));
            assertNull(shadowOf(games).getNextStartedActivityForResult());

            // The button toggles sign-in; its label and the info text flip at once.
            games.findViewById(R.id.google_plus_sign_button).performClick();
            assertEquals(games.getString(R.string.g_sign_out), text(games, R.id.google_plus_sign_button));
            assertEquals(games.getString(R.string.g_you_are_signed_in), text(games, R.id.google_plus_info_text_view));
            // Clearing old dialogs lets the null check below prove that signed-in clicks raise
            // none.
            ShadowAlertDialog.reset();
            games.findViewById(R.id.clickable_achievements).performClick();
            // Signed in, each entry starts the Play Games intent for achievements or for all
            // leaderboards.
            assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
                    shadowOf(games).getNextStartedActivityForResult().intent.getAction());
            games.findViewById(R.id.clickable_leadeboards).performClick();
            assertEquals("com.google.android.gms.games.SHOW_ALL_LEADERBOARDS",
                    shadowOf(games).getNextStartedActivityForResult().intent.getAction());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            // Signing out readies the next round.
            games.findViewById(R.id.google_plus_sign_button).performClick();
        }
    }

    @Test
    public void signedOutGamesWaitInTheOutboxUntilSignInOnThePlayGamesScreen() {
        // Three reviews while signed out: SUBTRACTION at 20000 ms, then ADDITION at 15000 ms and a
        // slower 16000 ms.
        review(FractionsCategory.SUBTRACTION, 20000, 10, 10);
        review(FractionsCategory.ADDITION, 15000, 10, 10);
        ReviewActivity slower = review(FractionsCategory.ADDITION, 16000, 10, 10);

        // Only the played categories get an outbox flag, and ADDITION holds 15000 rather than the
        // later 16000; other categories read the defaults false and 0.
        for (FractionsCategory category : FractionsCategory.values()) {
            boolean played = category == FractionsCategory.SUBTRACTION || category == FractionsCategory.ADDITION;
            assertEquals(category.name(), played, outboxPrefs().getBoolean(category.achievementKey, false));
            long expectedScore = category == FractionsCategory.SUBTRACTION ? 20000 : category == FractionsCategory.ADDITION ? 15000 : 0;
            assertEquals(category.name(), expectedScore, outboxPrefs().getLong(category.leaderboardKey, 0));
        }
        // Nothing reaches the Games service while signed out.
        assertTrue(Games.Achievements.unlockedIds.isEmpty());

        // The review's games button opens the Play Games screen for result; signing in there sends
        // the whole outbox.
        slower.findViewById(R.id.rw_google_play_games_button).performClick();
        GooglePlayGamesActivity games = show(GooglePlayGamesActivity.class,
                shadowOf(slower).getNextStartedActivityForResult().intent);
        games.findViewById(R.id.google_plus_sign_button).performClick();

        // Each played category unlocks its own master achievement and submits its outbox score to
        // its own leaderboard.
        assertEquals(new HashSet<>(Arrays.asList(app.getString(R.string.achievement_fraction_subtraction_master),
                app.getString(R.string.achievement_fraction_addition_master))), Games.Achievements.unlockedIds);
        Map<String, Long> scores = new HashMap<>();
        scores.put(app.getString(R.string.leaderboard_fraction_subtraction), 20000L);
        scores.put(app.getString(R.string.leaderboard_fraction_addition), 15000L);
        assertEquals(scores, Games.Leaderboards.submittedScores);
        assertSavedOutboxEmpty();
    }

    @Test
    public void eachCategoryReachesItsOwnAchievementAndLeaderboardWhenSignedInBefore() {
        // Marking sign-in as wanted beforehand makes each review send straight to the Games
        // service.
        app.getSharedPreferences("com.veltevik.basegameutils.BaseGameActivity", Context.MODE_PRIVATE).edit()
                .putBoolean("sign_in_wanted", true).commit();
        // In FractionsCategory order: the achievement and the leaderboard of each category.
        int[][] expected = {
                {R.string.achievement_fraction_simplification_master, R.string.leaderboard_fraction_simplification},
                {R.string.achievement_fraction_comparison_master, R.string.leaderboard_fraction_comparison},
                {R.string.achievement_fraction_conversion_master, R.string.leaderboard_fractions_decimal_numbers_and_percents},
                {R.string.achievement_improper_fraction_conversion_master, R.string.leaderboard_improper_fractions_and_mixed_numbers},
                {R.string.achievement_fraction_addition_master, R.string.leaderboard_fraction_addition},
                {R.string.achievement_fraction_subtraction_master, R.string.leaderboard_fraction_subtraction},
                {R.string.achievement_fraction_multiplication_candidate_master, R.string.leaderboard_simple_fraction_multiplication},
                {R.string.achievement_fraction_multiplication_master, R.string.leaderboard_advanced_fraction_multiplication},
                {R.string.achievement_fraction_division_master, R.string.leaderboard_fraction_division},
                {R.string.achievement_fraction_equations_master, R.string.leaderboard_fraction_equations},
                {R.string.achievement_fraction_inequalities_master, R.string.leaderboard_fraction_inequalities},
                {R.string.achievement_fractions_grandmaster, R.string.leaderboard_fraction_mix},
        };
        for (FractionsCategory category : FractionsCategory.values()) {
            // Cleared per category so each check sees only that review's unlock and score.
            clearGamesService();
            // Distinct times, 7000 ms for the first category up to 7011 ms for the twelfth, tie
            // each submitted score to its category.
            long time = 7000 + category.ordinal();
            review(category, time, 10, 10);
            assertEquals(category.name(), Collections.singleton(app.getString(expected[category.ordinal()][0])),
                    Games.Achievements.unlockedIds);
            assertEquals(category.name(), Collections.singletonMap(app.getString(expected[category.ordinal()][1]), time),
                    Games.Leaderboards.submittedScores);
            // A direct send must leave nothing behind in the stored outbox.
            assertSavedOutboxEmpty();
        }
    }

    private void assertSavedOutboxEmpty() {
        // A fresh outbox loaded from local storage shows what was persisted, not what a live
        // screen holds.
        FractionsAccomplishmentsOutbox saved = new FractionsAccomplishmentsOutbox();
        saved.loadLocal(app);
        assertTrue(saved.isEmpty());
    }
}
