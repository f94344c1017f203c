/* Stand-in for androidx.test's ActivityLifecycleMonitorImpl (androidx.test:monitor):
 * records the stages Robolectric signals. */
package androidx.test.internal.runner.lifecycle;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.Stage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the last stage signalled for each activity and tells the callbacks. Activities are
 * held weakly, so a finished test's activities can be collected.
 */
public final class ActivityLifecycleMonitorImpl implements ActivityLifecycleMonitor {
    private final Map<Activity, Stage> stages = new WeakHashMap<>();
    private final List<ActivityLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();

    public ActivityLifecycleMonitorImpl() {
    }

    /**
     * Records the activity's new stage, then tells each callback (a callback may remove itself).
     */
    public void signalLifecycleChange(Stage stage, Activity activity) {
        synchronized (stages) {
            stages.put(activity, stage);
        }
        for (ActivityLifecycleCallback callback : callbacks) {
            callback.onActivityLifecycleChanged(activity, stage);
        }
    }

    @Override
    public void addLifecycleCallback(ActivityLifecycleCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeLifecycleCallback(ActivityLifecycleCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public Stage getLifecycleStageOf(Activity activity) {
        // Callable from any thread here; androidx.test's monitor throws IllegalStateException off
        // the main thread.
        synchronized (stages) {
            Stage stage = stages.get(activity);
            if (stage == null) {
                throw new IllegalArgumentException("Activity not tracked: " + activity);
            }
            return stage;
        }
    }

    @Override
    public Collection<Activity> getActivitiesInStage(Stage stage) {
        List<Activity> found = new ArrayList<>();
        synchronized (stages) {
            for (Map.Entry<Activity, Stage> entry : stages.entrySet()) {
                if (entry.getValue() == stage) {
                    found.add(entry.getKey());
                }
            }
        }
        return found;
    }
}
