/* Stand-in for androidx.test's IntentStubberRegistry (androidx.test:monitor):
 * no stubber is ever loaded here. */
package androidx.test.runner.intent;

/**
 * Holds the intent stubber of the running test. None is ever loaded here, so Robolectric lets
 * every intent through.
 */
public final class IntentStubberRegistry {
    private IntentStubberRegistry() {
    }

    /**
     * Always false: no stubber is loaded.
     */
    public static boolean isLoaded() {
        return false;
    }

    /**
     * Throws IllegalStateException: no stubber is loaded (callers check {@link #isLoaded()} first).
     */
    public static IntentStubber getInstance() {
        throw new IllegalStateException("No IntentStubber is loaded.");
    }
}
