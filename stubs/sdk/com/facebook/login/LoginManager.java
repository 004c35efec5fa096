// Stand-in for Facebook Login's LoginManager (a sign-in service): registers the app's callback and
// keeps no session of its own, so logging out has nothing to clear.
package com.facebook.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public final class LoginManager {
    /** The request code of the stand-in login screen. */
    public static final int REQUEST_CODE = 0xFB;
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setCallback(callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbackManager.setCallback(null);
    }

    public void logOut() {
    }
}
