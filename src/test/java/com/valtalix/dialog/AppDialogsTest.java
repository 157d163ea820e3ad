/*
 * Shows NoAccountDialog on a Robolectric activity and presses its buttons. Each button must close
 * the dialog, and only the create-account button may call the callback. shown() fetches the latest
 * dialog and fails if it is not showing. click idles the main looper after each tap so
 * ButterKnife's debounce resets before the next tap.
 */
package com.valtalix.dialog;

import org.robolectric.util.ReflectionHelpers;
import butterknife.internal.DebouncingOnClickListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.valtalix.R;
import com.valtalix.interfaces.NoAccountDialogCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs no screen test reaches: their buttons close them and reach their callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {
    private Activity activity;
    /**
     * Callback names in call order; the final assertion relies on it to show that close added
     * nothing.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // a click another test left undrained keeps ButterKnife's shared click debounce off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails here if show() did not open a dialog.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced buttons take the next click
    }

    @Test
    public void noAccountDialogClosesOrCreatesAnAccount() {
        NoAccountDialog noAccountDialog = new NoAccountDialog(activity, () -> calls.add("createAccount"));
        noAccountDialog.show("No account");
        Dialog dialog = shown();
        assertEquals("No account", ((TextView) dialog.findViewById(R.id.text_view_message)).getText().toString());
        // Close dismisses the dialog without calling back.
        click(dialog, R.id.button_close);
        assertFalse(dialog.isShowing());
        // The dialog is shown again so the second button can be tested.
        noAccountDialog.show("No account");
        click(shown(), R.id.button_create_account);
        assertFalse(dialog.isShowing());

        // One entry only: close added nothing and create account added one.
        assertEquals(List.of("createAccount"), calls);
    }
}
