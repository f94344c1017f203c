/*
 * Shows the end-of-game review: a congratulation text when no question was answered wrongly,
 * otherwise a WebView page listing each wrong answer next to the correct one, plus an end sound
 * and a text animation. onCreate takes the list of incorrect answers from the activity's intent,
 * reads volume and font size into static fields and starts loading the sound into a SoundPool.
 * Because the instance is retained, onCreate and onDestroy run once, while the view is rebuilt in
 * onCreateView and filled in onActivityCreated on each recreation. Every onResume restarts the
 * animation and replays the sound once it has loaded.
 */
package com.veltevik.mathpractice;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.veltevik.mathpractice.display.JQMath;
import com.veltevik.mathpractice.display.MathRenderingStrategy;
import com.veltevik.mathpractice.math.ReviewableIncorrectQWA;
import com.veltevik.mathpractice.utils.MathUtils;
import com.veltevik.mathpractice.utils.MiscMethods;
import com.veltevik.mathpractice.utils.overriddenandroidclasses.GeneralWebViewClient;

import java.util.ArrayList;

public class SolutionFragment extends Fragment {
	/**
	 * Static fields shared by all instances and overwritten by each onCreate; the volumes hold the
	 * preference percentage divided by 100.
	 */
	private static float VOLUME_LEFT;
	private static float VOLUME_RIGHT;
	private static int SOLUTION_DEFAULT_FONT_SIZE;
	private static final MathRenderingStrategy SOLUTION_RENDERING_STRATEGY = MathRenderingStrategy.WEB_JQMATH;
	private static final int BACKGROUND_RESOURCE_ID = R.drawable.b_darkblue_no_borders;

	private Activity parentActivity;
	private TextView textView;
	private Animation animation;
	private ArrayList<ReviewableIncorrectQWA> reviewableIncorrectQWAs;
	/**
	 * Sample id returned by soundPool.load; isTrackGameEndLoaded turns true only when the
	 * load-complete listener runs, and play is called only after that.
	 */
	private int trackGameEnd;
	private boolean isTrackGameEndLoaded;
	private SoundPool soundPool;
	private WebView webView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// parentActivity is set here and used by onCreate, which the fragment lifecycle calls
		// after onAttach.
		parentActivity = getActivity();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		parentActivity = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps the sound pool, the answer list and the loaded sound across
		// configuration changes instead of reloading them.
		setRetainInstance(true);

		// initialize our volumes parameters
		final int volumePercent = MiscMethods
				.getVolumeScaleFromDefaultPrefs(parentActivity);
		// A preference of 75 percent gives 0.75 for both channels; dividing by 100f keeps the
		// fraction.
		VOLUME_LEFT = volumePercent / 100f;
		VOLUME_RIGHT = volumePercent / 100f;

		SOLUTION_DEFAULT_FONT_SIZE = (int) MiscMethods
				.getSolutionFontSizeFromSharedPrefs(parentActivity);

		// incorrectly answered questions passed in the activity's intent
		final Intent intent = parentActivity.getIntent();
		// Expects the list under the extra key REVIEWABLE_QWA_LIST; if it is absent, the size() call below fails.
		reviewableIncorrectQWAs = intent
				.getParcelableArrayListExtra(BasePlayActivity.REVIEWABLE_QWA_LIST);

		// MAX_STREAMS comes from ProgressFragment; the last argument 0 is the sample-rate
		// converter quality.
		soundPool = new SoundPool(ProgressFragment.MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		// The sound loads in the background; a resume before it has loaded plays nothing, so the
		// sound is played once it has loaded.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				isTrackGameEndLoaded = true;
				// Plays at once only if the fragment is already resumed; otherwise startAnimation
				// plays it on the next resume, since the flag is now set.
				if (isResumed()) {
					soundPool.play(trackGameEnd, VOLUME_LEFT, VOLUME_RIGHT, 0, 0, 1.0f);
				}
			}
		});
		// Any wrong answer selects the failure sound, an empty list the marimba chord.
		final int soundResID = reviewableIncorrectQWAs.size() > 0 ? R.raw.mission_fail
				: R.raw.music_marimba_chord;
		trackGameEnd = soundPool.load(parentActivity, soundResID, 0);
	}

	@Override
	public void onDestroy() {
		// The instance is retained, so this runs once, when the review closes.
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View result;
		result = inflater.inflate(R.layout.rw_fragment_review_solution, container,
				false);

		webView = (WebView) result.findViewById(R.id.sol_solution_webview);
		final WebSettings solutionWebSettings = MiscMethods
				.getAndSetupWebSettings(webView);
		solutionWebSettings.setDefaultFontSize(SOLUTION_DEFAULT_FONT_SIZE);
		webView.setWebViewClient(new GeneralWebViewClient());
		webView.setBackgroundResource(BACKGROUND_RESOURCE_ID);
		// Hidden at first; onActivityCreated hides it again after each view rebuild.
		webView.setVisibility(View.GONE);

		textView = (TextView) result.findViewById(R.id.sol_solution_textview);

		// hardware layer for the animated text
		textView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		return result;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The review WebView stays GONE until GeneralWebViewClient shows it over the text view,
		// once the page with the wrong answers has loaded.
		webView.setVisibility(View.GONE);

		final int incorrectAnswerCount = reviewableIncorrectQWAs.size();
		// With no wrong answers the WebView is never loaded and stays GONE; the congratulation
		// string is shown three times, separated by blank lines, with the rating drawable on all
		// four sides of the text.
		if (incorrectAnswerCount == 0) {
			final String congrats = parentActivity.getResources().getString(
					R.string.rs_congratulations);

			textView.setText(congrats + "\n\n" + congrats + "\n\n" + congrats);
			final int ratingDrawable = R.drawable.aas_rating;
			textView.setCompoundDrawablesWithIntrinsicBounds(ratingDrawable,
					ratingDrawable, ratingDrawable, ratingDrawable);
		} else {
			webView.loadDataWithBaseURL(null,
					JQMath.getLoadableMixedMathAndText(getJQMathSolutionExpression()),
					"text/html", "utf-8", null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		startAnimation();
	}

	/**
	 * Animates the text view and plays the end-of-game sound.
	 */
	void startAnimation() {
		// The animation id is fetched again through getNextAnimationId on each call, so every
		// resume loads its animation afresh.
		final int animationId = MiscMethods.getNextAnimationId(parentActivity);
		animation = AnimationUtils.loadAnimation(parentActivity, animationId);
		textView.startAnimation(animation);

		// The play arguments are left and right volume, priority 0, loop 0 so it plays once, and
		// rate 1.0.
		if (isTrackGameEndLoaded) {
			soundPool.play(trackGameEnd, VOLUME_LEFT, VOLUME_RIGHT, 0, 0, 1.0f);
		}
	}

	/**
	 * @return string in JQMath syntax that includes review pertinent information
	 * (question, user selected answer and correct answer)
	 */
	private String getJQMathSolutionExpression() {
		final Resources res = parentActivity.getResources();

		final String questionString = res.getString(R.string.rs_question);
		final String yourAnswerString = res.getString(R.string.rs_your_answer);
		final String correctAnswerString = res.getString(R.string.rs_correct_answer);

		String wholeContent = "";
		for (ReviewableIncorrectQWA reviewableQWA : reviewableIncorrectQWAs) {
			String question = null, actualIncorrectAnswer = null, correctAnswer = null;

			// Conversion applies only when the item has one and its question is rendered with a
			// strategy other than WEB_JQMATH, which this page uses; the answers below are checked
			// the same way against the answer rendering strategy.
			if (reviewableQWA.conversion != null
					&& reviewableQWA.mathExerciseDisplay.questionMathRendering.renderingStrategy != SOLUTION_RENDERING_STRATEGY) {
				question = reviewableQWA.conversion.convertQuestion(reviewableQWA.question,
						parentActivity);
			} else {
				question = reviewableQWA.question;
			}

			if (reviewableQWA.conversion != null
					&& reviewableQWA.mathExerciseDisplay.answerMathRendering.renderingStrategy != SOLUTION_RENDERING_STRATEGY) {
				actualIncorrectAnswer = reviewableQWA.conversion.convertAnswer(
						reviewableQWA.actualIncorrectAnswer, parentActivity);
				correctAnswer = reviewableQWA.conversion.convertAnswer(
						reviewableQWA.correctAnswer, parentActivity);
			} else {
				actualIncorrectAnswer = reviewableQWA.actualIncorrectAnswer;
				correctAnswer = reviewableQWA.correctAnswer;
			}

			// Each wrong answer becomes one block of question, horizontal rule, given answer and
			// correct answer, each enlarged as display math; wrapAndMarkText3 then wraps it and a
			// line break separates it from the next.
			String currentContent = "<br>" + questionString + ": <br><br>"
					+ enlarge(question) + "<br><hr><br>";
			currentContent += yourAnswerString + ": <br><br>"
					+ enlarge(actualIncorrectAnswer);
			currentContent += "<br>" + correctAnswerString + ": <br><br>"
					+ enlarge(correctAnswer) + "<br><br>";
			wholeContent += MathUtils.wrapAndMarkText3(currentContent) + "<br>";
		}
		// An empty list would give an empty string, but onActivityCreated calls this only with at
		// least one item.
		return wholeContent;
	}

	/**
	 * @return the expression wrapped as display math with the "large-font" class
	 */
	private String enlarge(String innerContent) {
		// \\cl applies a CSS class to the wrapped expression
		return "$$" + "\\cl\"large-font\" {" + innerContent + "} " + "$$";
	}

}
