/*
 * Drives the fractions PlayActivity under Robolectric through whole games and lifecycle changes,
 * advancing the main looper by hand. Helpers stand in for the WebView host by firing
 * onPageFinished once per new page, read the question on display through reflection, and tap
 * answers through whichever fragment shows them in the answer container. The tests check the
 * result intent sent to ReviewActivity, the progress circles, that a question survives pause,
 * recreation and screen-off, that the bucket sequence never repeats a value back to back, and that
 * generated questions carry four distinct answers, with ADDITION and SIMPLIFICATION answers
 * checked by exact fraction arithmetic.
 */
package com.veltevik.mathpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.veltevik.mathpractice.math.AnswerPosition;
import com.veltevik.mathpractice.math.QuestionWithAnswers;
import com.veltevik.mathpractice.math.ReviewableIncorrectQWA;
import com.veltevik.mathpracticefractions.PlayActivity;
import com.veltevik.mathpracticefractions.R;
import com.veltevik.mathpracticefractions.ReviewActivity;
import com.veltevik.mathpracticefractions.math.FractionsCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The play screen as the list starts it: questions, answers, progress, and the game's end.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /** The page load each WebView was last told had finished. */
    private final Map<WebView, Object> finishedLoads = new IdentityHashMap<>();

    /**
     * Advances the main looper's clock by millis and runs the tasks that fall due, so the
     * activity's timed steps happen only when a test calls this.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * setup runs create, start, post-create, resume and visible, so the countdown is already under
     * way on return; the category travels as its ID under the m2 extra.
     */
    private static ActivityController<PlayActivity> start(FractionsCategory category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("m2", category.getCategoryID());
        return Robolectric.buildActivity(PlayActivity.class, intent).setup();
    }

    /** Plays the host's part: each WebView given a new page is told it has finished loading. */
    private void finishPageLoads(View view) {
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            Object load = shadowOf(webView).getLastLoadDataWithBaseURL();
            // The map compares loads by identity per WebView, so a page already reported is not
            // finished twice, while a WebView given new data gets exactly one onPageFinished.
            if (load != null && finishedLoads.put(webView, load) != load) {
                shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
            }
        } else if (view instanceof ViewGroup) {
            // Recurses depth-first through the whole tree, so WebViews at any depth under the
            // decor view are reached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Lets the pages load and returns the question then on display. */
    private QuestionWithAnswers nextQuestion(PlayActivity activity) {
        finishPageLoads(activity.getWindow().getDecorView());
        // answer pages report themselves ready two seconds after loading
        idle(2500);
        DisplayableQWA onDisplay =
                ReflectionHelpers.getField(activity, "currentDisplayableQuestionWithAnswersOnDisplay");
        assertNotNull(onDisplay.qwa.correctAnswerPosition);
        return onDisplay.qwa;
    }

    /** Taps an answer where it shows: on a button, or on the layout around its page. */
    private static void tap(PlayActivity activity, AnswerPosition position) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            // Only the visible fragment in the answer container is tapped, since a button fragment
            // and a WebView fragment can both sit there with one hidden.
            if (fragment.getId() == R.id.answer_views_container && !fragment.isHidden()) {
                // Example: SOUTHEAST on a button fragment gives answer_southeast_button; on the
                // other kind it gives answer_southeast_relativelayout.
                String name = "answer_" + position.name().toLowerCase()
                        + (fragment instanceof AnswerButtonsFragment ? "_button" : "_relativelayout");
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                fragment.getView().findViewById(id).performClick();
                // The short wait lets work posted by the click run before the caller checks
                // anything.
                idle(100);
                return;
            }
        }
        fail("No answers on display");
    }

    private static AnswerPosition wrongPosition(QuestionWithAnswers qwa) {
        // Any position but the correct one is wrong: NORTHWEST, unless that is the correct one,
        // then SOUTHEAST.
        return qwa.correctAnswerPosition == AnswerPosition.NORTHWEST ? AnswerPosition.SOUTHEAST : AnswerPosition.NORTHWEST;
    }

    private static boolean circleShows(PlayActivity activity, int circle) {
        // Circles are looked up by name from level_circle_1 on; after n right answers circle n is
        // expected to show.
        int id = activity.getResources().getIdentifier("level_circle_" + circle, "id", activity.getPackageName());
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aGameRunsToTheReviewWithItsWrongAnswerAndPenalty() {
        ActivityController<PlayActivity> controller = start(FractionsCategory.ADDITION);
        PlayActivity activity = controller.get();
        // 3.5 s covers the countdown before the first question appears.
        idle(3500);
        QuestionWithAnswers missed = nextQuestion(activity);
        // Taken after the first question shows, so the span measured from here can only be shorter
        // than the game's own time, which keeps the time check one-sided.
        long timerStart = System.currentTimeMillis();
        AnswerPosition wrong = wrongPosition(missed);
        tap(activity, wrong);
        // One wrong tap before this loop and ten right ones in it make eleven taps, ten right: the
        // 11 and 10 the intent extras are checked for below.
        for (int answer = 1; answer <= 10; answer++) {
            tap(activity, nextQuestion(activity).correctAnswerPosition);
            // the tenth ends the game, whose spin clears the circles
            assertTrue("circle " + answer, answer == 10 || circleShows(activity, answer));
        }
        // A category other than MIX gets the normal progress fragment under tag p8.
        assertTrue(activity.getFragmentManager().findFragmentByTag("p8") instanceof ProgressFragmentNormal);
        long gameEnd = System.currentTimeMillis();
        // 1.5 s lets the closing spin end and the review activity start.
        idle(1500);

        // The review is started for a result, and this call takes that start off the shadow's
        // queue.
        ShadowActivity.IntentForResult review = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ReviewActivity.class.getName(), review.intent.getComponent().getClassName());
        assertEquals(11, review.intent.getIntExtra("p10", 0));
        assertEquals(10, review.intent.getIntExtra("p11", 0));
        ArrayList<ReviewableIncorrectQWA> wrongAnswers = review.intent.getParcelableArrayListExtra("p5");
        assertEquals(1, wrongAnswers.size());
        assertEquals(missed.question, wrongAnswers.get(0).question);
        assertEquals(missed.getAnswerAtPosition(wrong), wrongAnswers.get(0).actualIncorrectAnswer);
        // With, say, 40,000 ms measured, the time extra checked next must be at least 40,000 −
        // 1,000 + 5,000 = 44,000 ms.
        assertEquals(missed.getCorrectAnswer(), wrongAnswers.get(0).correctAnswer);
        // the game's time, less the closing spin, plus the 5 s penalty
        assertTrue(review.intent.getLongExtra("p9", 0) >= gameEnd - timerStart - 1000 + 5000);

        // The SoundPool is read before the activity is torn down, so its state can still be
        // inspected after destroy.
        SoundPool sounds = ReflectionHelpers.getField(activity.getFragmentManager().findFragmentByTag("p8"), "soundPool");
        controller.pause().stop().destroy();
        // released: PlayerBase's PLAYER_STATE_RELEASED
        assertEquals(0, (int) ReflectionHelpers.getField(sounds, "mState"));
    }

    @Test
    public void aQuestionThatLoadedWhileTheScreenWasOffShowsWhenItComesBack() {
        ActivityController<PlayActivity> controller = start(FractionsCategory.ADDITION);
        PlayActivity activity = controller.get();
        idle(3500);
        QuestionWithAnswers question = nextQuestion(activity);
        // the four questions loaded first are answered before the fifth has loaded
        for (int answer = 1; answer <= 4; answer++) {
            // The click handler is called directly with no idle between calls, so no page gets a
            // load-finished event meanwhile.
            activity.onAnswerButtonClicked(question.correctAnswerPosition);
            question = ((DisplayableQWA) ReflectionHelpers.getField(activity,
                    "currentDisplayableQuestionWithAnswersOnDisplay")).qwa;
        }
        // The fifth question's pages finish while the activity is paused; after resume it must
        // come on display, which nextQuestion checks.
        controller.pause();
        finishPageLoads(activity.getWindow().getDecorView());
        idle(2500);
        controller.resume();
        nextQuestion(activity);
    }

    @Test
    public void noBucketRepeatsWhereOneSequenceEndsAndTheNextBegins() {
        // previous starts at 0, so a first bucket of 0 would also fail the check.
        Object queue = ReflectionHelpers.getField(start(FractionsCategory.COMPARISON).get(), "displayableQWAManager");
        int previous = 0;
        for (int i = 0; i < 300; i++) {
            int bucket = ReflectionHelpers.callInstanceMethod(queue, "getNextBucket");
            assertNotEquals(previous, bucket);
            previous = bucket;
        }
    }

    @Test
    public void theMixNeedsThirtyRightAnswersOnTheGrandProgress() {
        PlayActivity activity = start(FractionsCategory.MIX).get();
        idle(3500);
        // MIX puts the grand progress fragment under the same tag.
        assertTrue(activity.getFragmentManager().findFragmentByTag("p8") instanceof ProgressFragmentGrand);
        for (int answer = 1; answer <= 30; answer++) {
            // No review may start before the thirtieth right answer.
            assertNull(shadowOf(activity).peekNextStartedActivityForResult());
            tap(activity, nextQuestion(activity).correctAnswerPosition);
            assertTrue("circle " + answer, answer == 30 || circleShows(activity, answer));
        }
        idle(1500);
        assertEquals(30, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("p11", 0));
    }

    @Test
    public void aRightAnswerAfterAPauseCounts() {
        ActivityController<PlayActivity> controller = start(FractionsCategory.DIVISION);
        // the screen turns during the countdown
        idle(1000);
        // recreate during the countdown replaces the activity, so controller.get() is read again
        // after it.
        controller.recreate();
        PlayActivity activity = controller.get();
        idle(3500);
        QuestionWithAnswers question = nextQuestion(activity);
        // the screen goes off and on again
        controller.pause().stop().restart().start().resume();
        idle(100);
        DisplayableQWA onDisplay =
                ReflectionHelpers.getField(activity, "currentDisplayableQuestionWithAnswersOnDisplay");
        assertSame(question, onDisplay.qwa);
        tap(activity, question.correctAnswerPosition);
        assertTrue(circleShows(activity, 1));
        // A right tap after the pause must not be booked among the wrong answers.
        ArrayList<ReviewableIncorrectQWA> wrongAnswers = ReflectionHelpers.getField(activity, "reviewableIncorrectQWAs");
        assertTrue(wrongAnswers.isEmpty());
    }

    /** A sum of fractions such as "1 / 8 + 1 / 16", or one fraction, as {numerator, denominator}. */
    private static long[] sumOf(String question) {
        // Adds terms by cross-multiplying without reducing: 1/8 + 1/16 gives 1/8 after the first
        // term, then (1·16 + 1·8)/(8·16) = 24/128.
        long numerator = 0, denominator = 1;
        for (String term : question.split("\\+")) {
            String[] parts = term.split("/");
            long n = Long.parseLong(parts[0].trim()), d = Long.parseLong(parts[1].trim());
            numerator = numerator * d + n * denominator;
            denominator *= d;
        }
        return new long[]{numerator, denominator};
    }

    /** An answer page's number, e.g. \id "whole-part" {1} 3 / 8 or 3/8, as {numerator, denominator}. */
    private static long[] valueOf(String answer) {
        // Example: {1} 3 / 8 gives whole part 1 and rest " 3 / 8", so (1·8 + 3)/8 = 11/8.
        Matcher whole = Pattern.compile("\\{(\\d+)\\}(.*)").matcher(answer);
        long wholePart = 0;
        if (whole.find()) {
            wholePart = Long.parseLong(whole.group(1));
            answer = whole.group(2);
        }
        // A bare whole number such as {2} leaves an empty rest, read as 0/1, giving 2/1.
        long[] fraction = answer.trim().isEmpty() ? new long[]{0, 1} : sumOf(answer);
        return new long[]{wholePart * fraction[1] + fraction[0], fraction[1]};
    }

    @Test
    public void eachCategoryAsksWithFourDistinctAnswers() {
        for (FractionsCategory category : FractionsCategory.values()) {
            PlayActivity activity = start(category).get();
            Object queue = ReflectionHelpers.getField(activity, "displayableQWAManager");
            // createNextQWA is called directly, so 40 questions per category are drawn without
            // playing them.
            for (int i = 0; i < 40; i++) {
                QuestionWithAnswers qwa = ReflectionHelpers.callInstanceMethod(queue, "createNextQWA");
                String summary = category + ": " + qwa.question;
                assertNotNull(summary, qwa.correctAnswerPosition);
                assertEquals(summary, 4, new HashSet<String>(Arrays.asList(qwa.northwestAnswer,
                        qwa.northeastAnswer, qwa.southwestAnswer, qwa.southeastAnswer)).size());
                if (category == FractionsCategory.SIMPLIFICATION || category == FractionsCategory.ADDITION) {
                    long[] expected = sumOf(qwa.question), actual = valueOf(qwa.getCorrectAnswer());
                    // Fractions are compared by cross-multiplying, so an unreduced 24/128 matches
                    // 3/16: 24·16 = 384 = 3·128.
                    assertEquals(summary, expected[0] * actual[1], actual[0] * expected[1]);
                }
            }
            // Each activity is finished before the next category's activity starts.
            activity.finish();
        }
    }
}
