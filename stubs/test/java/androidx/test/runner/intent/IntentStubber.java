/* Stand-in for androidx.test's IntentStubber (androidx.test:monitor):
 * answers a started intent with a stubbed result. */
package androidx.test.runner.intent;

import android.app.Instrumentation;
import android.content.Intent;

/**
 * Gives the result to answer a started intent with, or null to let it through.
 */
public interface IntentStubber {
    Instrumentation.ActivityResult getActivityResultForIntent(Intent intent);
}
