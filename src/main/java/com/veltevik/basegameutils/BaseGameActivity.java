/*
 * Keeps one GoogleApiClient per activity and connects it at each start only when a flag in its own
 * shared preferences file says the player wants to be signed in. beginUserInitiatedSignIn sets
 * that flag and connects, signOut signs out of Games, disconnects and clears it, and onStop
 * disconnects on every stop. The client's callbacks become the subclass's onSignInSucceeded or
 * onSignInFailed, so subclasses learn the outcome without touching the client. The client is built
 * in onCreate, so every other method needs onCreate to have run first.
 */
package com.veltevik.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Activity that signs the player in to the games service. A player who signed in once is signed
 * in again at each start, until he signs out.
 */
public abstract class BaseGameActivity extends Activity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Names a separate preferences file for the sign-in flag, apart from the app's default
     * preferences.
     */
    private static final String PREFS_NAME = "com.veltevik.basegameutils.BaseGameActivity";
    private static final String KEY_SIGN_IN_WANTED = "sign_in_wanted";

    private GoogleApiClient mGoogleApiClient;

    /** Called when sign-in succeeds. */
    public abstract void onSignInSucceeded();

    /** Called when sign-in fails. */
    public abstract void onSignInFailed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleApiClient = new GoogleApiClient.Builder(this, this, this).build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag defaults to false, so a first start never connects by itself; starts connect on
        // their own only after beginUserInitiatedSignIn has stored true.
        if (isSignInWanted()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnecting leaves the flag as it is, so the next onStart connects again.
        mGoogleApiClient.disconnect();
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public boolean isSignedIn() {
        return mGoogleApiClient.isConnected();
    }

    /** Starts the sign-in the player asked for. */
    public void beginUserInitiatedSignIn() {
        setSignInWanted(true);
        mGoogleApiClient.connect();
    }

    public void signOut() {
        // Only a connected client is signed out and disconnected; in both cases the flag is
        // cleared, so later starts stay offline.
        if (mGoogleApiClient.isConnected()) {
            Games.signOut(mGoogleApiClient);
            mGoogleApiClient.disconnect();
        }
        setSignInWanted(false);
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create().show();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Nothing to do: a suspended connection is not a sign-out.
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The flag stays set after a failure, so the next onStart tries to connect again.
        onSignInFailed();
    }

    private boolean isSignInWanted() {
        return getPrefs().getBoolean(KEY_SIGN_IN_WANTED, false);
    }

    private void setSignInWanted(boolean wanted) {
        // apply writes to disk in the background, but the next read through getPrefs already sees
        // the new value.
        getPrefs().edit().putBoolean(KEY_SIGN_IN_WANTED, wanted).apply();
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }
}
