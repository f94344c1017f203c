package com.veltevik.mathpractice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltevik.mathpractice.display.JQMath;
import com.veltevik.mathpractice.math.AnswerPosition;
import com.veltevik.mathpractice.math.QuestionWithAnswers;
import com.veltevik.mathpractice.utils.Globs;
import com.veltevik.mathpractice.utils.MiscMethods;
import com.veltevik.mathpractice.utils.overriddenandroidclasses.ClickableRelativeLayout;

/**
 * JavaScript is enabled on the southeast WebView's settings below, which this suppression covers.
 */
@SuppressLint("SetJavaScriptEnabled")
public class AnswerWebViewsFragment extends Fragment implements View.OnClickListener {
	
	/** Just the default font size for the answers (NOT necessarily the actual displayed font size!) */
	private static float ANSWERS_DEFAULT_FONT_SIZE;
    /** The time to allow the webviews to be reloaded and displayed in order to avoid flickering */
	private static final int MILLISECONDS_TO_ALLOW_FINISH_LOADING = 2000;
	
	/* Values that have to do with PRE-loading the answers */
	
	long answersLoadingStartTime;
	
	/** Keeps track of the status of the fragment */
	volatile WebViewFragmentStatus webViewFragmentStatus;
	/** The {@link Handler} that will postDelay a {@link Runnable} to do its magic */
	private Handler handler;
	/**
	 * This {@link Runnable} is "delayed-posted", i.e. executed after some time,
	 * and is used to give some extra time to the webviews to process and render the
	 * content, so that the display of the fragment is as smooth as possible with no
	 * flickering and text disappearance
	 */
	private Runnable webViewsDisplayReadyReporter;
	
	/* Values that have to do with reporting to the PlayActivity that the four WebViews are
	 * indeed ready for display */
	private WebView answerWebViewNW;
	/**
	 * Each WebView has its own ready flag, settings and content string, kept per position.
	 */
	private WebView answerWebViewNE;
    private WebView answerWebViewSW;
    private WebView answerWebViewSE;
    /**
     * Set by that position's WebViewClient when its page finishes; all four must be true before
     * readiness is reported.
     */
    private boolean answerWebViewReadyNW;
    private boolean answerWebViewReadyNE;
    private boolean answerWebViewReadySW;
    private boolean answerWebViewReadySE;
    
    private WebSettings answerWebSettingsNW;
    private WebSettings answerWebSettingsNE;
    private WebSettings answerWebSettingsSW;
    private WebSettings answerWebSettingsSE;
	
	private String answerHtmlNW;
	private String answerHtmlNE;
	private String answerHtmlSW;
	private String answerHtmlSE;
	
	/* Values that need to keep track of ClickableRelativeLayouts */
	
	private ClickableRelativeLayout relLayNW, relLayNE, relLaySW, relLaySE;
	
	/**
	 * Implemented by the hosting activity; onAttach rejects any activity that does not implement
	 * it.
	 */
	public interface OnAnswerWebViewClickedListener {
		/** Gets invoked when the user clicks on an answer */
		void onAnswerWebViewClicked(final AnswerPosition answerChosenByUser);
		/**
		 * Gets invoked when the four webviews are fully loaded and ready for display,
		 * after the {@link AnswerWebViewsFragment} has given them a bit more time
		 * in order to avoid flickering due to late webview reloading.
		 */
		void onAnswerWebViewsReadyToBeDisplayed(String callingFragmentTag);
	}
	private Activity parentActivity;
	private OnAnswerWebViewClickedListener callbackToActivity;
	
	
	/* ================================================================================
	                          LIFE-CYCLE CALLBACKS
	============================================================================================ */
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentActivity = activity;
		
		try {
			callbackToActivity = (OnAnswerWebViewClickedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() 
					+ " must implement OnAnswerWebViewClickedListener");
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A recreated fragment gets no handler, runnable, flags or views; it stays JUST_RECREATED
		// and shows nothing.
		if (savedInstanceState != null) {
			/* Then the fragment has just been recreated after the OS destroyed it */
			webViewFragmentStatus = WebViewFragmentStatus.JUST_RECREATED;
		} else {
			ANSWERS_DEFAULT_FONT_SIZE = MiscMethods.getAnswersFontSizeFromSharedPrefs(getActivity());
			
			answerWebViewReadySE = false;
			answerWebViewReadySW = false;
			answerWebViewReadyNE = false;
			answerWebViewReadyNW = false;
			
			// The handler and runnable exist only on a fresh create, so later code checks the
			// handler for null.
			handler = new Handler();
			webViewsDisplayReadyReporter = new Runnable() {
				@Override
				public void run() {
					// parentActivity.isFinishing() is called before the null check, so a null
					// parentActivity would throw here rather than reach the next branch.
					if (parentActivity.isFinishing()) { // happens when parent activity is finishing
						MiscMethods.log("In AnswersWebViewFragment: Handler reports back, " +
								"parentActivity is finishing");
					} else if (parentActivity == null) {
						MiscMethods.log("In AnswersWebViewFragment: Handler reports back, " +
								"parentActivity is null");
					} else if (callbackToActivity == null) {
						MiscMethods.log("In QuestionWebViewFragment: " +
								"Handler reports back, callbackToParentActivity is null");
					} else if (webViewFragmentStatus == WebViewFragmentStatus.BUSY_PRELOADING) {
						/* Then the fragment has been completely preloaded and
						 * given enough time to render and load all content */
						webViewFragmentStatus = WebViewFragmentStatus.READY;
						// Status goes to READY before the callback, so updateAnswers will reject a
						// new question until something resets it to IDLE.
						callbackToActivity.onAnswerWebViewsReadyToBeDisplayed(getTag());
					} else if (webViewFragmentStatus == WebViewFragmentStatus.JUST_RECREATED) {
						/* Do nothing - this fragment has never been loaded with content,
						 * and can't / shouldn't do anything here */
					} else {
						throw new IllegalStateException("Not supported fragment state: " 
								+ webViewFragmentStatus);
					}
				}
			};
			
			// Only IDLE allows updateAnswers; the fragment is fresh and has no content yet.
			webViewFragmentStatus = WebViewFragmentStatus.IDLE;
		}
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View answerWebViewsFragmentView = null;
		// On recreation the view is null, so getView() returns null and the caller must handle
		// that.
		if (savedInstanceState != null) {
			/* Then the fragment is just recreated after the OS destroyed it - DON'T paint anything, and
			 * getView() shall return null, and the caller shall know this!
			 */
		} else {
			answerWebViewsFragmentView = inflater.inflate(R.layout.pl_fragment_play_answers_webviews,
					container, false);
			
			/* Setup the 1st answer WebView */
			answerWebViewNW = ((WebView) answerWebViewsFragmentView
					.findViewById(R.id.answer_northwest_webview));
			// Each WebView gets its own client so a finished page sets only its own position's
			// ready flag.
			answerWebSettingsNW = MiscMethods.getAndSetupWebSettings(answerWebViewNW); 
			answerWebViewNW.setWebViewClient(new AnswersWebViewClientNW());
			answerWebViewNW.setBackgroundResource(R.drawable.b_main_button);
			MiscMethods.setViewableOnly(answerWebViewNW);
			
			answerWebViewNE = ((WebView) answerWebViewsFragmentView
					.findViewById(R.id.answer_northeast_webview));
			answerWebSettingsNE = MiscMethods.getAndSetupWebSettings(answerWebViewNE);
			answerWebViewNE.setWebViewClient(new AnswersWebViewClientNE());
			answerWebViewNE.setBackgroundResource(R.drawable.b_main_button);
			MiscMethods.setViewableOnly(answerWebViewNE);
			
			answerWebViewSW = ((WebView) answerWebViewsFragmentView
					.findViewById(R.id.answer_southwest_webview));
			answerWebSettingsSW = MiscMethods.getAndSetupWebSettings(answerWebViewSW);
			answerWebViewSW.setWebViewClient(new AnswersWebViewClientSW());
			answerWebViewSW.setBackgroundResource(R.drawable.b_main_button);
			MiscMethods.setViewableOnly(answerWebViewSW);
			
			answerWebViewSE = ((WebView) answerWebViewsFragmentView
					.findViewById(R.id.answer_southeast_webview));
			answerWebSettingsSE = MiscMethods.getAndSetupWebSettings(answerWebViewSE);
			// Only the southeast settings get these three extra calls; the other three rely on
			// getAndSetupWebSettings alone.
			answerWebSettingsSE.setJavaScriptEnabled(true);
			answerWebSettingsSE.setDefaultTextEncodingName("UTF-8");
			answerWebSettingsSE.setStandardFontFamily("sans-serif");
			answerWebViewSE.setWebViewClient(new AnswersWebViewClientSE());
			answerWebViewSE.setBackgroundResource(R.drawable.b_main_button);
			MiscMethods.setViewableOnly(answerWebViewSE);
			
			/* Setup the 4 ClickableRelativeLayouts */
			relLayNW = (ClickableRelativeLayout) answerWebViewsFragmentView
					.findViewById(R.id.answer_northwest_relativelayout);
			// Clicks come from the layouts wrapping the WebViews; the WebViews themselves are set
			// viewable only.
			relLayNW.setOnClickListener(this);
			
			relLayNE = (ClickableRelativeLayout) answerWebViewsFragmentView
					.findViewById(R.id.answer_northeast_relativelayout);
			relLayNE.setOnClickListener(this);
			
			relLaySW = (ClickableRelativeLayout) answerWebViewsFragmentView
					.findViewById(R.id.answer_southwest_relativelayout);
			relLaySW.setOnClickListener(this);
			
			relLaySE = (ClickableRelativeLayout) answerWebViewsFragmentView
					.findViewById(R.id.answer_southeast_relativelayout);
			relLaySE.setOnClickListener(this);
		}
		
		return answerWebViewsFragmentView;
	}
	
	
	@Override
	public void onDestroy() {
		// Removing the pending runnable stops a delayed report reaching an activity after the
		// fragment is destroyed.
		if (handler != null) {
			handler.removeCallbacks(webViewsDisplayReadyReporter);
		}
		handler = null;
		webViewsDisplayReadyReporter = null;
		
		super.onDestroy();
	}

	
	@Override
	public void onDetach() {
		callbackToActivity = null;
		super.onDetach();
	}
	
	
	/* ================================================================================
                                     HANDLE CLICKS
	============================================================================================ */
	
	@Override
	public void onClick(View v) {
		// Each layout ID maps to one fixed AnswerPosition; any other ID throws.
		if (v.getId() == R.id.answer_northwest_relativelayout) {
			callbackToActivity.onAnswerWebViewClicked(AnswerPosition.NORTHWEST);
		} else if (v.getId() == R.id.answer_northeast_relativelayout) {
			callbackToActivity.onAnswerWebViewClicked(AnswerPosition.NORTHEAST);
		} else if (v.getId() == R.id.answer_southwest_relativelayout) {
			callbackToActivity.onAnswerWebViewClicked(AnswerPosition.SOUTHWEST);
		} else if (v.getId() == R.id.answer_southeast_relativelayout) {
			callbackToActivity.onAnswerWebViewClicked(AnswerPosition.SOUTHEAST);
		} else {
			throw new IllegalArgumentException("Not supported layout ID: " + v.getId());
		}
	}

	

	/* ================================================================================
                   FUNCTIONS INVOKED BY THE PARENT ACTIVITY
	============================================================================================ */
	
	public void updateAnswers(QuestionWithAnswers q) {
		// On KitKat and later a GONE view is made INVISIBLE, so it takes up layout space while the
		// pages load but is not yet shown.
		if (Globs.IS_BUILD_VERSION_AT_LEAST_KITKAT_19) {
			if (getView() != null && getView().getVisibility() == View.GONE) {
	        	getView().setVisibility(View.INVISIBLE);
	        }
		}
		
		currentContent = q.southeastAnswer;
		
		float renderingScale = q.mathExerciseDisplay.answerMathRendering.renderingFontScale.value;
		
		// One question at a time: a call while loading or READY throws, so whoever got the
		// readiness callback must set the status back to IDLE first.
		if (webViewFragmentStatus != WebViewFragmentStatus.IDLE) {
			throw new IllegalStateException("Not supported fragment state: " 
					+ webViewFragmentStatus);
		}
		
		webViewFragmentStatus = WebViewFragmentStatus.BUSY_PRELOADING;
		
		/* Load the content into each webview independently */
		answerHtmlNW = JQMath.getLoadableExpression(q.northwestAnswer);
		// Example: a default size of 20 and a scale of 1.25 give 25; the cast drops any fraction,
		// so 20 × 1.33 = 26.6 becomes 26.
		answerWebSettingsNW.setDefaultFontSize((int)(ANSWERS_DEFAULT_FONT_SIZE * renderingScale));
		answerWebViewNW.loadDataWithBaseURL(null, answerHtmlNW, "text/html", "utf-8", null);
		
		answerHtmlNE = JQMath.getLoadableExpression(q.northeastAnswer);
		answerWebSettingsNE.setDefaultFontSize((int)(ANSWERS_DEFAULT_FONT_SIZE * renderingScale));
		answerWebViewNE.loadDataWithBaseURL(null, answerHtmlNE, "text/html", "utf-8", null);
		
		answerHtmlSW = JQMath.getLoadableExpression(q.southwestAnswer);
		answerWebSettingsSW.setDefaultFontSize((int)(ANSWERS_DEFAULT_FONT_SIZE * renderingScale));
		answerWebViewSW.loadDataWithBaseURL(null, answerHtmlSW, "text/html", "utf-8", null);
		
		answerHtmlSE = JQMath.getLoadableExpression(q.southeastAnswer);
		answerWebSettingsSE.setDefaultFontSize((int)(ANSWERS_DEFAULT_FONT_SIZE * renderingScale));
		answerWebViewSE.loadDataWithBaseURL(null, answerHtmlSE, "text/html", "utf-8", null);
	}
	
	/**
	 * Should be called every time ONE of the four answer webviews finishes loading.
	 * The method will check if ALL answer webviews have finished loading, and in this case
	 * resets the ready flags and reports to the parent activity after a delay.
	 */
	public void oneAnswerReadyToBeDisplayed() {
		// Runs after each page finishes; only the fourth, with all flags true, clears them and
		// schedules the report.
		if (answerWebViewReadyNW && answerWebViewReadyNE 
				&& answerWebViewReadySW && answerWebViewReadySE) {
			/* All four webviews are pre-loaded - reset all booleans for next question */
			answerWebViewReadyNW = false;
			answerWebViewReadyNE = false;
			answerWebViewReadySW = false;
			answerWebViewReadySE = false;
				
			// The handler is null after onDestroy or on a recreated fragment, and then no report
			// is posted.
			if (handler != null) {
				// The report waits 2000 ms after the last page finishes so the WebViews can render
				// before being shown.
				handler.postDelayed(webViewsDisplayReadyReporter, MILLISECONDS_TO_ALLOW_FINISH_LOADING);
			}
		}
	}
	
	
	/* ================================================================================
                        WEBVIEWCLIENTS FOR THE 4 WEBVIEWS
	============================================================================================ */
	
	private abstract class AnswersWebViewClient extends WebViewClient {
		@Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Hidden while a new URL loads; onPageFinished makes it visible again.
			view.setVisibility(View.GONE);
			return false; // let the WebView itself handle the URL
		}
		
		@Override
		@SuppressLint({"NewApi", "InlinedApi"})
		public void onPageFinished(WebView view, String url){
			view.setVisibility(View.VISIBLE);
			// Fully transparent, so the layout's button background shows through.
			view.setBackgroundColor(0x00000000);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// Software layer from Honeycomb on, where setLayerType exists; on older versions
				// this step is skipped.
				view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
			
			// Sets this position's ready flag and may trigger the delayed readiness report.
			onWebPageFullyLoaded();
			
		    super.onPageFinished(view, url);
		} 
		
		protected abstract void onWebPageFullyLoaded();
	}
	
	private class AnswersWebViewClientNW extends AnswersWebViewClient {
		@Override
		protected void onWebPageFullyLoaded() {
			answerWebViewReadyNW = true;
			oneAnswerReadyToBeDisplayed();
		}
	}
	
	private class AnswersWebViewClientNE extends AnswersWebViewClient {
		@Override
		protected void onWebPageFullyLoaded() {
			answerWebViewReadyNE = true;
			oneAnswerReadyToBeDisplayed();
		}
	}
	
	private class AnswersWebViewClientSW extends AnswersWebViewClient {
		@Override
		protected void onWebPageFullyLoaded() {
			answerWebViewReadySW = true;
			oneAnswerReadyToBeDisplayed();
		}
	}
	
	private class AnswersWebViewClientSE extends AnswersWebViewClient {
		@Override
		protected void onWebPageFullyLoaded() {
			answerWebViewReadySE = true;
			oneAnswerReadyToBeDisplayed();
		}
	}
	
	String currentContent = null;	
	@Override
	public String toString() {			
		return "XAnswerWebViewsFragment [" + webViewFragmentStatus + "]";
	}
}
