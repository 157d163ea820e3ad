package com.valtalix.service.web_socket.device_management;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Started after a device registration (or at the device limit) with the signed-in account's id
 * under "user_id", which it keeps and logs; nothing in the app binds to it or asks more of it.
 */
public class DeviceManagementSocketService extends Service {

    private String userId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) userId = intent.getStringExtra("user_id");
        Log.i("DeviceManagement", "started for user " + userId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
