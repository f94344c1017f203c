/*
 * Declares the step that applies the accomplishments held in an outbox to the cloud through a
 * GoogleApiClient.
 */
package com.veltevik.mathpractice;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public interface BaseGPGAccomplishmentUnlocker {
    /**
     * The activity calls this only when signed in with a non-empty outbox, and saves the outbox
     * locally right after.
     */
    void unlockOrIncrementAccomplishments(GoogleApiClient apiClient, AccomplishmentsOutbox accomplishmentsOutbox,
                                          Context ctx);

}
