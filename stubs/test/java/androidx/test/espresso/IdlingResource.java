/* Stand-in for Espresso's IdlingResource (androidx.test.espresso:espresso-idling-resource):
 * a resource tests wait on until idle. */
package androidx.test.espresso;

/**
 * Something a test waits on until it is idle.
 */
public interface IdlingResource {
    String getName();

    boolean isIdleNow();

    void registerIdleTransitionCallback(ResourceCallback callback);

    /**
     * Told when the resource becomes idle.
     */
    interface ResourceCallback {
        void onTransitionToIdle();
    }
}
