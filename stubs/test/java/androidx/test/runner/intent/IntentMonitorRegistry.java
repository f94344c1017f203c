/* Stand-in for androidx.test's IntentMonitorRegistry (androidx.test:monitor):
 * takes the monitor Robolectric registers. */
package androidx.test.runner.intent;

/**
 * Takes the intent monitor of the running test; nothing here asks for it again.
 */
public final class IntentMonitorRegistry {
    private IntentMonitorRegistry() {
    }

    public static void registerInstance(IntentMonitor monitor) {
        // Nothing here reads the monitor back.
    }
}
