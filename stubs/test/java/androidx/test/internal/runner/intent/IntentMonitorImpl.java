/* Stand-in for androidx.test's IntentMonitorImpl (androidx.test:monitor):
 * takes the intents Robolectric signals. */
package androidx.test.internal.runner.intent;

import android.content.Intent;

import androidx.test.runner.intent.IntentMonitor;

/**
 * Takes the intents the app starts. Nothing here listens to them, so they are dropped.
 */
public final class IntentMonitorImpl implements IntentMonitor {
    public IntentMonitorImpl() {
    }

    /**
     * Does nothing: no listener can be added here.
     */
    public void signalIntent(Intent intent) {
    }
}
