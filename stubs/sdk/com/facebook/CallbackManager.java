// Stand-in for Facebook Login's CallbackManager (a sign-in service): hands the result of the stand-in login screen to the callback that LoginManager registered.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public final class CallbackManager {

    FacebookCallback<LoginResult> callback;

    private CallbackManager() {
    }

    public static final class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void setCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** A login screen's OK hands on the test identity's token, any other result a cancel. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || callback == null) return false;
        if (resultCode == android.app.Activity.RESULT_OK) callback.onSuccess(new LoginResult(new AccessToken(AccessToken.TEST_IDENTITY)));
        else callback.onCancel();
        return true;
    }
}
