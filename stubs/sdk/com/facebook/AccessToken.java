// Stand-in for Facebook Login's AccessToken (a sign-in service): the token of the one test identity.
package com.facebook;

public final class AccessToken {
    /** The token the stand-in hands out: it names the test identity's account. */
    public static final String TEST_IDENTITY = "facebook.tester@example.com";

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
