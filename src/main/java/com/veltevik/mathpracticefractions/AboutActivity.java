/*
 * Supplies the version-name-and-year text for the shared About screen from a string resource.
 */
package com.veltevik.mathpracticefractions;

import com.veltevik.mathpractice.BaseAboutActivity;

public class AboutActivity extends BaseAboutActivity {

	@Override
	protected String getAppsVersionNameAndYear() {
		return getResources().getString(R.string.app_version_name_year_for_about_activity);
	}

}
