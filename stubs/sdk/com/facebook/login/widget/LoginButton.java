// Stand-in for Facebook Login's LoginButton (a sign-in service): a click opens the stand-in login
// screen for its fragment's result; an OK there signs the test identity in, anything else cancels.
package com.facebook.login.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;

public class LoginButton extends AppCompatButton {
    /** The action of the stand-in login screen's intent. */
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    private Fragment fragment;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> fragment.startActivityForResult(new Intent(ACTION_LOGIN), LoginManager.REQUEST_CODE));
    }

    public void setReadPermissions(String... permissions) {
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
