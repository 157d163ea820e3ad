/*
 * Reports the device's facts the API needs: a stable id, the stored push token, the model name,
 * whether it is a phone or a tablet, and whether Google Play services are usable. The id and token
 * live in the private "device" SharedPreferences file.
 */
package com.valtalix.utils.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.UUID;

/**
 * What the API is told about this device.
 */
public class DeviceHelper {

    private static final String PREFS = "device";
    private static final String DEVICE_ID = "device_id";
    private static final String DEVICE_TOKEN = "device_token";

    private final Context context;
    private final SharedPreferences preferences;

    public DeviceHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * ANDROID_ID; where the system has none, an id made once and kept.
     */
    public String getDeviceId() {
        // The system's ANDROID_ID comes first; the stored id is used only when it is null or
        // empty.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty())
            return id;
        id = preferences.getString(DEVICE_ID, null);
        // The first call without an ANDROID_ID makes a random UUID and saves it, so every later
        // call returns that same id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * The push token stored for this device, "" before one is known.
     */
    public String getDeviceToken() {
        return preferences.getString(DEVICE_TOKEN, "");
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceModelName() {
        // For example, manufacturer "Acme" with model "X1" gives "Acme X1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getDeviceType() {
        // The 600 dp smallest width decides the type: 411 gives "phone", 800 gives "tablet".
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }

    public boolean isGmsAvailable() {
        // Anything other than SUCCESS, such as missing or outdated services, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
