/* Stand-in for Espresso's IdlingRegistry (androidx.test.espresso:espresso-idling-resource):
 * registers nothing, so nothing is waited on. */
package androidx.test.espresso;

import android.os.Looper;

import java.util.Collection;
import java.util.Collections;

/**
 * The idling resources and loopers to wait on. None can be registered here, so both are empty.
 */
public final class IdlingRegistry {
    private static final IdlingRegistry INSTANCE = new IdlingRegistry();

    private IdlingRegistry() {
    }

    public static IdlingRegistry getInstance() {
        return INSTANCE;
    }

    public Collection<IdlingResource> getResources() {
        return Collections.emptyList();
    }

    public Collection<Looper> getLoopers() {
        return Collections.emptyList();
    }
}
