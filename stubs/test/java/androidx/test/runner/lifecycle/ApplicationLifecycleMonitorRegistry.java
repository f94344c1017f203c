/* Stand-in for androidx.test's ApplicationLifecycleMonitorRegistry (androidx.test:monitor):
 * takes the monitor Robolectric registers. */
package androidx.test.runner.lifecycle;

/**
 * Takes the application lifecycle monitor of the running test; nothing here asks for it again.
 */
public final class ApplicationLifecycleMonitorRegistry {
    private ApplicationLifecycleMonitorRegistry() {
    }

    public static void registerInstance(ApplicationLifecycleMonitor monitor) {
        // Nothing here reads the monitor back.
    }
}
