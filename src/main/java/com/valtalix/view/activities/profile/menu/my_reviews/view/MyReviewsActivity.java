package com.valtalix.view.activities.profile.menu.my_reviews.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The "My Reviews" row of the profile menu opens this screen; it shows its title.
 */
public class MyReviewsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("My Reviews");
        setContentView(textView);
    }
}
