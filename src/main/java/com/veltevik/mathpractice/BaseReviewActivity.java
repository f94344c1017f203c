package com.veltevik.mathpractice;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.veltevik.mathpractice.math.Category;
import com.veltevik.mathpractice.utils.MiscMethods;

/**
 * Shared review screen shown after a game: the game statistics, the solutions of the wrong
 * answers, replay, and the game's achievements and leaderboard records.
 */
public abstract class BaseReviewActivity extends BaseGooglePlayGamesActivity implements
        GameStatsFragment.Listener {

    /**
     * Used as the context for the ads set up at the end of onCreate.
     */
    protected abstract Activity getConcreteReviewActivity();

    protected abstract Intent getIntentFromConcreteReviewActivityToConcreteGooglePlayGamesActivity();

    protected abstract void updateAccomplishmentOutboxWithBooleanAchievement(Category selectedCategory);

    protected abstract void updateAccomplishmentOutboxWithNewLeaderboardRecord(Category selectedCategory,
                                                                                long newGameRecordTime);

    protected abstract String getAddUnitId();

    protected abstract String getInterstitialId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rw_activity_review);

        // Only on first creation: after a rotation the stats fragment comes back by itself, and
        // the game is not booked a second time.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.rw_fragment_container, new GameStatsFragment());
            fragmentTransaction.commit();

            // The game is booked here, before the stats fragment stores a new record, so the old
            // record is still the one to beat.
            Category category = getCategoryByID(MiscMethods.getIntFromSharedPrefs(this,
                    BaseMainActivity.SELECTED_CATEGORY_ID, GameStatsFragment.NO_CATEGORY_SELECTED_SO_FAR));
            // An intent without GAME_LENGTH gives 0, which is lower than any stored record.
            long gameTime = getIntent().getLongExtra(BasePlayActivity.GAME_LENGTH, 0);
            long oldRecord = getOldRecordForCategory(category);
            // Pending accomplishments of earlier games are loaded first, so none is overwritten.
            mOutbox.loadLocal(this);
            updateAccomplishmentOutboxWithBooleanAchievement(category);
            // A lower time is better; the first game of a category always counts as a record.
            if (oldRecord == GameStatsFragment.NO_RECORDS_SO_FAR || gameTime < oldRecord) {
                updateAccomplishmentOutboxWithNewLeaderboardRecord(category, gameTime);
            }
            // Runs after both updates, so the outbox holds this game's achievement and record.
            pushAccomplishments();
        }

        findViewById(R.id.rw_replay_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replay is signalled to the starting activity only by RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });

        findViewById(R.id.rw_google_play_games_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(getIntentFromConcreteReviewActivityToConcreteGooglePlayGamesActivity());
            }
        });

        // Runs on every creation, including after a rotation.
        MiscMethods.setAdds(getConcreteReviewActivity(), null, getAddUnitId(),
                new InterstitialAd(getConcreteReviewActivity()), getInterstitialId());
    }

    @Override
    public void onSolutionsRequested() {
        // The stats are hidden rather than removed, so Back shows them as they were instead of
        // comparing the game with the record it has just set.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.hide(getFragmentManager().findFragmentById(R.id.rw_fragment_container));
        fragmentTransaction.add(R.id.rw_fragment_container, new SolutionFragment());
        // Back removes the solutions and shows the hidden stats again.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onSignInSucceeded() {
        // Reloads what is saved on the device, so accomplishments booked while signed out are sent
        // now.
        mOutbox.loadLocal(this);
        pushAccomplishments();
    }

    @Override
    public void onSignInFailed() {
        // Nothing more: the outbox stays saved on the device for a later sign-in.
    }
}
