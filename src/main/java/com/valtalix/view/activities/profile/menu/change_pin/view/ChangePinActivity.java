package com.valtalix.view.activities.profile.menu.change_pin.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The "Change PIN" row of the profile menu opens this screen; it shows its title.
 */
public class ChangePinActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Change PIN");
        setContentView(textView);
    }
}
