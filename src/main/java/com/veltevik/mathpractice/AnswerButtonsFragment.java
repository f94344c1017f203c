package com.veltevik.mathpractice;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.veltevik.mathpractice.display.MathRenderingStrategy;
import com.veltevik.mathpractice.math.AnswerPosition;
import com.veltevik.mathpractice.math.QuestionWithAnswers;
import com.veltevik.mathpractice.utils.MiscMethods;

/**
 * This is the answers screen for the Quiz (contains simple clickable buttons with answers)
 */
public class AnswerButtonsFragment extends Fragment implements View.OnClickListener {
	
	/** Just the default font size for the answers (NOT necessarily the actual displayed font size!) */
	private static float ANSWERS_DEFAULT_FONT_SIZE;
	
	private Button buttonNW;
	private Button buttonNE;
	private Button buttonSW;
	private Button buttonSE;
	
	/**
	 * Implemented by the hosting activity; onAttach rejects any activity that does not implement
	 * it.
	 */
	public interface OnAnswerButtonClickedListener {
		void onAnswerButtonClicked(final AnswerPosition answerPosition);
	}
	private Activity parentActivity;
	private OnAnswerButtonClickedListener callbackToParentActivity;
	
	
	/* ================================================================================
	                   LIFE CYCLE CALLBACKS
	============================================================================================ */
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentActivity = activity;
		
		// Fails fast at attach time so a wrong host activity surfaces at once rather than on the
		// first answer click.
		try {
			callbackToParentActivity = (OnAnswerButtonClickedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnAnswerButtonClickedListener");
		}
	}
		

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Static, so the value read from shared preferences here is shared by every instance of
		// this fragment class.
		ANSWERS_DEFAULT_FONT_SIZE = MiscMethods.getAnswersFontSizeFromSharedPrefs(getActivity());
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View answerButtonsFragmentView = inflater.inflate(R.layout.pl_fragment_play_answers_buttons,
				container, false);
		
		// The four buttons share this fragment as their listener; onClick tells them apart by view
		// ID.
		buttonNW = ((Button) answerButtonsFragmentView.findViewById(R.id.answer_northwest_button));
		buttonNW.setOnClickListener(this);
		
		buttonNE = ((Button) answerButtonsFragmentView.findViewById(R.id.answer_northeast_button));
		buttonNE.setOnClickListener(this);
		
		buttonSW = ((Button) answerButtonsFragmentView.findViewById(R.id.answer_southwest_button));
		buttonSW.setOnClickListener(this);
		
		buttonSE = ((Button) answerButtonsFragmentView.findViewById(R.id.answer_southeast_button));
		buttonSE.setOnClickListener(this);
		
		return answerButtonsFragmentView;
	}
	
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the detached fragment holds no reference to the activity; a click or text
		// update after detach would hit null.
		parentActivity = null;
		callbackToParentActivity = null;
	}


	/* ================================================================================
                                     HANDLE CLICKS
	============================================================================================ */
	
	@Override
	public void onClick(View b) {
		// Each button ID maps to one fixed AnswerPosition; a new button needs its own branch here
		// or it throws below.
		if (b.getId() == R.id.answer_northwest_button) {
			callbackToParentActivity.onAnswerButtonClicked(AnswerPosition.NORTHWEST);
		} else if (b.getId() == R.id.answer_northeast_button) {
			callbackToParentActivity.onAnswerButtonClicked(AnswerPosition.NORTHEAST);
		} else if (b.getId() == R.id.answer_southwest_button) {
			callbackToParentActivity.onAnswerButtonClicked(AnswerPosition.SOUTHWEST);
		} else if (b.getId() == R.id.answer_southeast_button) {
			callbackToParentActivity.onAnswerButtonClicked(AnswerPosition.SOUTHEAST);
		} else {
			throw new IllegalArgumentException("Not supported button ID: " + b.getId());
		}
	}


	/* ================================================================================
                      FUNCTIONS INVOKED BY THE PARENT ACTIVITY
	============================================================================================ */
	
	/**
	 * Display the four answers for the provided question in the four answer buttons
	 * @param q	The question whose four answers will be displayed
	 */
	void updateQuestion(QuestionWithAnswers q) {
		// The same scale and strategy come from the question and apply to all four answers, so
		// they render alike.
		float renderingScale = q.mathExerciseDisplay.answerMathRendering.renderingFontScale.value;
		MathRenderingStrategy renderingStrategy = 
				q.mathExerciseDisplay.answerMathRendering.renderingStrategy;
		
		// The question's four answer fields go to the button at the same compass position.
		setButtonText(buttonNW, q.northwestAnswer, renderingScale, renderingStrategy);
		setButtonText(buttonNE, q.northeastAnswer, renderingScale, renderingStrategy);
		setButtonText(buttonSW, q.southwestAnswer, renderingScale, renderingStrategy);
		setButtonText(buttonSE, q.southeastAnswer, renderingScale, renderingStrategy);
	}
	
	
	/**
	 * Disables all four answer buttons.
	 */
	void disableAllButtons() {
		buttonNW.setEnabled(false);
		buttonNE.setEnabled(false);
		buttonSW.setEnabled(false);
		buttonSE.setEnabled(false);
	}
	
	
	/**
	 * Enables all four answer buttons.
	 */
	void enableAllButtons() {
		buttonNW.setEnabled(true);
		buttonNE.setEnabled(true);
		buttonSW.setEnabled(true);
		buttonSE.setEnabled(true);
	}
	
	
	/**
	 * Sets the text for one of the four buttons - this is a TextView-like method, and font scale and
	 * rendering strategy need to be provided by the caller.
	 * @param newText	The text to be set for the button
	 * @param renderingScale	The font scale to be applied when rendering the text
	 * @param renderingStrategy	The strategy to be applied when rendering the text
	 */
	void setButtonText(Button b, String newText, float renderingScale, MathRenderingStrategy renderingStrategy) {
		// The scale multiplies the default size from preferences rather than any size set earlier,
		// so repeated calls do not compound.
		b.setTextSize(MiscMethods.adjustTextViewFontSizeWithScaleProvided(parentActivity, 
				ANSWERS_DEFAULT_FONT_SIZE, renderingScale));
		
		// The strategy is applied after the size is set.
		renderingStrategy.display(b, newText);
	}
}
