/* Stand-in for androidx.test's Stage (androidx.test:monitor):
 * the lifecycle stages of an activity. */
package androidx.test.runner.lifecycle;

/**
 * The lifecycle stages an activity goes through.
 */
public enum Stage {
    PRE_ON_CREATE,
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    RESTARTED,
    DESTROYED
}
