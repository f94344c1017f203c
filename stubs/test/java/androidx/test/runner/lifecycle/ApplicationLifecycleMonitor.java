/* Stand-in for androidx.test's ApplicationLifecycleMonitor (androidx.test:monitor):
 * the type Robolectric registers. */
package androidx.test.runner.lifecycle;

/**
 * Tracks the application's lifecycle. Robolectric only registers one, so it has no members here.
 */
public interface ApplicationLifecycleMonitor {
}
