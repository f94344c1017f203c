package com.veltevik.mathpractice;

import android.app.FragmentManager;

import com.veltevik.mathpractice.display.MathRenderingStrategy.AndroidViewType;
import com.veltevik.mathpractice.math.QuestionWithAnswers;

/**
 * One question with answers as queued for display, with the tags of the WebView fragments that
 * render its WebView sides; a TEXTVIEW side has a null tag.
 */
public class DisplayableQWA {

	/**
	 * The empty question: both sides TEXTVIEW, so it owns no WebView fragment.
	 */
	static final DisplayableQWA EMPTY_DQWA = new DisplayableQWA(QuestionWithAnswers.getEmptyQWA());

	final QuestionWithAnswers qwa;
	final AndroidViewType questionDisplayMode;
	final AndroidViewType answersDisplayMode;
	final String questionWebViewFragmentTag;
	final String answersWebViewFragmentTag;

	DisplayableQWA(QuestionWithAnswers qwa) {
		// Only for a question whose sides both render as TEXTVIEW; a WebView side finds its
		// fragment by tag.
		this(qwa, null, null);
	}

	DisplayableQWA(QuestionWithAnswers qwa, String questionWebViewFragmentTag,
			String answersWebViewFragmentTag) {
		this.qwa = qwa;
		questionDisplayMode =
				qwa.mathExerciseDisplay.questionMathRendering.renderingStrategy.androidViewType;
		answersDisplayMode =
				qwa.mathExerciseDisplay.answerMathRendering.renderingStrategy.androidViewType;
		this.questionWebViewFragmentTag = questionWebViewFragmentTag;
		this.answersWebViewFragmentTag = answersWebViewFragmentTag;
	}

	/**
	 * Starts loading the WebView sides at once; each fragment reports back when it is ready.
	 */
	void displayWebViewText(FragmentManager fragmentManager) {
		// A TEXTVIEW side is left alone here.
		if (questionDisplayMode == AndroidViewType.WEBVIEW) {
			getQuestionFragment(fragmentManager).updateQuestion(qwa.question,
					qwa.mathExerciseDisplay.questionMathRendering.renderingFontScale.value);
		}
		if (answersDisplayMode == AndroidViewType.WEBVIEW) {
			getAnswersFragment(fragmentManager).updateAnswers(qwa);
		}
	}

	/**
	 * True when each WebView side has finished loading; a text-only question is always ready.
	 */
	boolean readyToBeDisplayed(FragmentManager fragmentManager) {
		// Short-circuit: a side that is not WEBVIEW never looks up its fragment, so its null tag
		// is never used.
		return (questionDisplayMode != AndroidViewType.WEBVIEW
				|| getQuestionFragment(fragmentManager).webViewFragmentStatus == WebViewFragmentStatus.READY)
				&& (answersDisplayMode != AndroidViewType.WEBVIEW
				|| getAnswersFragment(fragmentManager).webViewFragmentStatus == WebViewFragmentStatus.READY);
	}

	QuestionWebViewFragment getQuestionFragment(FragmentManager fragmentManager) {
		// The tag must name a QuestionWebViewFragment, or the cast throws.
		return (QuestionWebViewFragment) fragmentManager.findFragmentByTag(questionWebViewFragmentTag);
	}

	AnswerWebViewsFragment getAnswersFragment(FragmentManager fragmentManager) {
		return (AnswerWebViewsFragment) fragmentManager.findFragmentByTag(answersWebViewFragmentTag);
	}

	/**
	 * Hands the WebView fragments of this question back to the pool.
	 */
	void releaseWebViewFragments(FragmentManager fragmentManager) {
		// Keyed on the tags, not the display modes; IDLE marks the fragment free for another
		// question.
		if (questionWebViewFragmentTag != null) {
			getQuestionFragment(fragmentManager).webViewFragmentStatus = WebViewFragmentStatus.IDLE;
		}
		if (answersWebViewFragmentTag != null) {
			getAnswersFragment(fragmentManager).webViewFragmentStatus = WebViewFragmentStatus.IDLE;
		}
	}
}
