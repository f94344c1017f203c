/* Stand-in for androidx.test's ActivityLifecycleCallback (androidx.test:monitor):
 * told when an activity changes stage. */
package androidx.test.runner.lifecycle;

import android.app.Activity;

/**
 * Told when an activity enters a new lifecycle stage.
 */
public interface ActivityLifecycleCallback {
    void onActivityLifecycleChanged(Activity activity, Stage stage);
}
