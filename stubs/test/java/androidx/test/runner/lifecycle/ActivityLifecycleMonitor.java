/* Stand-in for androidx.test's ActivityLifecycleMonitor (androidx.test:monitor):
 * tracks activities' lifecycle stages. */
package androidx.test.runner.lifecycle;

import android.app.Activity;

import java.util.Collection;

/**
 * Tracks the lifecycle stage of each activity and tells callbacks of changes.
 */
public interface ActivityLifecycleMonitor {
    void addLifecycleCallback(ActivityLifecycleCallback callback);

    void removeLifecycleCallback(ActivityLifecycleCallback callback);

    /**
     * The stage the activity is in; throws IllegalArgumentException for an activity not tracked.
     */
    Stage getLifecycleStageOf(Activity activity);

    Collection<Activity> getActivitiesInStage(Stage stage);
}
