/*
 * Concrete play screen for the fractions app: it tells BasePlayActivity how to find a category by
 * ID, which activity reviews answers and which ad unit to show, and on creation loads the
 * conversion prompt texts into static fields.
 */
package com.veltevik.mathpracticefractions;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.veltevik.mathpractice.BasePlayActivity;
import com.veltevik.mathpractice.math.Category;
import com.veltevik.mathpracticefractions.math.FractionsCategory;

public class PlayActivity extends BasePlayActivity {

	/**
	 * Shared static prompt texts, null until a PlayActivity has run onCreate and reloaded from
	 * resources on each creation.
	 */
	public static String CONVERT_TO_DECIMAL;
    public static String CONVERT_TO_FRACTION;
    public static String CONVERT_TO_PERCENT;
    public static String CONVERT_TO_IMPROPER_FRACTION;
    public static String CONVERT_TO_MIXED_NUMBER;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The prompts are assigned only after super.onCreate returns, so code running inside it on
		// the first creation still sees null.
		super.onCreate(savedInstanceState);
        Resources res = getResources();
        CONVERT_TO_DECIMAL = res.getString(R.string.convert_to_decimal);
        CONVERT_TO_FRACTION = res.getString(R.string.convert_to_fraction);
        CONVERT_TO_PERCENT = res.getString(R.string.convert_to_percent);
        CONVERT_TO_IMPROPER_FRACTION = res.getString(R.string.convert_to_improper_fraction);
        CONVERT_TO_MIXED_NUMBER = res.getString(R.string.convert_to_mixed_number);
	}

	@Override
	protected Category getCategoryByID(int categoryID) {
		return FractionsCategory.getFractionsCategoryByID(categoryID);
	}

	@Override
	protected Intent getIntentFromConcretePlayActivityToConcreteReviewActivity() {
		return new Intent(this, ReviewActivity.class);
	}

	@Override
	protected Activity getConcretePlayActivity() {
		return this;
	}

	/** AdMob ad unit used by this app */
	@Override
	protected String getAddUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
	}
}
