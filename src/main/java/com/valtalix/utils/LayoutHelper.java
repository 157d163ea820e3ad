/*
 * Builds a vertical list of text rows in code, one per option string, for the About screen's
 * sheet.
 */
package com.valtalix.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtalix.interfaces.MenuItemCallback;

import java.util.ArrayList;

/**
 * Builds small views in code.
 */
public class LayoutHelper {

    private final Context context;

    public LayoutHelper(Context context) {
        this.context = context;
    }

    /**
     * The About screen's Facebook sheet: one row per option; a tap reports the row's position.
     */
    public View createAboutFacebookBottomSheetView(ArrayList<String> options, MenuItemCallback callback) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the list order; an empty list gives an empty layout.
        for (int i = 0; i < options.size(); i++) {
            // A final copy of i is needed for the lambda; each row keeps its own index, e.g. with
            // ["Share","Like"], tapping "Like" reports 1.
            final int position = i;
            TextView row = new TextView(context);
            row.setText(options.get(i));
            // Padding values are raw pixels, not dp.
            row.setPadding(48, 36, 48, 36);
            row.setOnClickListener(v -> callback.onItemClick(position));
            layout.addView(row);
        }
        return layout;
    }
}
