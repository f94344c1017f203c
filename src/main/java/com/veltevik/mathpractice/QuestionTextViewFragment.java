package com.veltevik.mathpractice;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevik.mathpractice.display.MathRenderingStrategy;
import com.veltevik.mathpractice.utils.MiscMethods;

/**
 * This is the question screen for the Quiz when the question is shown as text.
 */
public class QuestionTextViewFragment extends Fragment {

	/** Just the default font size for the question (NOT necessarily the actual displayed font size!) */
	private static float QUESTION_DEFAULT_FONT_SIZE;

	private TextView questionTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static field is overwritten by each instance, so all instances share the value read
		// last. Reading it in onCreate lets a changed setting apply to the next fragment.
		QUESTION_DEFAULT_FONT_SIZE = MiscMethods.getQuestionFontSizeFromSharedPrefs(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pl_fragment_play_question_textview, container, false);
		questionTextView = (TextView) view.findViewById(R.id.question_textview);
		return view;
	}

	/**
	 * Shows the question with the given font scale and rendering strategy.
	 */
	void updateQuestion(String question, float scale, MathRenderingStrategy strategy) {
		// Computed from the default size each time, so scales of earlier questions do not add up.
		questionTextView.setTextSize(MiscMethods.adjustTextViewFontSizeWithScaleProvided(getActivity(),
				QUESTION_DEFAULT_FONT_SIZE, scale));
		strategy.display(questionTextView, question);
	}
}
