package com.veltevik.mathpractice;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.veltevik.mathpractice.math.Category;
import com.veltevik.mathpractice.utils.FloatToString;
import com.veltevik.mathpractice.utils.MiscMethods;

// The class's purpose is to display the user's stats
public class GameStatsFragment extends Fragment {

	/**
	 * Key under which the composed record text is kept across recreation, so the record is neither
	 * recomputed nor stored twice.
	 */
	private static final String SAVED_RECORD_INFO = "r1";
	/**
	 * Zero stands for "no record", which is why the first finished game always becomes the record.
	 */
	public static final long NO_RECORDS_SO_FAR = 0;
	public static final int NO_CATEGORY_SELECTED_SO_FAR = -1;

	/* Animations */
	private static final String ANIM_COUNT_KEY = "gs anim count key";
	private static final int TOTAL_ANIM_COUNT = 4;
	private Animation animationUpper;
	private Animation animationLower;
	private View upperTextView;
	private View lowerTextView;

	// The class's interface for calling the parent activity's methods
	public interface Listener {
		Category getCategoryByID(int categoryID);

		void putNewRecordForCategory(Category category, long record);

		long getOldRecordForCategory(Category category);

		void onSolutionsRequested();
	}

	/* The activity that creates an instance of this fragment must implement this */
	private Listener callbackToParentActivity;

	// A reference to the parent activity
	private Activity parentActivity;

	/* The text for the top and to be saved on rotation */
	private String recordInfo;

	// References to the textviews shown after a delay
	private TextView answersInfoTextView;
	private TextView recordInfoTextView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentActivity = activity;
		// This makes sure that the host activity has implemented the callback interface. If not, it
		// throws an exception.
		try {
			callbackToParentActivity = (Listener) activity;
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
		resetAnimations();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.rw_fragment_game_stats, container, false);

		// Extract the data from the intent, which is passed from the parent activity.
		Intent intent = getActivity().getIntent();

		/* Calculate the new record and record-time-beaten */
		// Check if a new record was made, and if so, record it. Also fetch the needed information
		long gameTime = intent.getLongExtra(BasePlayActivity.GAME_LENGTH, 0);
		int selectedCategoryID =
				MiscMethods.getIntFromSharedPrefs(parentActivity, BaseMainActivity.SELECTED_CATEGORY_ID,
						NO_CATEGORY_SELECTED_SO_FAR);
		Category selectedCategory = callbackToParentActivity.getCategoryByID(selectedCategoryID);
		long oldRecord = callbackToParentActivity.getOldRecordForCategory(selectedCategory);

		Resources res = getActivity().getResources();
		// The record is checked and saved only on the first creation; after a rotation the saved
		// text is restored instead.
		if (savedInstanceState == null) {
			recordInfo = "\n" + res.getString(R.string.rgs_time)
					+ ": "
					+ FloatToString.displayExactlyThreeDecimalPlacesGivenMillis(gameTime)
					+ " "
					+ res.getString(R.string.rgs_seconds) + "\n\n";
			// A lower time is better; an equal time counts as slower and shows a difference of
			// zero.
			if (oldRecord == NO_RECORDS_SO_FAR || gameTime < oldRecord) {
				callbackToParentActivity.putNewRecordForCategory(selectedCategory, gameTime);
				recordInfo += res.getString(R.string.rgs_new_record) + "\n";
				// The "beaten by" line is shown only when an earlier record existed, e.g. old
				// 12500 ms and new 11000 ms gives 1.500.
				if (oldRecord != NO_RECORDS_SO_FAR) {
					recordInfo +=
							"\n" + res.getString(R.string.rgs_old_record_beaten_part_1) + " "
									+ FloatToString.displayExactlyThreeDecimalPlacesGivenMillis(oldRecord - gameTime) + " "
									+ res.getString(R.string.rgs_old_record_beaten_part_2) + "!\n";
				}
			} else { // Time was slower than old record
				recordInfo +=
						res.getString(R.string.rgs_time_slower_than_old_record_1)
								+ " "
								+ FloatToString.displayExactlyThreeDecimalPlacesGivenMillis(gameTime
										- oldRecord) + " "
								+ res.getString(R.string.rgs_seconds) + " "
								+ res.getString(R.string.rgs_time_slower_than_old_record_2) + "\n";
			}
		} else {
			recordInfo = savedInstanceState.getString(SAVED_RECORD_INFO);
		}

		// Set the record
		recordInfoTextView = (TextView) view.findViewById(R.id.rw_game_stats_record_info);
		recordInfoTextView.setText(recordInfo);

		/* Calculate and set the middle info */
		int questionCount = intent.getIntExtra(BasePlayActivity.TOTAL_QUESTIONS, 0);
		int correctAnswerCount = intent.getIntExtra(BasePlayActivity.TOTAL_CORRECT_ANSWERS, 0);
		boolean isPortrait = true;
		int orientation = parentActivity.getResources().getConfiguration().orientation;
		// Note: the condition is for Portrait (=PORTRAIT) or Landscape (everything else)
		if (orientation != Configuration.ORIENTATION_PORTRAIT) {
			isPortrait = false;
		}
		String answersInfo =
				"\n" + res.getString(R.string.rgs_questions) + ": "
						+ questionCount
						+ (isPortrait ? "\n\n" : ", ")
						+ res.getString(R.string.rgs_correct_answers) + ": " + correctAnswerCount + "\n";
		answersInfoTextView = (TextView) view.findViewById(R.id.rw_game_stats_answers_info);
		answersInfoTextView.setText(answersInfo);

		/* Calculate and set incorrect answers information */
		int incorrectAnswerCount = questionCount - correctAnswerCount;
		String incorrectAnswersText;
		if (incorrectAnswerCount == 0) {
			incorrectAnswersText =
					"\n" + res.getString(R.string.rgs_no_incorrect_answers) + "\n";
		} else {
			incorrectAnswersText =
					"\n"
							+ incorrectAnswerCount
							+ " "
							+ res.getString(incorrectAnswerCount == 1 ? R.string.rgs_incorrect_answers_part_singular
									: R.string.rgs_incorrect_answers_part_plural) + "\n";
		}
		TextView incorrectAnswersTextView =
				(TextView) view.findViewById(R.id.rw_game_stats_incorrect_answers_text_view);
		incorrectAnswersTextView.setText(incorrectAnswersText);

		// Display the button for incorrect answers
		View incorrectAnswersButton = view.findViewById(R.id.rw_game_stats_incorrect_answers_image_button);
		incorrectAnswersButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callbackToParentActivity.onSolutionsRequested();
			}
		});

		/* Animations */
		upperTextView = view.findViewById(R.id.stats_upper);
		// Hardware layers keep the slide-in animations smooth on these views.
		upperTextView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		lowerTextView = view.findViewById(R.id.stats_lower);
		lowerTextView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(SAVED_RECORD_INFO, recordInfo);
	}

	@Override
	public void onResume() {
		super.onResume();
		startAnimation();
		// Show all textviews
		Handler handler = new Handler();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				// This is to avoid orientation change crashes
				if (parentActivity != null) {
					recordInfoTextView.setVisibility(View.VISIBLE);
					answersInfoTextView.setVisibility(View.VISIBLE);
					resetAnimations();
				}
			}
		};
		// The texts appear 400 ms after resume, after the slide-in animation has started at 50 ms.
		handler.postDelayed(task, 400);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hide all textviews
		recordInfoTextView.setVisibility(View.GONE);
		answersInfoTextView.setVisibility(View.GONE);
	}

	void startAnimation() {
		Handler handler = new Handler();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				// This is to avoid orientation change crashes
				if (parentActivity != null) {
					upperTextView.startAnimation(animationUpper);
					lowerTextView.startAnimation(animationLower);
					// Loads the next pair straight away, so the following start uses the alternate
					// direction.
					resetAnimations();
				}
			}
		};
		handler.postDelayed(task, 50);
	}

	/**
	 * Cycles a counter from 1 to 4 that is kept in shared preferences, so the slide directions
	 * alternate between showings, even across launches.
	 */
	private void resetAnimations() {
		// Called from onCreate, which comes after onAttach, so parentActivity is already set.
		int animCount = MiscMethods.getIntFromSharedPrefs(parentActivity, ANIM_COUNT_KEY, 0);
		++animCount;
		if (animCount > TOTAL_ANIM_COUNT) {
			animCount = 1;
		}
		MiscMethods.putIntIntoSharedPrefs(parentActivity, ANIM_COUNT_KEY, animCount);

		int animIdUpper = 0;
		int animIdLower = 0;
		switch (animCount) {
		case 1:
			animIdUpper = R.anim.push_left_in;
			animIdLower = R.anim.push_right_in;
			break;
		case 2:
			animIdUpper = R.anim.push_right_in;
			animIdLower = R.anim.push_left_in;
			break;
		case 3:
			animIdUpper = R.anim.push_left_in;
			animIdLower = R.anim.push_right_in;
			break;
		case 4:
			animIdUpper = R.anim.push_right_in;
			animIdLower = R.anim.push_left_in;
			break;
		default:
			throw new IllegalArgumentException();
		}

		animationUpper = AnimationUtils.loadAnimation(parentActivity, animIdUpper);
		animationLower = AnimationUtils.loadAnimation(parentActivity, animIdLower);
	}

}
