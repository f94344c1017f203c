/* Stand-in for androidx.test's IntentMonitor (androidx.test:monitor):
 * the type Robolectric registers. */
package androidx.test.runner.intent;

/**
 * Watches the intents an app starts. Robolectric only registers one, so it has no members here.
 */
public interface IntentMonitor {
}
