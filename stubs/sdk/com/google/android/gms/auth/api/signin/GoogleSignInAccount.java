// Stand-in for Google Sign-In's GoogleSignInAccount (a sign-in service): the account of the one test identity.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    /** The ID token the stand-in hands out: it names the test identity's account. */
    public static final String TEST_IDENTITY = "google.tester@example.com";

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
