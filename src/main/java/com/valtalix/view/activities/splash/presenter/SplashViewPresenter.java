package com.valtalix.view.activities.splash.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valtalix.enums.ApplicationVersionEnum;
import com.valtalix.enums.HomeActivityEnum;
import com.valtalix.events.HomeActivityEvent;
import com.valtalix.view.activities.splash.view.SplashView;

/**
 * The splash screen's decisions that need no request: version, temp flush, login status, launch
 * intent, location permission, store return and error cancel.
 */
public class SplashViewPresenter {

    /** Launch-intent extras read by checkEvent/checkOttEvent. */
    public static final String EXTRA_USER_TOKEN = "user_token";
    public static final String EXTRA_SHOOR_ID = "shoor_id";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_MOVIE_ID = "movie_id";
    public static final String EXTRA_LINK_NAME = "link_name";

    static final int REQUEST_LOCATION = 1;

    public static final int REQUEST_PLAY_STORE = 3;

    private SplashView view;

    public SplashViewPresenter(SplashView view) {
        this.view = view;
    }

    /**
     * No advertising-id SDK is part of this build, so there is no id to fetch.
     */
    public void fetchAdsId(Context context) {
    }

    public void checkPermissionForEqualOneSDK(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
            view.onLocationGranted();
        else
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    public void checkPermissionResult(int[] grantResults, int requestCode) {
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            view.onLocationGranted();
    }

    /** getLastLocation may deliver null when no location is cached. */
    public void checkLocation(Location location) {
        if (location != null)
            view.setLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    /**
     * Compares the store version with the installed versionName. Behind on major or minor: the
     * update is mandatory; behind only further down: optional.
     */
    public void checkVersion(Context context, String version) {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            installed = null;
        }
        int[] store = parse(version), own = parse(installed);
        ApplicationVersionEnum state = ApplicationVersionEnum.NULL;
        int behindAt = -1;
        if (store != null && own != null) {
            state = ApplicationVersionEnum.UPDATED;
            for (int i = 0; i < Math.max(store.length, own.length); i++) {
                int s = i < store.length ? store[i] : 0, o = i < own.length ? own[i] : 0;
                if (s != o) {
                    state = s > o ? ApplicationVersionEnum.OUTDATED : ApplicationVersionEnum.ADVANCE;
                    behindAt = i;
                    break;
                }
            }
        }
        if (state == ApplicationVersionEnum.OUTDATED)
            view.downloadNewVersion(behindAt < 2);
        else
            view.onAppIsUpdated();
    }

    private static int[] parse(String version) {
        if (version == null || version.trim().isEmpty()) return null;
        String[] parts = version.trim().split("\\.");
        int[] numbers = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return null;
        }
        return numbers;
    }

    public void checkRequestCode(int requestCode) {
        if (requestCode == REQUEST_PLAY_STORE)
            view.fromPlayStore();
    }

    /** flush is true while the one-time flush is still pending. */
    public void checkTempFlush(boolean flush) {
        if (flush)
            view.onTempFlush();
        else
            view.onCheckUserStatus();
    }

    public void checkUserStatus(boolean isLoggedIn) {
        if (isLoggedIn)
            view.isLoggedIn();
        else
            view.isNotLoggedIn();
    }

    public void checkButtons(LinearLayout layoutButtons) {
        for (int i = 0; i < layoutButtons.getChildCount(); i++)
            view.startAnimation(layoutButtons.getChildAt(i));
    }

    /** Logged in: a user token switches user, otherwise the Dashboard opens with the intent's event. */
    public void checkEvent(Intent intent) {
        String userToken = intent == null ? null : intent.getStringExtra(EXTRA_USER_TOKEN);
        HomeActivityEnum event = HomeActivityEnum.NORMAL;
        if (intent != null && intent.getStringExtra(EXTRA_EVENT) != null)
            event = HomeActivityEnum.valueOf(intent.getStringExtra(EXTRA_EVENT));
        if (userToken != null) {
            view.switchUser(userToken, intent.getStringExtra(EXTRA_SHOOR_ID), event);
            return;
        }
        HomeActivityEvent homeActivityEvent = new HomeActivityEvent();
        homeActivityEvent.setEvent(event);
        if (intent != null) {
            homeActivityEvent.setMovieId(intent.getStringExtra(EXTRA_MOVIE_ID));
            homeActivityEvent.setLinkName(intent.getStringExtra(EXTRA_LINK_NAME));
        }
        view.callHomePage(homeActivityEvent);
    }

    /** Not logged in: a user token handed over by the partner app signs in, otherwise the menu. */
    public void checkOttEvent(Intent intent) {
        String userToken = intent == null ? null : intent.getStringExtra(EXTRA_USER_TOKEN);
        if (userToken != null)
            view.switchUser(userToken, intent.getStringExtra(EXTRA_SHOOR_ID), HomeActivityEnum.SHOOR_CONTENT);
        else
            view.displaySplashMenu();
    }

    /** A Facebook error leaves the user on the menu; any other error ends the startup. */
    public void checkError(boolean isFacebookError) {
        if (!isFacebookError)
            view.onFinish();
    }
}
