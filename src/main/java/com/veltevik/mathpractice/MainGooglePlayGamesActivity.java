package com.veltevik.mathpractice;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a sign-in or sign-out button with an explanation text, plus buttons for achievements and
 * leaderboards; isSignedIn drives both texts.
 */
public abstract class MainGooglePlayGamesActivity extends BaseGooglePlayGamesActivity {

	TextView googlePlusClickable;
	TextView achievementsClickable;
	TextView leaderboardsClickable;

	boolean isSignedIn = false;

	/**
	 * Called when the activity is first created.
	 **/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.g_activity_google_plus);

		// The sign in button
		googlePlusClickable = (TextView) findViewById(R.id.google_plus_sign_button);

		// View achievements button
		achievementsClickable = (TextView) findViewById(R.id.clickable_achievements);

		// View leaderboards button
		leaderboardsClickable = (TextView) findViewById(R.id.clickable_leadeboards);

		// When clicked, either sign out current user or start sign-in process
		googlePlusClickable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onGooglePlusButtonClicked();
			}
		});

		// When clicked, show achievements
		achievementsClickable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onShowAchievementsRequested();
			}
		});

		// When clicked, show leaderboards
		leaderboardsClickable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onShowLeaderboardsRequested();
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Called at every start, so the texts reflect isSignedIn after returning to the screen.
		updateUi();
	}

	/**
	 * Updates the UI to match current state.
	 */
	/* Package-private */void updateUi() {
		TextView info = (TextView) findViewById(R.id.google_plus_info_text_view);
		Resources res = getResources();
		if (isSignedIn) { // offer signing out
			googlePlusClickable.setText(res.getString(R.string.g_sign_out));
			info.setText(R.string.g_you_are_signed_in);
		} else { // offer signing in
			googlePlusClickable.setText(res.getString(R.string.g_sign_in));
			info.setText(R.string.g_sign_in_why);
		}
	}

	@Override
	public void onSignInFailed() {
		isSignedIn = false;
		updateUi();
	}

	@Override
	public void onSignInSucceeded() {
		isSignedIn = true;
		updateUi();
		// Reload the locally stored outbox and push its accomplishments
		mOutbox.loadLocal(this);
		pushAccomplishments();
	}

	// Signs out the current user or starts the user-initiated sign-in process
	/* Package-private */void onGooglePlusButtonClicked() {
		if (isSignedIn) {
			isSignedIn = false;
			signOut();
			updateUi();
		} else {
			// The flag is set by onSignInSucceeded once the result arrives.
			beginUserInitiatedSignIn();
		}
	}
}
