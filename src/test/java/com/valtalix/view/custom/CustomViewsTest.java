package com.valtalix.view.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valtalix.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @Test
    public void errorShowsUntilTheNextEditAndFlagAsksForACountry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomFieldMobile field = new CustomFieldMobile(activity);
        List<String> calls = new ArrayList<>();
        field.setCallback(new CustomFieldMobile.CustomFieldMobileCallback() {
            public void onCustomMobileTextChanged(String text) { calls.add("text " + text); }
            public void onSelectCountry() { calls.add("country"); }
        });
        TextView error = field.findViewById(R.id.text_view_error);

        field.setError("Please enter a valid mobile number");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Please enter a valid mobile number", error.getText().toString());

        field.maxLength(10);
        field.getEditText().setText("091712345678");
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("0917123456", field.getText());

        field.setPrefix("+63");
        field.findViewById(R.id.image_view_flag).performClick();
        field.findViewById(R.id.text_view_prefix).performClick();
        assertEquals(List.of("text 0917123456", "country", "country"), calls);
    }
}
