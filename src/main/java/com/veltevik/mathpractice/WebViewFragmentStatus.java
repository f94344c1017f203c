package com.veltevik.mathpractice;

/**
 * Status of the {@link QuestionWebViewFragment} object.
 */
public enum WebViewFragmentStatus {

	/**
	 * Right after a {@link QuestionWebViewFragment} object is initially created.
	 */
	JUST_CREATED, // 0

	/**
	 * Ready to accept a new question.
	 */
	IDLE, // 1

	/**
	 * Right after a new question is requested, while it is still loading.
	 */
	BUSY_PRELOADING, // 2

	/**
	 * When a new question has finished loading and may be displayed.
	 */
	READY, // 3

	/**
	 * While the question is being displayed.
	 */
	ON_DISPLAY, // 4

	/**
	 * Right after {@link QuestionWebViewFragment} instance has been recreated from a
	 * saved state.
	 */
	JUST_RECREATED; // 5
}
