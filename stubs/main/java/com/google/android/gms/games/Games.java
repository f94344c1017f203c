/* Stand-in for Google Play Games' Games:
 * keeps unlocked achievements and submitted scores in memory. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The games services. Achievements and scores are kept in memory, where a test can read them
 * back and clear them. Every call needs a connected client and throws IllegalStateException
 * otherwise, as the service does.
 */
public final class Games {
    /** Unlocks achievements and builds the intent that shows them. */
    public static final AchievementsApi Achievements = new AchievementsApi();

    /** Submits scores and builds the intent that shows the leaderboards. */
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    private static final String ACTION_SHOW_ACHIEVEMENTS =
            "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    private static final String ACTION_SHOW_ALL_LEADERBOARDS =
            "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS";

    private Games() {
    }

    /**
     * Signs the player out. The caller disconnects the client itself.
     */
    public static void signOut(GoogleApiClient client) {
        // Only checks the client; the player is not signed out, unlike Play Games.
        requireConnected(client);
    }

    private static void requireConnected(GoogleApiClient client) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    /**
     * Achievements: the ids unlocked are kept in {@link #unlockedIds}.
     */
    public static final class AchievementsApi {
        /** Ids of the achievements unlocked so far. */
        public final Set<String> unlockedIds =
                Collections.synchronizedSet(new LinkedHashSet<String>());

        private AchievementsApi() {
        }

        public void unlock(GoogleApiClient client, String id) {
            requireConnected(client);
            unlockedIds.add(id);
        }

        /**
         * A plain intent whose action names the achievements screen; nothing resolves it here.
         */
        public Intent getAchievementsIntent(GoogleApiClient client) {
            requireConnected(client);
            return new Intent(ACTION_SHOW_ACHIEVEMENTS);
        }
    }

    /**
     * Leaderboards: the last score submitted per leaderboard id is kept in
     * {@link #submittedScores}.
     */
    public static final class LeaderboardsApi {
        /** Last score submitted, per leaderboard id. */
        public final Map<String, Long> submittedScores =
                Collections.synchronizedMap(new LinkedHashMap<String, Long>());

        private LeaderboardsApi() {
        }

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            requireConnected(client);
            // Keeps the last score even when lower; a Play Games leaderboard keeps the player's
            // best.
            submittedScores.put(leaderboardId, score);
        }

        /**
         * A plain intent whose action names the leaderboards screen; nothing resolves it here.
         */
        public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            requireConnected(client);
            return new Intent(ACTION_SHOW_ALL_LEADERBOARDS);
        }
    }
}
