/*
 * Fetches the account's devices and removes one on tap. DeviceManagementPresenter drives both
 * requests and calls back into this activity. The activity supplies the API observables from the
 * graph's OttApiService and fills an ArrayAdapter that labels each row with Device.toString, the
 * device name. It shows errors in a text view. A successful removal ends the screen with
 * RESULT_OK.
 */
package com.valtalix.view.shoor_update.device_management;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtalix.R;
import com.valtalix.ValtalixApplication;
import com.valtalix.api.OttApiService;

import java.util.ArrayList;

import rx.Observable;

/**
 * Opened at the device limit with the account's id under "user_id" (and "shoor_data"). Lists the
 * account's devices from the server; tapping one removes it, which frees a slot: the screen then
 * returns RESULT_OK.
 */
public class DeviceManagementActivity extends AppCompatActivity implements DeviceManagementView {

    private OttApiService ottApiService;
    private DeviceManagementPresenter presenter;
    private ArrayAdapter<Device> adapter;
    private TextView textViewMessage;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_management);
        // Set before the presenter starts getDevices, because the presenter's requests come back
        // through getDevices and removeDevice here.
        ottApiService = ValtalixApplication.graph(this).ottApiService();
        presenter = new DeviceManagementPresenter(this);
        // Null if the extra is absent; it is passed unchanged to both requests.
        userId = getIntent().getStringExtra("user_id");
        textViewMessage = findViewById(R.id.text_view_devices_message);
        // A fresh, mutable ArrayList backs the adapter, since clear and addAll modify that list.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<Device>());
        ListView listView = findViewById(R.id.list_view_devices);
        listView.setAdapter(adapter);
        // The tapped row's Device supplies the id to remove; userId is always the one taken from
        // the intent.
        listView.setOnItemClickListener((parent, view, position, id) ->
                presenter.removeDevice(userId, adapter.getItem(position).getDeviceId()));
        // Loads once as the screen is created; the list stays empty until onDevices runs.
        presenter.getDevices(userId);
    }

    @Override
    public Observable<DevicesResponse> getDevices(String userId) {
        return ottApiService.getDevices(userId);
    }

    @Override
    public Observable<DevicesResponse> removeDevice(String userId, String deviceId) {
        return ottApiService.removeDevice(userId, deviceId);
    }

    @Override
    public void onDevices(ArrayList<Device> devices) {
        // Replaces the rows rather than appending, so a second load shows no duplicates.
        adapter.clear();
        adapter.addAll(devices);
    }

    @Override
    public void onDeviceRemoved() {
        // Set before finish() so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message) {
        textViewMessage.setText(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
