/* Stand-in for androidx.test's ActivityLifecycleMonitorRegistry (androidx.test:monitor):
 * holds the monitor Robolectric registers. */
package androidx.test.runner.lifecycle;

/**
 * Holds the activity lifecycle monitor of the running test.
 */
public final class ActivityLifecycleMonitorRegistry {
    private static volatile ActivityLifecycleMonitor monitor;

    private ActivityLifecycleMonitorRegistry() {
    }

    /**
     * The registered monitor; throws IllegalStateException if none is registered.
     */
    public static ActivityLifecycleMonitor getInstance() {
        ActivityLifecycleMonitor registered = monitor;
        if (registered == null) {
            throw new IllegalStateException("No activity lifecycle monitor registered.");
        }
        return registered;
    }

    public static void registerInstance(ActivityLifecycleMonitor monitor) {
        ActivityLifecycleMonitorRegistry.monitor = monitor;
    }
}
