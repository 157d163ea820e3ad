package com.valtalix.view.activities.profile.menu.my_saved_cards.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The "Saved Cards" row of the profile menu opens this screen; it shows its title.
 */
public class MySavedCardsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Saved Cards");
        setContentView(textView);
    }
}
