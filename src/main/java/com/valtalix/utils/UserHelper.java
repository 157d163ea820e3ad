package com.valtalix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valtalix.model.user.user_data.UserData;

/**
 * The signed-in user and the sign-in state, kept in SharedPreferences.
 */
public class UserHelper {

    private static final String PREFS = "user";
    private static final String USER = "user_data";
    private static final String ISO_CODE_IP = "iso_code_ip";
    private static final String FLUSH_DONE = "flush_done";

    private final SharedPreferences preferences;

    public UserHelper(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void login(UserData userData) {
        preferences.edit().putString(USER, new Gson().toJson(userData)).apply();
    }

    public void logout() {
        preferences.edit().remove(USER).apply();
    }

    public boolean isLoggedIn() {
        return preferences.contains(USER);
    }

    /**
     * The signed-in user, or null.
     */
    public UserData getUserData() {
        String json = preferences.getString(USER, null);
        return json == null ? null : new Gson().fromJson(json, UserData.class);
    }

    /**
     * The signed-in user's id (lb_id), or null.
     */
    public String getUserId() {
        UserData userData = getUserData();
        return userData == null ? null : userData.getLbId();
    }

    public void putIsoCodeIp(String isoCode) {
        preferences.edit().putString(ISO_CODE_IP, isoCode).apply();
    }

    /**
     * The one-time forced logout ("temp flush"): true once per install, on the first call, and only
     * when someone is signed in then; every later call answers false.
     */
    public boolean getFlush() {
        boolean flush = !preferences.getBoolean(FLUSH_DONE, false) && isLoggedIn();
        preferences.edit().putBoolean(FLUSH_DONE, true).apply();
        return flush;
    }
}
