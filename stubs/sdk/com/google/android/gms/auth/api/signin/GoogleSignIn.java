// Stand-in for Google Sign-In's GoogleSignIn (a sign-in service): the sign-in screen's result is
// the account of the one test identity.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forResult(new GoogleSignInAccount(GoogleSignInAccount.TEST_IDENTITY));
    }
}
