/* Stand-in for androidx.test's ApplicationLifecycleMonitorRegistry (androidx.test:monitor):
 * takes the monitor Robolectric registers. */
package androidx.test.runner.lifecycle;

/**
 * Holds the application lifecycle monitor of the running test.
 */
public final class ApplicationLifecycleMonitorRegistry {
    private static volatile ApplicationLifecycleMonitor monitor;

    private ApplicationLifecycleMonitorRegistry() {
    }

    public static void registerInstance(ApplicationLifecycleMonitor monitor) {
        ApplicationLifecycleMonitorRegistry.monitor = monitor;
    }
}
