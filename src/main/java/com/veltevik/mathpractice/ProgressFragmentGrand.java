/*
 * Supplies the thirty level-circle views that the abstract progress base class animates, shows and
 * hides, plus the time text view that its game timer writes to. onCreateView inflates the layout
 * and caches every reference; after that the base class reaches circles only by number, through
 * getProgressCircle, updateAllProgressCirclesUpTo and removeAllCircles. Circles are numbered 1 to
 * 30, and a number outside that range throws from the lookup. During the pre-game countdown the
 * base class asks for launch circles 1 to 3, which this class maps to the middle circles 14, 15
 * and 16.
 */
package com.veltevik.mathpractice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * All thirty circle fields stay null until onCreateView has run, so the base class's circle
 * methods, its countdown and its animation listeners must only fire once the view exists; before
 * that, each of them would hit a NullPointerException.
 */
public class ProgressFragmentGrand extends ProgressFragment {

	// level circle image view references
	private ImageView progressCircle1, progressCircle2, progressCircle3, progressCircle4, progressCircle5, progressCircle6, progressCircle7, progressCircle8, progressCircle9,
			progressCircle10, progressCircle11, progressCircle12, progressCircle13, progressCircle14, progressCircle15, progressCircle16, progressCircle17, progressCircle18,
			progressCircle19, progressCircle20, progressCircle21, progressCircle22, progressCircle23, progressCircle24, progressCircle25, progressCircle26, progressCircle27,
			progressCircle28, progressCircle29, progressCircle30;

	/**
	 * The layout is inflated with attachToRoot false because the fragment framework attaches the
	 * returned view itself. timeTextView is the base class's protected field: its repeating task
	 * writes the elapsed seconds into it, and the start and end animations run on it. It must
	 * therefore be set here before startAndAnimateTimer or animateGameEnd is called.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// inflate the layout for this fragment
		View view = inflater.inflate(R.layout.pl_fragment_progress_grand, container, false);

		// get references to the time text view
		timeTextView = (TextView) view.findViewById(R.id.pl_progress_time);

		// get instance references to level circles
		progressCircle1 = (ImageView) view.findViewById(R.id.level_circle_1);
		// Each level_circle_N id must exist in pl_fragment_progress_grand; findViewById returns
		// null for a missing id, and the setLayerType calls below would then throw.
		progressCircle2 = (ImageView) view.findViewById(R.id.level_circle_2);
		progressCircle3 = (ImageView) view.findViewById(R.id.level_circle_3);
		progressCircle4 = (ImageView) view.findViewById(R.id.level_circle_4);
		progressCircle5 = (ImageView) view.findViewById(R.id.level_circle_5);
		progressCircle6 = (ImageView) view.findViewById(R.id.level_circle_6);
		progressCircle7 = (ImageView) view.findViewById(R.id.level_circle_7);
		progressCircle8 = (ImageView) view.findViewById(R.id.level_circle_8);
		progressCircle9 = (ImageView) view.findViewById(R.id.level_circle_9);
		progressCircle10 = (ImageView) view.findViewById(R.id.level_circle_10);
		progressCircle11 = (ImageView) view.findViewById(R.id.level_circle_11);
		progressCircle12 = (ImageView) view.findViewById(R.id.level_circle_12);
		progressCircle13 = (ImageView) view.findViewById(R.id.level_circle_13);
		progressCircle14 = (ImageView) view.findViewById(R.id.level_circle_14);
		progressCircle15 = (ImageView) view.findViewById(R.id.level_circle_15);
		progressCircle16 = (ImageView) view.findViewById(R.id.level_circle_16);
		progressCircle17 = (ImageView) view.findViewById(R.id.level_circle_17);
		progressCircle18 = (ImageView) view.findViewById(R.id.level_circle_18);
		progressCircle19 = (ImageView) view.findViewById(R.id.level_circle_19);
		progressCircle20 = (ImageView) view.findViewById(R.id.level_circle_20);
		progressCircle21 = (ImageView) view.findViewById(R.id.level_circle_21);
		progressCircle22 = (ImageView) view.findViewById(R.id.level_circle_22);
		progressCircle23 = (ImageView) view.findViewById(R.id.level_circle_23);
		progressCircle24 = (ImageView) view.findViewById(R.id.level_circle_24);
		progressCircle25 = (ImageView) view.findViewById(R.id.level_circle_25);
		progressCircle26 = (ImageView) view.findViewById(R.id.level_circle_26);
		progressCircle27 = (ImageView) view.findViewById(R.id.level_circle_27);
		progressCircle28 = (ImageView) view.findViewById(R.id.level_circle_28);
		progressCircle29 = (ImageView) view.findViewById(R.id.level_circle_29);
		progressCircle30 = (ImageView) view.findViewById(R.id.level_circle_30);

		// use hardware layers for the animated progress elements
		timeTextView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// Hardware layers let the magnify and rotate animations started by the base class redraw
		// these views from a cached texture instead of repainting them on every frame.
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
		progressCircle11.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle12.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle13.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle14.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle15.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle16.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle17.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle18.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle19.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle20.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle21.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle22.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle23.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle24.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle25.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle26.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle27.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle28.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle29.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		progressCircle30.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		// The returned view becomes the fragment's root; the cached references stay valid only as
		// long as this view is in use.
		return view;
	}

	/**
	 * The base class's animateCircle passes the answer count straight in, so the answer count must
	 * stay within 1 to 30. For example, a count of 12 returns progressCircle12, while 0 or 31
	 * reaches the default branch and throws.
	 */
	@Override
	protected ImageView getProgressCircle(int circleNumber) {
		switch (circleNumber) {
			case 1:
				return progressCircle1;
			case 2:
				return progressCircle2;
			case 3:
				return progressCircle3;
			case 4:
				return progressCircle4;
			case 5:
				return progressCircle5;
			case 6:
				return progressCircle6;
			case 7:
				return progressCircle7;
			case 8:
				return progressCircle8;
			case 9:
				return progressCircle9;
			case 10:
				return progressCircle10;
			case 11:
				return progressCircle11;
			case 12:
				return progressCircle12;
			case 13:
				return progressCircle13;
			case 14:
				return progressCircle14;
			case 15:
				return progressCircle15;
			case 16:
				return progressCircle16;
			case 17:
				return progressCircle17;
			case 18:
				return progressCircle18;
			case 19:
				return progressCircle19;
			case 20:
				return progressCircle20;
			case 21:
				return progressCircle21;
			case 22:
				return progressCircle22;
			case 23:
				return progressCircle23;
			case 24:
				return progressCircle24;
			case 25:
				return progressCircle25;
			case 26:
				return progressCircle26;
			case 27:
				return progressCircle27;
			case 28:
				return progressCircle28;
			case 29:
				return progressCircle29;
			case 30:
				return progressCircle30;
			default:
				// The exception carries no message, so the bad number has to be read from the
				// caller's stack frame.
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Each check is independent and cumulative, so a count of 12 makes circles 1 to 12 visible. A
	 * count of zero or less shows none, and any count above 30 shows all thirty without throwing,
	 * unlike getProgressCircle. Circles are only ever made visible here, never hidden, so circles
	 * above the count that were already showing stay visible; call removeAllCircles first when the
	 * display must match the count exactly.
	 */
	@Override
	protected void updateAllProgressCirclesUpTo(int answerCount) {
		// display level circles
		if (answerCount >= 1)
			progressCircle1.setVisibility(View.VISIBLE);
		if (answerCount >= 2)
			progressCircle2.setVisibility(View.VISIBLE);
		if (answerCount >= 3)
			progressCircle3.setVisibility(View.VISIBLE);
		if (answerCount >= 4)
			progressCircle4.setVisibility(View.VISIBLE);
		if (answerCount >= 5)
			progressCircle5.setVisibility(View.VISIBLE);
		if (answerCount >= 6)
			progressCircle6.setVisibility(View.VISIBLE);
		if (answerCount >= 7)
			progressCircle7.setVisibility(View.VISIBLE);
		if (answerCount >= 8)
			progressCircle8.setVisibility(View.VISIBLE);
		if (answerCount >= 9)
			progressCircle9.setVisibility(View.VISIBLE);
		if (answerCount >= 10)
			progressCircle10.setVisibility(View.VISIBLE);
		if (answerCount >= 11)
			progressCircle11.setVisibility(View.VISIBLE);
		if (answerCount >= 12)
			progressCircle12.setVisibility(View.VISIBLE);
		if (answerCount >= 13)
			progressCircle13.setVisibility(View.VISIBLE);
		if (answerCount >= 14)
			progressCircle14.setVisibility(View.VISIBLE);
		if (answerCount >= 15)
			progressCircle15.setVisibility(View.VISIBLE);
		if (answerCount >= 16)
			progressCircle16.setVisibility(View.VISIBLE);
		if (answerCount >= 17)
			progressCircle17.setVisibility(View.VISIBLE);
		if (answerCount >= 18)
			progressCircle18.setVisibility(View.VISIBLE);
		if (answerCount >= 19)
			progressCircle19.setVisibility(View.VISIBLE);
		if (answerCount >= 20)
			progressCircle20.setVisibility(View.VISIBLE);
		if (answerCount >= 21)
			progressCircle21.setVisibility(View.VISIBLE);
		if (answerCount >= 22)
			progressCircle22.setVisibility(View.VISIBLE);
		if (answerCount >= 23)
			progressCircle23.setVisibility(View.VISIBLE);
		if (answerCount >= 24)
			progressCircle24.setVisibility(View.VISIBLE);
		if (answerCount >= 25)
			progressCircle25.setVisibility(View.VISIBLE);
		if (answerCount >= 26)
			progressCircle26.setVisibility(View.VISIBLE);
		if (answerCount >= 27)
			progressCircle27.setVisibility(View.VISIBLE);
		if (answerCount >= 28)
			progressCircle28.setVisibility(View.VISIBLE);
		if (answerCount >= 29)
			progressCircle29.setVisibility(View.VISIBLE);
		if (answerCount >= 30)
			progressCircle30.setVisibility(View.VISIBLE);
	}

	/**
	 * INVISIBLE rather than GONE keeps each circle's layout space, so the remaining circles don't
	 * shift when some are hidden. The base class calls this when the countdown finishes or is
	 * cancelled and after its start and end animations end, so every circle shown by the launch
	 * routine is cleared before the game timer starts.
	 */
	@Override
	protected void removeAllCircles() {
		// hide all level circles
		progressCircle30.setVisibility(View.INVISIBLE);
		progressCircle29.setVisibility(View.INVISIBLE);
		progressCircle28.setVisibility(View.INVISIBLE);
		progressCircle27.setVisibility(View.INVISIBLE);
		progressCircle26.setVisibility(View.INVISIBLE);
		progressCircle25.setVisibility(View.INVISIBLE);
		progressCircle24.setVisibility(View.INVISIBLE);
		progressCircle23.setVisibility(View.INVISIBLE);
		progressCircle22.setVisibility(View.INVISIBLE);
		progressCircle21.setVisibility(View.INVISIBLE);
		progressCircle20.setVisibility(View.INVISIBLE);
		progressCircle19.setVisibility(View.INVISIBLE);
		progressCircle18.setVisibility(View.INVISIBLE);
		progressCircle17.setVisibility(View.INVISIBLE);
		progressCircle16.setVisibility(View.INVISIBLE);
		progressCircle15.setVisibility(View.INVISIBLE);
		progressCircle14.setVisibility(View.INVISIBLE);
		progressCircle13.setVisibility(View.INVISIBLE);
		progressCircle12.setVisibility(View.INVISIBLE);
		progressCircle11.setVisibility(View.INVISIBLE);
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

	/**
	 * PreGameCountDownTimer calls this once each with 1, 2 and 3 as the remaining whole seconds
	 * drop below 3, 2 and 1. For example, a tick with 2900 ms left gives 2 seconds, so i is 1 and
	 * circle 14 is animated. Because 14, 15 and 16 are not multiples of 10, animateCircle plays
	 * the plain correct-answer sound for each of them rather than the level-up sound.
	 */
	@Override
	protected int getCircleNumberForLaunchRoutine(int i) {
		int circleNumber;

		// the three launch circles are the middle ones
		switch (i) {

			case 1:
				circleNumber = 14;
				break;
			case 2:
				circleNumber = 15;
				break;
			case 3:
				circleNumber = 16;
				break;
			default:
				// Only the three launch steps are defined; any other step number is rejected
				// instead of mapped to some circle.
				throw new IllegalArgumentException();
		}

		// The value is a circle number from 1 to 30 and is passed on to getProgressCircle, so any
		// new mapping must stay within that range.
		return circleNumber;
	}
}
