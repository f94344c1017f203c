/*
 * Loads one math question at a time into an initially invisible WebView and tells the hosting
 * activity, through the Listener it must implement, once the page is ready. Control runs as a
 * small state machine on webViewFragmentStatus: updateQuestion accepts a question only in IDLE and
 * switches to BUSY_PRELOADING, onPageFinished posts webViewDisplayReporter after a 200 ms delay,
 * and the reporter moves BUSY_PRELOADING to READY and calls onQuestionWebViewReadyToBeDisplayed
 * with this fragment's tag. Another question can be loaded only after the status is set back to
 * IDLE. A fragment recreated from saved state builds no view, handler or reporter and is marked
 * JUST_RECREATED instead.
 */
package com.veltevik.mathpractice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltevik.mathpractice.display.JQMath;
import com.veltevik.mathpractice.utils.Globs;
import com.veltevik.mathpractice.utils.MiscMethods;

public class QuestionWebViewFragment extends Fragment {

	/*
	 * Delay between onPageFinished and reporting the question as ready to be
	 * displayed.
	 */
	private static final int MILLISECONDS_TO_ALLOW_FINISH_LOADING = 200;

	/**
	 * Static, so the value read from shared preferences in onCreate is shared by every instance;
	 * updateQuestion scales it for each question.
	 */
	private static int QUESTION_DEFAULT_FONT_SIZE;

	private Activity parentActivity;

	private Listener callbackToParentActivity;

	/**
	 * WebView used for displaying math questions.
	 */
	private WebView questionWebView;

	/**
	 * Helper object to allow changing the font size of the question dynamically.
	 */
	private WebSettings questionWebSettings;

	private Handler handler;

	private Runnable webViewDisplayReporter;

	/**
	 * Drives the branches of updateQuestion, onPageFinished and the delayed reporter; see
	 * WebViewFragmentStatus for the stages.
	 */
	volatile WebViewFragmentStatus webViewFragmentStatus;

	/**
	 * Last question requested, kept so onPageFinished can replay it when the status was
	 * JUST_CREATED.
	 */
	String currentContent;

	public interface Listener {
		void onQuestionWebViewReadyToBeDisplayed(String fragmentTag);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentActivity = activity;
		try {
			// The cast makes implementing Listener a precondition of attaching; a host that does
			// not gets a ClassCastException naming it.
			callbackToParentActivity = (Listener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement Listener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A non-null bundle means the fragment is being recreated: the rest of onCreate is
		// skipped, so handler and webViewDisplayReporter stay null and the font size keeps
		// whatever value the static field already had.
		if (savedInstanceState != null) {
			webViewFragmentStatus = WebViewFragmentStatus.JUST_RECREATED;
		} else {
			webViewFragmentStatus = WebViewFragmentStatus.IDLE;
			QUESTION_DEFAULT_FONT_SIZE = (int) MiscMethods
					.getQuestionFontSizeFromSharedPrefs(getActivity());
			handler = new Handler();
			webViewDisplayReporter = new Runnable() {
				@Override
				public void run() {
					if (parentActivity.isFinishing()) {
						MiscMethods
								.log("In QuestionWebViewFragment: Handler reports back, "
										+ "parentActivity is finishing");
					} else if (parentActivity == null) {
						MiscMethods
								.log("In QuestionWebViewFragment: Handler reports back, "
										+ "parentActivity is null");
					} else if (callbackToParentActivity == null) {
						MiscMethods
								.log("In QuestionWebViewFragment: Handler reports back, "
										+ "callbackToParentActivity is null");
					} else if (webViewFragmentStatus == WebViewFragmentStatus.BUSY_PRELOADING) {
						webViewFragmentStatus = WebViewFragmentStatus.READY;
						callbackToParentActivity
								.onQuestionWebViewReadyToBeDisplayed(getTag());
					} else if (webViewFragmentStatus == WebViewFragmentStatus.JUST_RECREATED) {
						MiscMethods
								.log("In QuestionWebViewFragment: Handler reports back, "
										+ "WebViewFragmentStatus.JUST_RECREATED");
					} else {
						throw new IllegalStateException(
								"Not supported fragment state: "
										+ webViewFragmentStatus);
					}
				}
			};
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View result;
		// Returning null leaves questionWebView and questionWebSettings null, so such an instance
		// cannot take a question.
		if (savedInstanceState != null) {
			// a recreated fragment does not inflate its own view
			result = null;
		} else {
			result = inflater.inflate(R.layout.pl_fragment_play_question_webview,
					container, false);
			questionWebView = (WebView) result
					.findViewById(R.id.question_webview);
			questionWebSettings = MiscMethods
					.getAndSetupWebSettings(questionWebView);
			questionWebView.setWebViewClient(new QuestionWebViewClient());
			questionWebView.setBackgroundResource(R.drawable.b_darkblue_main_borders);
			MiscMethods.setViewableOnly(questionWebView);
			// The WebView starts INVISIBLE, and this class never sets it VISIBLE; it only reports
			// readiness to the host.
			questionWebView.setVisibility(View.INVISIBLE);
		}
		return result;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		// Cancels a report still waiting out its 200 ms delay, so the host is not called back
		// after destruction; handler is null for a recreated fragment, hence the check.
		if (handler != null) {
			handler.removeCallbacks(webViewDisplayReporter);
		}
		handler = null;
		webViewDisplayReporter = null;
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callbackToParentActivity = null;
	}

	/**
	 * Updates question with new content and adjusts question font size depending on the
	 * scaleValue.
	 */
	public void updateQuestion(String currentQuestion, float scaleValue) {
		// On KitKat and later a GONE view is switched to INVISIBLE before loading, which keeps it
		// laid out while still not shown.
		if (Globs.IS_BUILD_VERSION_AT_LEAST_KITKAT_19
				&& getView().getVisibility() == View.GONE) {
			getView().setVisibility(View.INVISIBLE);
		}
		if (questionWebSettings == null) {
			throw new IllegalStateException();
		}
		// The cast truncates: with a default size of 16 and scaleValue 1.3 the product is 20.8 and
		// the font size set is 20.
		questionWebSettings.setDefaultFontSize((int) (QUESTION_DEFAULT_FONT_SIZE * scaleValue));
		updateQuestion(currentQuestion);
	}

	private void updateQuestion(String currentQuestion) {
		currentContent = currentQuestion;
		// Only an IDLE fragment accepts a question; the content is stored before this check, so
		// even a rejected request becomes currentContent.
		if (this.webViewFragmentStatus != WebViewFragmentStatus.IDLE) {
			throw new IllegalStateException("Not supported fragment state: "
					+ webViewFragmentStatus
					+ "\nRequested question: "
					+ currentQuestion);
		}
		this.webViewFragmentStatus = WebViewFragmentStatus.BUSY_PRELOADING;
		// JQMath wraps the question into an HTML page, which is loaded as data with no base URL;
		// onPageFinished continues the flow.
		questionWebView.loadDataWithBaseURL(null,
				JQMath.getLoadableExpression(currentQuestion), "text/html", "utf-8",
				null);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("QuestionWebViewFragment [parentActivity=").append(parentActivity)
				.append(", callbackToParentActivity=")
				.append(callbackToParentActivity).append(", questionWebView=")
				.append(questionWebView).append(", questionWebSettings=")
				.append(questionWebSettings).append(", handler=").append(handler)
				.append(", webViewDisplayReporter=").append(webViewDisplayReporter)
				.append(", webViewFragmentStatus=").append(webViewFragmentStatus)
				.append(", currentContent=").append(currentContent).append("]");
		return builder.toString();
	}

	private class QuestionWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// hide the view and let the WebView load the URL itself
			view.setVisibility(View.INVISIBLE);
			return false;
		}

		@Override
		@SuppressLint({ "NewApi", "InlinedApi" })
		public void onPageFinished(WebView view, String url) {
			// A JUST_CREATED fragment treats the finished page as setup: it becomes IDLE and then
			// replays the stored question, if non-empty, through the normal BUSY_PRELOADING path.
			if (QuestionWebViewFragment.this.webViewFragmentStatus == WebViewFragmentStatus.JUST_CREATED) {
				// allow requesting to display a question based on last requested update
				QuestionWebViewFragment.this.webViewFragmentStatus = WebViewFragmentStatus.IDLE;
				if (!QuestionWebViewFragment.this.currentContent.equals("")) {
					updateQuestion(QuestionWebViewFragment.this.currentContent);
				}
			} else {
				// with transparent background at first
				view.setVisibility(View.INVISIBLE);
				view.setBackgroundColor(Color.TRANSPARENT);
				// Without a handler, as in a recreated fragment, no readiness report is sent.
				if (handler != null) {
					handler.postDelayed(webViewDisplayReporter,
							MILLISECONDS_TO_ALLOW_FINISH_LOADING);
				}
			}
			super.onPageFinished(view, url);
		}

	}

}
