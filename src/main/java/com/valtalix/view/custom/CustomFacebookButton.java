package com.valtalix.view.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.valtalix.R;
import com.valtalix.interfaces.FacebookLoginCallback;
import com.valtalix.model.facebook.FacebookData;

import java.util.Arrays;

/**
 * Facebook sign-in button: a tap runs the Facebook SDK's LoginManager, whose result comes back
 * through the host's CallbackManager (the host forwards onActivityResult to it). A signed-in
 * account is reported as FacebookData carrying the token's user id; a cancelled sign-in reports
 * nothing.
 */
public class CustomFacebookButton extends CustomButton implements FacebookCallback<LoginResult> {
    private FacebookLoginCallback facebookLoginCallback;
    private CallbackManager callbackManager;

    public CustomFacebookButton(Context context) {
        this(context, null);
    }

    public CustomFacebookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) setText(R.string.widgets_facebook);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                logIn();
            }
        });
    }

    public void setFacebookLoginCallback(FacebookLoginCallback facebookLoginCallback) {
        this.facebookLoginCallback = facebookLoginCallback;
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    private void logIn() {
        try {
            // the SDK is reached only on a tap, so screens start without it being set up
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.registerCallback(callbackManager, this);
            loginManager.logInWithReadPermissions(activity(), Arrays.asList("public_profile", "email"));
        } catch (FacebookException e) {
            onError(e);
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        facebookLoginCallback.onFacebookLogIn(new FacebookData(loginResult.getAccessToken().getUserId()));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        facebookLoginCallback.onFacebookLoginError(error.getMessage());
    }
}
