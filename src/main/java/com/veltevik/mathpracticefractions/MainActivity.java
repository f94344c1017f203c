package com.veltevik.mathpracticefractions;

import android.app.Activity;
import android.content.Intent;

import com.veltevik.mathpractice.BaseMainActivity;
import com.veltevik.mathpractice.math.Category;
import com.veltevik.mathpracticefractions.math.FractionsCategory;

import java.util.EnumSet;
import java.util.List;

/**
 * This connects the shared main screen to this app's categories and activities.
 */
public class MainActivity extends BaseMainActivity {
	
	@Override
	protected void populateCategories(List<Category> categories) {
		// Categories are added in FractionsCategory declaration order, so reordering the enum
		// changes the order of the list.
		categories.addAll(EnumSet.allOf(FractionsCategory.class));
	}

	/** Determines the activity extending BasePlayActivity to be started */
	@Override
	protected Intent getIntentFromConcreteMainActivityToConcretePlayActivity() {
		return new Intent(this, PlayActivity.class);
	}

	@Override
	protected Activity getConcreteMainActivity() {
		// The base class gets this activity through this method rather than using "this" directly.
		return this;
	}

	/**
	 * Determines which activity class will show achievements and
	 * leaderboards (the class extending MainGooglePlayGamesActivity)
	 */
	@Override
	protected Class<?> getConcreteGooglePlayGamesActivityClass() {
		return GooglePlayGamesActivity.class;
	}

	/** Determines the upgrade activity class of this application */
	@Override
	protected Class<?> getConcreteUpgradeActivityClass() {
		return UpgradeActivity.class;
	}

	/**
	 * Determines the "About" activity class of this application (the class
	 * extending BaseAboutActivity)
	 */
	@Override
	protected Class<?> getConcreteAboutActivityClass() {
		return AboutActivity.class;
	}

	/** Returns this application's package name from the resources */
	@Override
	protected String getAppsPackageName() {
		// The package name comes from resources, not from FractionsGlobs.APP_PACKAGE, so these two
		// values must be kept in step.
		return getResources().getString(R.string.math_practice_fractions_package_name);
	}

}
