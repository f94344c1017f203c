/* Stand-in for androidx.test's ApplicationLifecycleMonitorImpl (androidx.test:monitor):
 * takes the application stages Robolectric signals. */
package androidx.test.internal.runner.lifecycle;

import android.app.Application;

import androidx.test.runner.lifecycle.ApplicationLifecycleMonitor;
import androidx.test.runner.lifecycle.ApplicationStage;

/**
 * Takes the application's lifecycle changes. Nothing here listens to them, so they are dropped.
 */
public final class ApplicationLifecycleMonitorImpl implements ApplicationLifecycleMonitor {
    public ApplicationLifecycleMonitorImpl() {
    }

    /**
     * Does nothing: no listener can be added here.
     */
    public void signalLifecycleChange(Application application, ApplicationStage stage) {
    }
}
