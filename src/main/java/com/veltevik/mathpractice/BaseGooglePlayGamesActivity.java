package com.veltevik.mathpractice;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.veltevik.basegameutils.BaseGameActivity;
import com.veltevik.mathpractice.utils.MiscMethods;

public abstract class BaseGooglePlayGamesActivity extends BaseGameActivity {

    /**
     * Request codes for the Games UI intents started below; results for RC_UNUSED are not handled
     * here.
     */
    final int RC_RESOLVE = 5000, RC_UNUSED = 5001;

    protected AccomplishmentsOutbox mOutbox;

    /**
     * An abstract method is called from the constructor, so a subclass's version runs before its
     * own fields are set and must not depend on them.
     */
    public BaseGooglePlayGamesActivity() {
        // Create the Outbox from the concrete representation provided by the subclass
        mOutbox = getConcreteAccomplishmentsOutbox();
    }

    /* Accomplishments stuff. */

    protected abstract AccomplishmentsOutbox getConcreteAccomplishmentsOutbox();

    /**
     * Try to push accomplishments.
     * If the user is not signed in, the accomplishments are saved locally
     * so that they can be uploaded on a later occasion.
     */
    protected void pushAccomplishments() {
        // When signed out the outbox is saved on the device, so nothing is lost until a later
        // push.
        if (!isSignedIn()) {
            // Can't push to the cloud - save locally instead
            MiscMethods.log("... can't push to the cloud (not signed in), so save locally");
            mOutbox.saveLocal(this);
        } else {
            // An empty outbox skips both the cloud call and the save.
            if (!mOutbox.isEmpty()) {
                pushToCloud();
            } else {
                MiscMethods.log("... outbox is empty, do nothing");
            }
        }
    }

    /**
     * A new unlocker is fetched on every push, not cached.
     */
    protected abstract BaseGPGAccomplishmentUnlocker getConcreteGPGAccomplishmentUnlocker();

    /**
     * Unlocks / increments the accomplishments held in the outbox and then saves the
     * outbox locally.
     */
    private void pushToCloud() {
        MiscMethods.log("... signed in - unlocking / incrementing, etc.");

        // OK, the player is signed in.
        // get the client
        GoogleApiClient apiClient = getApiClient();

        /* update achievements */
        BaseGPGAccomplishmentUnlocker gpgUnlocker = getConcreteGPGAccomplishmentUnlocker();
        // The save happens after this call, so any changes the unlocker makes to the outbox are
        // stored.
        gpgUnlocker.unlockOrIncrementAccomplishments(apiClient, mOutbox, this);

        // And save the outbox locally (either the increments updates it, or we need to save nevertheless
        mOutbox.saveLocal(this);
    }

    public void onShowAchievementsRequested() {
        // Without sign-in the Games intents cannot be built, so an alert is shown instead.
        if (isSignedIn()) {
            startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()),
                    RC_UNUSED);
        } else {
            showAlert(getString(R.string.g_achievements_not_available));
        }
    }

    public void onShowLeaderboardsRequested() {
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),
                    RC_UNUSED);
        } else {
            showAlert(getString(R.string.g_leaderboards_not_available));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Analytics start and stop are reported after the superclass calls, one for each lifecycle
        // pair.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}
