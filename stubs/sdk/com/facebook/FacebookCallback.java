// Stand-in for Facebook Login's FacebookCallback (a sign-in service).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
