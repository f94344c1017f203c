/*
 * Runs one timed practice game for a chosen category and hands the result to a review screen.
 * Questions come from a DisplayableQWAManager queue; each one is shown either in the shared
 * question and answer-button fragments or in per-question web view fragments, and a new one is
 * shown only once its views have finished loading. Answer taps update the counters and the
 * progress fragment, and the game ends when the correct-answer count reaches the category's
 * requirement. Counters, the question on display, the incorrect answers and the web view fragment
 * tags are saved and restored across recreation, and onResume decides whether to start a new game
 * or redisplay the restored question.
 */
package com.veltevik.mathpractice;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.veltevik.mathpractice.display.MathRendering;
import com.veltevik.mathpractice.display.MathRenderingFontScale;
import com.veltevik.mathpractice.display.MathRenderingStrategy;
import com.veltevik.mathpractice.display.MathRenderingStrategy.AndroidViewType;
import com.veltevik.mathpractice.math.AnswerPosition;
import com.veltevik.mathpractice.math.Category;
import com.veltevik.mathpractice.math.QuestionWithAnswers;
import com.veltevik.mathpractice.math.ReviewableIncorrectQWA;
import com.veltevik.mathpractice.utils.Globs;
import com.veltevik.mathpractice.utils.MiscMethods;

import java.util.ArrayList;

/**
 * Abstract base for play screens. Subclasses supply the category lookup, the ad unit, the activity
 * used for ads and the intent that opens the matching review screen; this class receives the
 * pregame, loading and answer callbacks from its fragments.
 */
public abstract class BasePlayActivity extends Activity implements
        ProgressFragment.ProgressFragmentListener,
        QuestionWebViewFragment.Listener,
        AnswerButtonsFragment.OnAnswerButtonClickedListener,
        AnswerWebViewsFragment.OnAnswerWebViewClickedListener {
    /**
     * Tags used to find the three fixed fragments again after the activity is recreated.
     */
    static final String PROGRESS_FRAGMENT_TAG = "p8";

    static final String QUESTION_FRAGMENT_TAG = "p6";
    static final String ANSWER_FRAGMENT_TAG = "p7";

    /**
     * Intent extra keys read by the review screen.
     */
    static final String GAME_LENGTH = "p9";

    static final String TOTAL_QUESTIONS = "p10";
    static final String TOTAL_CORRECT_ANSWERS = "p11";

    /**
     * Clears only the list of incorrect answers; the counters and the game-over flag are left as
     * they are.
     */
    public void reset() {
        reviewableIncorrectQWAs.clear();
    }

    /**
     * Request code for the review screen; onActivityResult acts only on this code.
     */
    private static final int REPLAY_REQUEST_FROM_REVIEW_ACTIVITY = 6;
    private static final String QUESTION_COUNT = "p1";
    private static final String CORRECT_ANSWER_COUNT = "p2";
    private static final String CURRENT_QWA_ON_DISPLAY = "p3";
    private static final String IS_GAME_OVER = "p4";
    static final String REVIEWABLE_QWA_LIST = "p5";
    private static final String FRAGMENT_TAGS = "pl8";
    /**
     * Sentinel for currentQuestionCount meaning the pregame routine is still running and no
     * question has been dispatched yet.
     */
    private static final int GAME_NOT_STARTED = -1;

    /**
     * Incorrect answers with the position the player chose, passed to the review screen and saved
     * across recreation.
     */
    ArrayList<ReviewableIncorrectQWA> reviewableIncorrectQWAs;
    private Category category;
    private boolean isGameOver;
    private int currentQuestionCount;
    private int currentCorrectAnswerCount;
    private boolean isActivityActive;
    /**
     * Set while the head of the queue is still loading, so the ready callbacks and onResume know
     * to try displaying again.
     */
    private boolean isActivityWaitingForQWAFinishLoading;
    /**
     * Set once a question is dispatched and cleared on the first answer, so taps made before the
     * next question is shown do nothing.
     */
    private boolean isWaitingForAnswerToDispatchedQuestion;

    private DisplayableQWA currentDisplayableQuestionWithAnswersOnDisplay;
    private DisplayableQWA displayableQuestionWithAnswersAboutToBeDisplayed;
    /**
     * Question restored from saved state; it is used once in onResume and then cleared.
     */
    private QuestionWithAnswers savedQWAOnDisplay;
    private DisplayableQWAManager displayableQWAManager;

    private ProgressFragment progressFragment;
    private QuestionTextViewFragment questionTextViewFragment;
    private AnswerButtonsFragment answerButtonsFragment;

    private AdView adView;

    protected abstract Activity getConcretePlayActivity();

    protected abstract String getAddUnitId();

    protected abstract Category getCategoryByID(int categoryID);

    protected abstract Intent getIntentFromConcretePlayActivityToConcreteReviewActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance of a game that had already ended closes at once instead of
        // rebuilding the screen.
        isGameOver = savedInstanceState != null && savedInstanceState.getBoolean(IS_GAME_OVER);
        if (isGameOver)
            finish();
        else {
            setContentView(R.layout.pl_activity_play);

            // Starts with the empty placeholder, so code that reads the display modes or saves the
            // current question always has an object to read.
            currentDisplayableQuestionWithAnswersOnDisplay = DisplayableQWA.EMPTY_DQWA;

            if (savedInstanceState == null) {
                currentQuestionCount = GAME_NOT_STARTED;
                currentCorrectAnswerCount = 0;
                isGameOver = false;
                reviewableIncorrectQWAs = new ArrayList<ReviewableIncorrectQWA>();
            } else {
                // The saved count is lowered by one because redisplaying the restored question
                // goes through finalizeQuestionDispatching, which adds one again: a saved 3
                // becomes 2 here and 3 once the question is back on screen. A saved 0 or -1 is
                // kept as is.
                currentQuestionCount = savedInstanceState.getInt(QUESTION_COUNT);
                if (currentQuestionCount > 0)
                    currentQuestionCount--;
                currentCorrectAnswerCount = savedInstanceState.getInt(CORRECT_ANSWER_COUNT);
                savedQWAOnDisplay = savedInstanceState.getParcelable(CURRENT_QWA_ON_DISPLAY);
                reviewableIncorrectQWAs = savedInstanceState.getParcelableArrayList(REVIEWABLE_QWA_LIST);
            }

            FragmentManager fragmentManager = getFragmentManager();

            // The category comes from the launching intent, with 0 as the ID when the extra is
            // absent.
            category = getCategoryByID(getIntent().getIntExtra(BaseMainActivity.SELECTED_CATEGORY_ID, 0));

            displayableQWAManager = new DisplayableQWAManager();
            displayableQWAManager.initialSetup(category, fragmentManager);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


            // After recreation the fragment manager returns the fragments it re-attached, so new
            // ones are created and added only on a first start.
            progressFragment = (ProgressFragment) fragmentManager.findFragmentByTag(PROGRESS_FRAGMENT_TAG);
            if (progressFragment == null) {
                // The progress fragment type depends on how many correct answers the category
                // needs; any count other than the regular or mixed value is rejected with an
                // exception.
                int answerCount = category.getRequiredCorrectAnswerCount();
                if (answerCount == Globs.CORRECT_ANSWER_COUNT_FOR_REGULAR_CATEGORY)
                    progressFragment = new ProgressFragmentNormal();
                else if (answerCount == Globs.CORRECT_ANSWER_COUNT_FOR_MIXED_CATEGORY)
                    progressFragment = new ProgressFragmentGrand();
                else
                    throw new IllegalArgumentException("Unsupported answers count: " + answerCount);
                fragmentTransaction.add(R.id.pl_progress_fragment_container,
                        progressFragment, PROGRESS_FRAGMENT_TAG);
            }

            questionTextViewFragment =
                    (QuestionTextViewFragment) fragmentManager.findFragmentByTag(QUESTION_FRAGMENT_TAG);
            if (questionTextViewFragment == null) {
                questionTextViewFragment = new QuestionTextViewFragment();
                fragmentTransaction.add(R.id.question_view_container,
                        questionTextViewFragment, QUESTION_FRAGMENT_TAG);
            }

            answerButtonsFragment =
                    (AnswerButtonsFragment) fragmentManager.findFragmentByTag(ANSWER_FRAGMENT_TAG);
            if (answerButtonsFragment == null) {
                answerButtonsFragment = new AnswerButtonsFragment();
                fragmentTransaction.add(R.id.answer_views_container,
                        answerButtonsFragment, ANSWER_FRAGMENT_TAG);
            }

            // Web view fragments left from the previous instance are removed because the new
            // manager does not track them; the saved question is queued again in onResume instead.
            ArrayList<String> usedWebViewTags =
                    savedInstanceState == null ? null : savedInstanceState.getStringArrayList(FRAGMENT_TAGS);
            if (usedWebViewTags != null && usedWebViewTags.size() > 0) {
                for (String tag : usedWebViewTags) {
                    Fragment fragment = fragmentManager.findFragmentByTag(tag);
                    fragmentTransaction.remove(fragment);
                }
            }
            commitFragmentTransaction(fragmentTransaction);

            // Ads are set up only for categories that are not relatively short.
            if (!category.isRelativelyShort()) {
                adView = MiscMethods.setAdds(getConcretePlayActivity(), adView, getAddUnitId());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(QUESTION_COUNT, currentQuestionCount);
        outState.putInt(CORRECT_ANSWER_COUNT, currentCorrectAnswerCount);
        // When nothing is on display this stores the empty placeholder's question, which onResume
        // detects with isEmpty and answers by refilling the queue.
        outState.putParcelable(CURRENT_QWA_ON_DISPLAY, currentDisplayableQuestionWithAnswersOnDisplay.qwa);
        outState.putBoolean(IS_GAME_OVER, isGameOver);
        outState.putParcelableArrayList(REVIEWABLE_QWA_LIST, reviewableIncorrectQWAs);
        outState.putStringArrayList(FRAGMENT_TAGS, displayableQWAManager.getUsedWebViewTags());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Activity start and stop are reported to Google Analytics for each visible period.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the superclass call.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        isActivityActive = false;
        // A pregame routine interrupted by a pause is cancelled; onResume then starts the game
        // from the beginning.
        if (currentQuestionCount == GAME_NOT_STARTED)
            progressFragment.cancelPregameRoutine();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityActive = true;
        // Reached, for example, when returning from the review screen, since the game-over flag is
        // already set by then.
        if (isGameOver)
            finish();
        else {
            if (adView != null)
                MiscMethods.resumeOrRemoveAdd(this, adView);

            if (currentQuestionCount == GAME_NOT_STARTED) {
                // A game restored before its first question starts over, so the question saved
                // with it is not restored later.
                savedQWAOnDisplay = null;
                launchGame();
            } else {
                // savedQWAOnDisplay is non-null only right after a restore, and it is cleared
                // below; ordinary resumes after a pause skip this block and keep the question
                // already shown, or look again for the one that was loading.
                if (savedQWAOnDisplay != null) {
                    // The fragments on screen before the restart are not tracked by this fresh
                    // state, so the display starts as empty and the saved question is queued again.
                    currentDisplayableQuestionWithAnswersOnDisplay = DisplayableQWA.EMPTY_DQWA;
                    if (savedQWAOnDisplay.isEmpty())
                        displayableQWAManager.fillDQWAQueue();
                    else {
                        // The restored question gets a new displayable entry, so its web views are
                        // loaded again before it can be shown.
                        displayableQWAManager.createNewDisplayableQWAAndAddToList(savedQWAOnDisplay);
                    }
                    progressFragment.updateAllProgressCirclesUpTo(currentCorrectAnswerCount);
                    savedQWAOnDisplay = null;
                    startNextGameIteration();
                } else if (isActivityWaitingForQWAFinishLoading) {
                    // A ready report that came while paused was not acted on, so the head of
                    // the queue is checked again.
                    waitUntilQWAIsReadyAndDisplay();
                }
            }
        }
    }

    /**
     * Clears the progress circles, starts loading questions so they can finish during the pregame
     * routine, and then starts that routine; its end arrives through onPreGameRoutineFinished.
     */
    private void launchGame() {
        if (progressFragment != null)
            progressFragment.removeAllCircles();

        displayableQWAManager.fillDQWAQueue();

        progressFragment.launchPregameRoutine();
    }

    @Override
    public void onPreGameRoutineFinished() {
        progressFragment.removeAllCircles();
        startNextGameIteration();
    }

    /**
     * Every question, first or later, goes through the readiness check rather than being shown
     * directly.
     */
    private void startNextGameIteration() {
        waitUntilQWAIsReadyAndDisplay();
    }

    @Override
    public void onAnswerWebViewClicked(AnswerPosition answerPosition) {
        // Answers shown in web views are handled exactly like answer-button taps.
        onAnswerButtonClicked(answerPosition);
    }

    @Override
    public void onAnswerButtonClicked(AnswerPosition answerPosition) {
        boolean isCorrectAnswer = false;
        // A tap during the pregame routine skips the rest of it and requests the first question at
        // once.
        if (currentQuestionCount == GAME_NOT_STARTED) {
            progressFragment.cancelPregameRoutine();
            startNextGameIteration();
        } else if (isWaitingForAnswerToDispatchedQuestion) {
            // The flag is cleared before anything else, so one dispatched question is scored only
            // once.
            isWaitingForAnswerToDispatchedQuestion = false;
            isCorrectAnswer =
                    answerPosition == currentDisplayableQuestionWithAnswersOnDisplay.qwa.correctAnswerPosition;
            if (isCorrectAnswer) {
                currentCorrectAnswerCount++;
                progressFragment.animateCircle(currentCorrectAnswerCount);
            } else {
                progressFragment.animateAndPenaliseIncorrectAnswer();

                // Each wrong answer is stored with the chosen position for the review screen;
                // wrong answers do not end the game, they only add to this list.
                reviewableIncorrectQWAs.add(new ReviewableIncorrectQWA(
                        currentDisplayableQuestionWithAnswersOnDisplay.qwa, answerPosition));
            }

            // The game ends only when the correct count equals the requirement exactly; with a
            // requirement of 10, the tenth correct answer ends it whatever the number of wrong
            // ones.
            if (currentCorrectAnswerCount == category.getRequiredCorrectAnswerCount()) {
                onGameFinished();
            } else
                startNextGameIteration();
        }
    }

    private void onGameFinished() {
        // Setting the flag first makes later ready callbacks do nothing and makes onResume close
        // the activity.
        isGameOver = true;
        showEmptyQuestionAndAnswersViews();
        progressFragment.animateGameEnd();
    }

    @Override
    public void onGameEndAnimationFinished() {
        isActivityWaitingForQWAFinishLoading = false;
        Intent intent = getIntentFromConcretePlayActivityToConcreteReviewActivity();
        intent.putExtra(GAME_LENGTH, progressFragment.getGameTime());
        intent.putParcelableArrayListExtra(REVIEWABLE_QWA_LIST, reviewableIncorrectQWAs);
        intent.putExtra(TOTAL_CORRECT_ANSWERS, currentCorrectAnswerCount);
        int incorrectAnswerCount = reviewableIncorrectQWAs.size();
        // Total questions answered is derived as correct plus incorrect, for example 10 correct
        // and 3 wrong give 13.
        intent.putExtra(TOTAL_QUESTIONS, currentCorrectAnswerCount + incorrectAnswerCount);
        startActivityForResult(intent, REPLAY_REQUEST_FROM_REVIEW_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REPLAY_REQUEST_FROM_REVIEW_ACTIVITY) {
            // Only an OK result is passed back to the caller; on any other result the activity
            // stays, and onResume then finishes it because the game is over.
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /* called when a question web view has finished loading; if this activity is waiting for
        the next question to become ready, it tries to display it */
    @Override
    public void onQuestionWebViewReadyToBeDisplayed(String fragmentTag) {
        // The tag check ignores web views loaded for questions further back in the queue, and the
        // activity-active check leaves the retry to onResume when a report arrives during a pause.
        if (!isGameOver && isActivityActive && isActivityWaitingForQWAFinishLoading
                && displayableQWAManager.isRequiredQuestionFragmentTag(fragmentTag))
            waitUntilQWAIsReadyAndDisplay();
    }

    /* called when an answers web view has finished loading; if this activity is waiting for
    the next question to become ready, it tries to display it*/
    @Override
    public void onAnswerWebViewsReadyToBeDisplayed(String fragmentTag) {
        if (!isGameOver && isActivityActive && isActivityWaitingForQWAFinishLoading
                && displayableQWAManager.isRequiredAnswersFragmentTag(fragmentTag))
            waitUntilQWAIsReadyAndDisplay();
    }

    /**
     * Shows the head of the queue if its views are ready; otherwise blanks the screen and sets the
     * waiting flag so a ready callback or onResume tries again.
     */
    private void waitUntilQWAIsReadyAndDisplay() {
        if (displayableQWAManager.isNextQWAsReadyForDisplay()) {
            isActivityWaitingForQWAFinishLoading = false;
            displayReadyQWA();
        } else {
            showEmptyQuestionAndAnswersViews();
            isActivityWaitingForQWAFinishLoading = true;
        }
    }

    /**
     * Blanks the question text, empties and disables the answer buttons, and swaps any web view on
     * display back to the text fragments.
     */
    private void showEmptyQuestionAndAnswersViews() {
        questionTextViewFragment.updateQuestion(QuestionWithAnswers.getEmptyQWA().question,
                MathRenderingFontScale.NORMAL.value, MathRenderingStrategy.TEXT_PLAIN);
        answerButtonsFragment.updateQuestion(QuestionWithAnswers.getEmptyQWA());
        answerButtonsFragment.disableAllButtons();

        AndroidViewType currentQuestionDisplayMode = currentDisplayableQuestionWithAnswersOnDisplay.questionDisplayMode;
        AndroidViewType currentAnswersDisplayMode = currentDisplayableQuestionWithAnswersOnDisplay.answersDisplayMode;

        // Only modes reported as web view need a fragment swap; the found web fragments are marked
        // idle while being hidden.
        if (currentQuestionDisplayMode == AndroidViewType.WEBVIEW ||
                currentAnswersDisplayMode == AndroidViewType.WEBVIEW) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (currentQuestionDisplayMode == AndroidViewType.WEBVIEW) {
                fragmentTransaction.hide(displayableQWAManager.findQuestionFragmentOnDisplayAndUpdateItsStatusToIdle());
                fragmentTransaction.show(questionTextViewFragment);
            }
            if (currentAnswersDisplayMode == AndroidViewType.WEBVIEW) {
                fragmentTransaction.hide(displayableQWAManager.findAnswersFragmentOnDisplayAndUpdateItsStatusToIdle());
                fragmentTransaction.show(answerButtonsFragment);
            }
            commitFragmentTransaction(fragmentTransaction);
        }
        // Marks that nothing is on display, so the next dispatch does not try to hide a web view
        // that is already hidden.
        currentDisplayableQuestionWithAnswersOnDisplay = DisplayableQWA.EMPTY_DQWA;
    }

    /**
     * Takes the head of the queue and shows it through one of two paths chosen by its display
     * modes.
     */
    private void displayReadyQWA() {
        displayableQuestionWithAnswersAboutToBeDisplayed = displayableQWAManager.getFirstDQWAInQueue();

        AndroidViewType currentlyDisplayedQuestionMathDisplayMode = currentDisplayableQuestionWithAnswersOnDisplay.questionDisplayMode;
        AndroidViewType currentlyDisplayedAnswersMathDisplayMode = currentDisplayableQuestionWithAnswersOnDisplay.answersDisplayMode;
        AndroidViewType toBeDisplayedQuestionMathDisplayMode = displayableQuestionWithAnswersAboutToBeDisplayed.questionDisplayMode;
        AndroidViewType toBeDisplayedAnswersMathDisplayMode = displayableQuestionWithAnswersAboutToBeDisplayed.answersDisplayMode;

        // When both areas are plain text the shared fragments are updated in place, and only web
        // views left from the previous question need hiding.
        if (toBeDisplayedQuestionMathDisplayMode == AndroidViewType.TEXTVIEW &&
                toBeDisplayedAnswersMathDisplayMode == AndroidViewType.TEXTVIEW) {
            MathRendering mathRendering =
                    displayableQuestionWithAnswersAboutToBeDisplayed.qwa.mathExerciseDisplay.questionMathRendering;

            questionTextViewFragment.updateQuestion(
                    displayableQuestionWithAnswersAboutToBeDisplayed.qwa.question,
                    mathRendering.renderingFontScale.value, mathRendering.renderingStrategy);
            answerButtonsFragment.updateQuestion(displayableQuestionWithAnswersAboutToBeDisplayed.qwa);

            // Outgoing web views are hidden and marked idle in the same transaction that shows the
            // text fragments again.
            if (currentlyDisplayedQuestionMathDisplayMode == AndroidViewType.WEBVIEW ||
                    currentlyDisplayedAnswersMathDisplayMode == AndroidViewType.WEBVIEW) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                if (currentlyDisplayedQuestionMathDisplayMode == AndroidViewType.WEBVIEW) {
                    fragmentTransaction.hide(displayableQWAManager.findQuestionFragmentOnDisplayAndUpdateItsStatusToIdle());
                    fragmentTransaction.show(questionTextViewFragment);
                }
                if (currentlyDisplayedAnswersMathDisplayMode == AndroidViewType.WEBVIEW) {
                    fragmentTransaction.hide(displayableQWAManager.findAnswersFragmentOnDisplayAndUpdateItsStatusToIdle());
                    fragmentTransaction.show(answerButtonsFragment);
                }
                commitFragmentTransaction(fragmentTransaction);
            }
            finalizeQuestionDispatching();
        }
        // this part is reserved for cases where at least one math area is a web page.
        else {
            synchronizeQuestionAndAnswersDisplayKnowingThatAtLeastOneOfThemIsWebPage();
        }
    }

    /**
     * Every fragment transaction in this class is committed through this method.
     */
    private void commitFragmentTransaction(FragmentTransaction fragmentTransaction) {
        fragmentTransaction.commit();
    }

    /**
     * Completes a dispatch: releases the outgoing question's web view fragments, makes the new one
     * current, and opens it for an answer.
     */
    private void finalizeQuestionDispatching() {
        // The release must happen before the reference is replaced, otherwise the outgoing
        // fragments would no longer be reachable.
        currentDisplayableQuestionWithAnswersOnDisplay
                .releaseWebViewFragments(getFragmentManager());
        currentDisplayableQuestionWithAnswersOnDisplay = displayableQuestionWithAnswersAboutToBeDisplayed;

        isWaitingForAnswerToDispatchedQuestion = true;
        // The first dispatch starts the game timer and moves the count from -1 to 0, so the
        // increment below makes it 1.
        if (currentQuestionCount == GAME_NOT_STARTED) {
            progressFragment.startAndAnimateTimer();
            currentQuestionCount = 0;
        }
        currentQuestionCount++;

        // The queue is refilled only while the activity is active; after a pause, the display path
        // run by onResume refills it.
        if (isActivityActive)
            displayableQWAManager.fillDQWAQueue();
    }

    /**
     * Treats the question area and the answer area separately, hiding whatever shows each one now
     * and showing the view for the next question, all in one transaction so both areas change
     * together.
     */
    private void synchronizeQuestionAndAnswersDisplayKnowingThatAtLeastOneOfThemIsWebPage() {
        AndroidViewType currentlyDisplayedQuestionMathDisplayMode = currentDisplayableQuestionWithAnswersOnDisplay.questionDisplayMode;
        AndroidViewType currentlyDisplayedAnswersMathDisplayMode = currentDisplayableQuestionWithAnswersOnDisplay.answersDisplayMode;
        AndroidViewType toBeDisplayedQuestionMathDisplayMode = displayableQuestionWithAnswersAboutToBeDisplayed.questionDisplayMode;
        AndroidViewType toBeDisplayedAnswersMathDisplayMode = displayableQuestionWithAnswersAboutToBeDisplayed.answersDisplayMode;


        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // An incoming web view question hides the text fragment or the outgoing web fragment, then
        // is marked on display and shown.
        if (toBeDisplayedQuestionMathDisplayMode == AndroidViewType.WEBVIEW) {
            if (currentlyDisplayedQuestionMathDisplayMode == AndroidViewType.TEXTVIEW)
                fragmentTransaction.hide(questionTextViewFragment);
            else
                fragmentTransaction.hide(displayableQWAManager.findQuestionFragmentOnDisplayAndUpdateItsStatusToIdle());

            // The status is set to on display so that the manager can later find this fragment as
            // the one on screen and mark it idle.
            displayableQuestionWithAnswersAboutToBeDisplayed.getQuestionFragment(fragmentManager).webViewFragmentStatus
                    = WebViewFragmentStatus.ON_DISPLAY;
            fragmentTransaction.show(displayableQuestionWithAnswersAboutToBeDisplayed
                    .getQuestionFragment(fragmentManager));
        } else {
            MathRendering mathRendering =
                    displayableQuestionWithAnswersAboutToBeDisplayed.qwa.mathExerciseDisplay.questionMathRendering;
            questionTextViewFragment.updateQuestion(
                    displayableQuestionWithAnswersAboutToBeDisplayed.qwa.question, mathRendering.renderingFontScale.value,
                    mathRendering.renderingStrategy);

            // Any mode other than text view here means a web fragment is on screen and must be
            // swapped out for the text fragment.
            if (currentlyDisplayedQuestionMathDisplayMode != AndroidViewType.TEXTVIEW) {
                fragmentTransaction.hide(displayableQWAManager.findQuestionFragmentOnDisplayAndUpdateItsStatusToIdle());
                fragmentTransaction.show(questionTextViewFragment);
            }
        }


        // The answers area follows the same rules as the question area above.
        if (toBeDisplayedAnswersMathDisplayMode == AndroidViewType.WEBVIEW) {
            if (currentlyDisplayedAnswersMathDisplayMode == AndroidViewType.TEXTVIEW)
                fragmentTransaction.hide(answerButtonsFragment);
            else
                fragmentTransaction.hide(displayableQWAManager.findAnswersFragmentOnDisplayAndUpdateItsStatusToIdle());
            displayableQuestionWithAnswersAboutToBeDisplayed.getAnswersFragment(fragmentManager).webViewFragmentStatus
                    = WebViewFragmentStatus.ON_DISPLAY;
            fragmentTransaction.show(displayableQuestionWithAnswersAboutToBeDisplayed
                    .getAnswersFragment(fragmentManager));
        } else {
            answerButtonsFragment.updateQuestion(displayableQuestionWithAnswersAboutToBeDisplayed.qwa);

            if (currentlyDisplayedAnswersMathDisplayMode != AndroidViewType.TEXTVIEW) {
                fragmentTransaction.hide(displayableQWAManager.findAnswersFragmentOnDisplayAndUpdateItsStatusToIdle());
                fragmentTransaction.show(answerButtonsFragment);
            }
        }
        // Both areas are committed together, so the player never sees a new question beside old
        // answers.
        commitFragmentTransaction(fragmentTransaction);

        // The buttons are enabled here because showEmptyQuestionAndAnswersViews disables them, and
        // answers may now be in the button fragment.
        answerButtonsFragment.enableAllButtons();
        finalizeQuestionDispatching();
    }
}
