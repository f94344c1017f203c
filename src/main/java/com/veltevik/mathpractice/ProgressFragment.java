package com.veltevik.mathpractice;

import android.app.Activity;
import android.app.Fragment;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevik.mathpractice.utils.MiscMethods;

public abstract class ProgressFragment extends Fragment {

	// constants
	private static final int PREGAME_ROUTINE_TIME = 3399;
	private static final long INCORRECT_ANSWER_PENALTY = 5000;
	private static final long TIMER_INTERVAL = 1000;
	public static final int MAX_STREAMS = 2;
	private static float VOLUME_LEFT;
	private static float VOLUME_RIGHT;

	// saved/restored state variables
	private long gameStartMillis;
	private int incorrectAnswers;
	private static final String SAVED_GAME_START_MILLIS = "tp3";
	private static final String SAVED_INCORRECT_ANSWER_COUNT = "tp10";

	// instance variables
	private int gameTimeSeconds;
	private int trackCorrect, trackIncorrect, trackLevelUp, trackGameEnd;
	private PreGameCountDownTimer preGameCountDownTimer;
	private SoundPool soundPool;
	private Animation gameStartAnimation, gameEndAnimation, levelCircleAnimation;
	private Handler mHandler;
	Runnable mStatusChecker;

	// references to views
	protected TextView timeTextView;

	// reference to parent activity
	private ProgressFragmentListener callbackToParentActivity;
	private Activity parentActivity;

	// required methods of the ProgressFragmentListener interface
	public interface ProgressFragmentListener {
		public void onPreGameRoutineFinished();

		public void onGameEndAnimationFinished();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentActivity = activity;

		// This makes sure that the container activity has implemented the callback
		// interface. If not, it throws an exception.
		try {
			// Casting here makes a missing interface fail right away at attach time, not later
			// inside an animation or timer callback.
			callbackToParentActivity = (ProgressFragmentListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement Listener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		parentActivity = null;
		callbackToParentActivity = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int volumeScale = MiscMethods.getVolumeScaleFromDefaultPrefs(parentActivity);
		// Stored as a fraction in 0..1 for SoundPool.play, e.g. a scale of 75 gives 0.75. These
		// are static, so the latest fragment to be created sets the volume for every instance.
		VOLUME_LEFT = (float) volumeScale / 100;
		VOLUME_RIGHT = (float) volumeScale / 100;

		if (savedInstanceState == null) {
			gameStartMillis = 0;
			gameTimeSeconds = 0;
			incorrectAnswers = 0;
		} else {
			gameStartMillis = savedInstanceState.getLong(SAVED_GAME_START_MILLIS);
			// Called before incorrectAnswers is restored, so the restored penalty is not yet in
			// the rebuilt display; onResume recalculates it once the count is set.
			calculateGameTimeSeconds();
			incorrectAnswers = savedInstanceState.getInt(SAVED_INCORRECT_ANSWER_COUNT);
		}

		soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		// load the sounds
		trackCorrect = soundPool.load(parentActivity, R.raw.music_marimba_note, 0);
		trackIncorrect = soundPool.load(parentActivity, R.raw.music_glass_lo_warn, 0);
		trackLevelUp = soundPool.load(parentActivity, R.raw.music_marimba_on, 0);
		trackGameEnd = soundPool.load(parentActivity, R.raw.music_marimba_on, 0);

		levelCircleAnimation = AnimationUtils.loadAnimation(parentActivity, R.anim.magnify);

		gameStartAnimation = AnimationUtils.loadAnimation(parentActivity, R.anim.rotate_once);
		gameStartAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				// not needed
			}

			public void onAnimationRepeat(Animation animation) {
				// not needed
			}

			public void onAnimationEnd(Animation animation) {
				// The timer only starts counting once the start animation ends, while
				// gameStartMillis was set when it began; the two can differ by the animation's
				// length.
				removeAllCircles();
				startRepeatingTask();
			}
		});

		gameEndAnimation = AnimationUtils.loadAnimation(parentActivity, R.anim.rotate_once);
		gameEndAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				// not needed
			}

			public void onAnimationRepeat(Animation animation) {
				// not needed
			}

			public void onAnimationEnd(Animation animation) {

				// remove all circle displays
				removeAllCircles();

				// call back to parent activity: game end animation complete
				callbackToParentActivity.onGameEndAnimationFinished();
			}
		});

		mHandler = new Handler();
		mStatusChecker = new Runnable() {
			@Override
			public void run() {
				updateStatus();
				// Reposts itself, so the timer keeps running until stopRepeatingTask removes the
				// pending callback; calling startRepeatingTask twice without stopping would run
				// two chains and count double.
				mHandler.postDelayed(mStatusChecker, TIMER_INTERVAL);
			}

			private void updateStatus() {
				gameTimeSeconds++;
				timeTextView.setText("" + gameTimeSeconds);

			}
		};

		// Ticks every 100 ms so the whole-second thresholds in onTick are crossed promptly; 3399
		// ms keeps the first tick's remaining seconds at 3, so no circle shows until about 400 ms
		// later.
		preGameCountDownTimer = new PreGameCountDownTimer(PREGAME_ROUTINE_TIME, TIMER_INTERVAL / 10);
	}

	private void calculateGameTimeSeconds() {
		// Elapsed whole seconds since the start, or 0 before the game has begun, plus 5 seconds
		// per incorrect answer; e.g. 42,300 ms elapsed with 2 errors gives 42 + 10 = 52. The int
		// cast applies before the division, so an elapsed time above about 24 days wraps negative.
		gameTimeSeconds = gameStartMillis == 0 ? 0 : (int) (System.currentTimeMillis() - gameStartMillis) / 1000;
		gameTimeSeconds += (incorrectAnswers * INCORRECT_ANSWER_PENALTY / 1000);
	}

	void startRepeatingTask() {
		// Runs the first tick at once on the calling thread rather than posting it, so the display
		// advances by one second immediately and then once per interval.
		mStatusChecker.run();
	}

	void stopRepeatingTask() {
		mHandler.removeCallbacks(mStatusChecker);
	}

	@Override
	public void onPause() {
		super.onPause();
		stopRepeatingTask();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Zero means the game has not started, so the timer stays stopped during the pregame
		// routine.
		if (gameStartMillis != 0) {
			calculateGameTimeSeconds();
			// One second is taken back because startRepeatingTask runs the status checker at once,
			// which adds a second before showing it; without this the resumed display would be one
			// second ahead.
			gameTimeSeconds--;
			startRepeatingTask();
		}
	}

	@Override
	public void onDestroy() {
		// onCreate makes a new sound pool each time, so this one and its sounds are released
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong(SAVED_GAME_START_MILLIS, gameStartMillis);
		outState.putInt(SAVED_INCORRECT_ANSWER_COUNT, incorrectAnswers);
	}

	void playCorrectAnswerSound(int correctAnswerCount) {
		int track;
		// Every tenth correct answer plays the level-up sound instead; zero is excluded because 0
		// % 10 is also 0.
		if (correctAnswerCount > 0 && correctAnswerCount % 10 == 0)
			track = trackLevelUp;
		else
			track = trackCorrect;
		// Priority 0, no loop, normal playback rate. With MAX_STREAMS of 2, a third overlapping
		// sound stops the lowest-priority stream.
		soundPool.play(track, VOLUME_LEFT, VOLUME_RIGHT, 0, 0, 1.0f);
	}

	void animateCircle(int answerCount) {
		// get circle reference
		ImageView progressCircle = getProgressCircle(answerCount);

		// set circle visible
		progressCircle.setVisibility(View.VISIBLE);

		// start animation
		progressCircle.startAnimation(levelCircleAnimation);

		playCorrectAnswerSound(answerCount);
	}

	protected abstract ImageView getProgressCircle(int circle_number);

	void animateGameEnd() {
		// stop incrementing the timer
		stopRepeatingTask();

		// sound
		soundPool.play(trackGameEnd, VOLUME_LEFT, VOLUME_RIGHT, 0, 0, 1.0f);

		// animation
		timeTextView.startAnimation(gameEndAnimation);
	}

	/**
	 * Fade in and enlarge a circle every second
	 */
	private class PreGameCountDownTimer extends CountDownTimer {

		// temporary internal flags
		private static final boolean ON = true;
		private static final boolean OFF = false;
		private boolean isNoticeSent1 = OFF;
		private boolean isNoticeSent2 = OFF;
		private boolean isNoticeSent3 = OFF;

		public PreGameCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			// reset the pregame time displays
			isNoticeSent1 = OFF;
			isNoticeSent2 = OFF;
			isNoticeSent3 = OFF;

			// Null once the fragment is detached; the timer may still finish after that, and then
			// nothing is removed or called back.
			if (callbackToParentActivity != null) {

				// remove pre-game circles
				removeAllCircles();

				// call back to parent activity: pregame routine complete
				callbackToParentActivity.onPreGameRoutineFinished();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// remaining seconds as int
			int currentSeconds = (int) (millisUntilFinished / TIMER_INTERVAL);

			// show each circle once when the remaining whole seconds drop below its threshold
			if (!isNoticeSent1 && currentSeconds < 3) {
				animateCircle(getCircleNumberForLaunchRoutine(1));
				isNoticeSent1 = ON;
			}
			if (!isNoticeSent2 && currentSeconds < 2) {
				animateCircle(getCircleNumberForLaunchRoutine(2));
				isNoticeSent2 = ON;
			}
			if (!isNoticeSent3 && currentSeconds < 1) {
				animateCircle(getCircleNumberForLaunchRoutine(3));
				isNoticeSent3 = ON;
			}
		}
	}

	protected abstract int getCircleNumberForLaunchRoutine(int i);

	/**
	 * Display three increasing circles one after another before a game starts
	 */
	public void launchPregameRoutine() {
		preGameCountDownTimer.start();
	}

	public void cancelPregameRoutine() {
		preGameCountDownTimer.cancel();
		removeAllCircles();
	}

	protected abstract void removeAllCircles();

	/**
	 * Animate and start the game timer
	 */
	public void startAndAnimateTimer() {

		// record the game start time as milliseconds
		gameStartMillis = System.currentTimeMillis();

		// sound
		soundPool.play(trackLevelUp, VOLUME_LEFT, VOLUME_RIGHT, 0, 0, 1.0f);

		// animation
		timeTextView.startAnimation(gameStartAnimation);
	}

	protected abstract void updateAllProgressCirclesUpTo(int answerCount);

	public void animateAndPenaliseIncorrectAnswer() {
		// increment error count
		incorrectAnswers++;

		// increase displayed game time by penalty
		gameTimeSeconds += INCORRECT_ANSWER_PENALTY / 1000;

		// sound
		soundPool.play(trackIncorrect, VOLUME_LEFT, VOLUME_RIGHT, 0, 0, 1.0f);
	}

	private long getGameTimeMillis() {
		// subtract the game end animation duration from the elapsed time
		return System.currentTimeMillis() - gameStartMillis - gameEndAnimation.getDuration();
	}

	long getGameTime() {
		// add the error penalty to the measured time in milliseconds
		return getGameTimeMillis() + incorrectAnswers * INCORRECT_ANSWER_PENALTY;
	}
}
