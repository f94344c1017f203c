/* Stand-in for androidx.test's ApplicationStage (androidx.test:monitor):
 * the lifecycle stages of an application. */
package androidx.test.runner.lifecycle;

/**
 * The lifecycle stages an application goes through.
 */
public enum ApplicationStage {
    PRE_ON_CREATE,
    CREATED
}
