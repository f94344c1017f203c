package com.veltevik.mathpracticefractions;

import com.veltevik.mathpractice.AccomplishmentsOutbox;
import com.veltevik.mathpractice.BaseGPGAccomplishmentUnlocker;
import com.veltevik.mathpractice.MainGooglePlayGamesActivity;

/**
 * This supplies the fractions-specific outbox and unlocker to the shared Google Play Games screen.
 */
public class GooglePlayGamesActivity extends MainGooglePlayGamesActivity {

	/** Determines the class of the outbox object to be instantiated */
	@Override
	protected AccomplishmentsOutbox getConcreteAccomplishmentsOutbox() {
        // A new, empty instance is created on each call. Its stored content is loaded separately
        // through loadLocal.
        return new FractionsAccomplishmentsOutbox();
    }

	/** Determines what achievements and leaderboards to unlock */
	@Override
	protected BaseGPGAccomplishmentUnlocker getConcreteGPGAccomplishmentUnlocker() {
		// This unlocker expects the FractionsAccomplishmentsOutbox created above.
		return new GPGAccomplishmentUnlocker();
	}

}
