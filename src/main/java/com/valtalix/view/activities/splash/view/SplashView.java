/*
 * Declares the callbacks a splash screen view must implement on top of UserView, covering
 * animation, menu display, user switching, location, version update and home navigation; it holds
 * no behaviour of its own.
 */
package com.valtalix.view.activities.splash.view;

import android.view.View;

import com.valtalix.enums.HomeActivityEnum;
import com.valtalix.events.HomeActivityEvent;
import com.valtalix.presenter.user.UserView;

public interface SplashView extends UserView {
    void startAnimation(View view);
    void displaySplashMenu();
    void onFinish();
    void switchUser(String userToken, String shoorId, HomeActivityEnum homeActivityEnum);
    void fromPlayStore();
    void onLocationGranted();
    void setLocation(String latitude, String longitude);
    void onTempFlush();
    void downloadNewVersion(boolean isMandatory);
    void onAppIsUpdated();
    void callHomePage(HomeActivityEvent event);
    void onCheckUserStatus();
}
