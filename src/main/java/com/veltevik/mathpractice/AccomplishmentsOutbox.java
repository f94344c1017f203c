package com.veltevik.mathpractice;

import android.content.Context;

/**
 * Stores unlocked accomplishments on the device in order to push them to the Cloud on next available opportunity
 */
public abstract class AccomplishmentsOutbox {
	/**
	 * Checked before any cloud push; an empty outbox means there is nothing to unlock or
	 * increment.
	 */
	public abstract boolean isEmpty();
	public abstract void logContent(String note);
	public abstract void loadLocal(Context ctx);
	public abstract void saveLocal(Context ctx);
}
