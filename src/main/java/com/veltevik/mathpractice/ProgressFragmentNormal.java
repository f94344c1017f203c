/*
 * Shows a streak of correct answers as up to ten circle images, numbered 1 to 10, plus the time
 * text inherited from ProgressFragment. onCreateView must run first: it looks up every view and
 * gives each a hardware layer, and until then the circle fields are null. The overridden hooks
 * then map a number to a circle, reveal circles up to a count, hide all of them again, and choose
 * which circle the start-up routine targets for each elapsed second.
 */
package com.veltevik.mathpractice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ProgressFragmentNormal extends ProgressFragment {

	/**
	 * Circle fields 1 to 10 match the layout ids level_circle_1 to level_circle_10 and the keys
	 * accepted by getProgressCircle.
	 */
	private ImageView progressCircle1;
	private ImageView progressCircle2;
	private ImageView progressCircle3;
	private ImageView progressCircle4;
	private ImageView progressCircle5;
	private ImageView progressCircle6;
	private ImageView progressCircle7;
	private ImageView progressCircle8;
	private ImageView progressCircle9;
	private ImageView progressCircle10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.pl_fragment_progress_normal,
				container, false);
		// timeTextView is not declared in this class, so it comes from ProgressFragment; this
		// layout supplies its view.
		timeTextView = (TextView) v.findViewById(R.id.pl_progress_time);
		progressCircle1 = (ImageView) v.findViewById(R.id.level_circle_1);
		progressCircle2 = (ImageView) v.findViewById(R.id.level_circle_2);
		progressCircle3 = (ImageView) v.findViewById(R.id.level_circle_3);
		progressCircle4 = (ImageView) v.findViewById(R.id.level_circle_4);
		progressCircle5 = (ImageView) v.findViewById(R.id.level_circle_5);
		progressCircle6 = (ImageView) v.findViewById(R.id.level_circle_6);
		progressCircle7 = (ImageView) v.findViewById(R.id.level_circle_7);
		progressCircle8 = (ImageView) v.findViewById(R.id.level_circle_8);
		progressCircle9 = (ImageView) v.findViewById(R.id.level_circle_9);
		progressCircle10 = (ImageView) v.findViewById(R.id.level_circle_10);

		// improve performance for animation:
		timeTextView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle3.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle4.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle5.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle6.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle7.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle8.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle9.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle10.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		return v;
	}

	@Override
	protected ImageView getProgressCircle(int key) {
		final ImageView result;
		// Keys are 1-based: key 1 returns the first circle and key 10 the last, while 0, negatives
		// and anything above 10 throw IllegalArgumentException.
		switch (key) {
		case 1:
			result = progressCircle1;
			break;
		case 2:
			result = progressCircle2;
			break;
		case 3:
			result = progressCircle3;
			break;
		case 4:
			result = progressCircle4;
			break;
		case 5:
			result = progressCircle5;
			break;
		case 6:
			result = progressCircle6;
			break;
		case 7:
			result = progressCircle7;
			break;
		case 8:
			result = progressCircle8;
			break;
		case 9:
			result = progressCircle9;
			break;
		case 10:
			result = progressCircle10;
			break;
		default:
			throw new IllegalArgumentException();
		}
		return result;
	}

	@Override
	protected void updateAllProgressCirclesUpTo(int successiveCorrectAnswerCount) {
		// Each check is independent, so a count of 3 shows circles 1 to 3 and leaves 4 to 10 as
		// they were; this method only ever shows circles and never hides them, a count of 0 or
		// below changes nothing, and any count above 10 shows all ten.
		if (successiveCorrectAnswerCount >= 1) {
			progressCircle1.setVisibility(View.VISIBLE);
		}
		if (successiveCorrectAnswerCount >= 2) {
			progressCircle2.setVisibility(View.VISIBLE);
		}
		if (successiveCorrectAnswerCount >= 3) {
			progressCircle3.setVisibility(View.VISIBLE);
		}
		if (successiveCorrectAnswerCount >= 4) {
			progressCircle4.setVisibility(View.VISIBLE);
		}
		if (successiveCorrectAnswerCount >= 5) {
			progressCircle5.setVisibility(View.VISIBLE);
		}
		if (successiveCorrectAnswerCount >= 6) {
			progressCircle6.setVisibility(View.VISIBLE);
		}
		if (successiveCorrectAnswerCount >= 7) {
			progressCircle7.setVisibility(View.VISIBLE);
		}
		if (successiveCorrectAnswerCount >= 8) {
			progressCircle8.setVisibility(View.VISIBLE);
		}
		if (successiveCorrectAnswerCount >= 9) {
			progressCircle9.setVisibility(View.VISIBLE);
		}
		if (successiveCorrectAnswerCount >= 10) {
			progressCircle10.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void removeAllCircles() {
		// INVISIBLE rather than GONE keeps each circle's space in the layout, so the row keeps its
		// size; after this call the display matches a streak of zero.
		progressCircle10.setVisibility(View.INVISIBLE);
		progressCircle9.setVisibility(View.INVISIBLE);
		progressCircle8.setVisibility(View.INVISIBLE);
		progressCircle7.setVisibility(View.INVISIBLE);
		progressCircle6.setVisibility(View.INVISIBLE);
		progressCircle5.setVisibility(View.INVISIBLE);
		progressCircle4.setVisibility(View.INVISIBLE);
		progressCircle3.setVisibility(View.INVISIBLE);
		progressCircle2.setVisibility(View.INVISIBLE);
		progressCircle1.setVisibility(View.INVISIBLE);
	}

	@Override
	protected int getCircleNumberForLaunchRoutine(int secondsPassed) {
		final int result;
		// Only 1, 2 and 3 seconds are mapped, each to the circle one higher: after 2 seconds the
		// result is 3, a key getProgressCircle accepts, and any other value throws
		// IllegalArgumentException.
		switch (secondsPassed) {
		case 1:
			result = 2;
			break;
		case 2:
			result = 3;
			break;
		case 3:
			result = 4;
			break;
		default:
			throw new IllegalArgumentException();
		}
		return result;
	}

}
