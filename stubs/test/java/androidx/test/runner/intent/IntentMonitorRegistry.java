/* Stand-in for androidx.test's IntentMonitorRegistry (androidx.test:monitor):
 * takes the monitor Robolectric registers. */
package androidx.test.runner.intent;

/**
 * Holds the intent monitor of the running test.
 */
public final class IntentMonitorRegistry {
    private static volatile IntentMonitor monitor;

    private IntentMonitorRegistry() {
    }

    public static void registerInstance(IntentMonitor monitor) {
        IntentMonitorRegistry.monitor = monitor;
    }
}
