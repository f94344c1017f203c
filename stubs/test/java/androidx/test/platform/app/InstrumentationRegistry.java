/* Stand-in for androidx.test's InstrumentationRegistry (androidx.test:monitor):
 * holds the Instrumentation Robolectric registers. */
package androidx.test.platform.app;

import android.app.Instrumentation;
import android.os.Bundle;

/**
 * Holds the Instrumentation of the running test, as registered by Robolectric.
 */
public final class InstrumentationRegistry {
    private static volatile Instrumentation instrumentation;

    private InstrumentationRegistry() {
    }

    /**
     * Keeps the instrumentation; the arguments are not used here.
     */
    public static void registerInstance(Instrumentation instrumentation, Bundle arguments) {
        // androidx.test keeps the arguments for getArguments; this drops them.
        InstrumentationRegistry.instrumentation = instrumentation;
    }

    /**
     * The registered instrumentation; throws IllegalStateException if none is registered.
     */
    public static Instrumentation getInstrumentation() {
        Instrumentation registered = instrumentation;
        if (registered == null) {
            throw new IllegalStateException("No instrumentation registered.");
        }
        return registered;
    }
}
