package com.valtalix.view.activities.profile.menu.messages.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The "Messages" row of the profile menu opens this screen; it shows its title.
 */
public class MessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Messages");
        setContentView(textView);
    }
}
