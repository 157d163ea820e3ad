package com.valtalix.view.activities.profile.menu.contact_us.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The "Customer Support" row of the profile menu opens this screen; it shows its title.
 */
public class ContactUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Customer Support");
        setContentView(textView);
    }
}
