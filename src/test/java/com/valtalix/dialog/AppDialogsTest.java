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
import android.view.View;
import android.widget.TextView;

import com.valtalix.R;
import com.valtalix.interfaces.ConfirmationCallback;
import com.valtalix.interfaces.DialogCallback;
import com.valtalix.interfaces.ForceUpdateDialogCallback;
import com.valtalix.interfaces.MaintenanceDialogCallback;
import com.valtalix.interfaces.NoAccountDialogCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each dialog's buttons close it and reach its callback. */
@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();
    private final Calls callback = new Calls();

    class Calls implements DialogCallback, ForceUpdateDialogCallback, MaintenanceDialogCallback,
            NoAccountDialogCallback, ConfirmationCallback, NewGenericErrorDialog.NewGenericDialogCallback {
        public void onTryAgain() { calls.add("tryAgain"); }
        public void onCancel() { calls.add("cancel"); }
        public void onDownloadUpdate() { calls.add("update"); }
        public void onMaybeLater() { calls.add("later"); }
        public void onMaintenanceDialogOk() { calls.add("maintenanceOk"); }
        public void onCreateAccount() { calls.add("createAccount"); }
        public void onConfirm() { calls.add("confirm"); }
        public void onNewGenericDialogClose() { calls.add("genericClose"); }
    }

    @Before
    public void setUp() {
        // a click another test left undrained keeps ButterKnife's shared click debounce off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced buttons take the next click
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void errorDialogRetriesOnlyWhenAsked() {
        ErrorDialog errorDialog = new ErrorDialog(activity, callback);
        errorDialog.showWithRetry("Server down");
        Dialog dialog = shown();
        assertEquals("Server down", text(dialog, R.id.text_view_message));
        click(dialog, R.id.button_try_again);
        assertFalse(dialog.isShowing());

        errorDialog.show("Bad input");
        assertEquals(View.GONE, dialog.findViewById(R.id.button_try_again).getVisibility());
        assertEquals("OK", text(dialog, R.id.button_cancel));
        click(shown(), R.id.button_cancel);
        assertFalse(dialog.isShowing());

        new NoInternetDialog(activity, callback).show();
        click(shown(), R.id.button_try_again);
        assertEquals(List.of("tryAgain", "cancel", "tryAgain"), calls);
    }

    @Test
    public void forceUpdateOffersLaterOnlyWhenOptional() {
        ForceUpdateDialog forceUpdateDialog = new ForceUpdateDialog(activity, callback);
        forceUpdateDialog.show(true);
        Dialog dialog = shown();
        assertEquals(View.GONE, dialog.findViewById(R.id.button_maybe_later).getVisibility());
        click(dialog, R.id.button_update);

        forceUpdateDialog.show(false);
        assertEquals(View.VISIBLE, shown().findViewById(R.id.button_maybe_later).getVisibility());
        click(dialog, R.id.button_maybe_later);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("update", "later"), calls);
    }

    @Test
    public void messageDialogsReachTheirCallbacks() {
        new MaintenanceDialog(activity, callback).show("Back at noon");
        Dialog dialog = shown();
        assertEquals("Back at noon", text(dialog, R.id.text_view_message));
        click(dialog, R.id.button_ok);

        new NewGenericErrorDialog(activity, callback).show("Not registered", "Sign up first", "Sign up");
        dialog = shown();
        assertEquals("Not registered", text(dialog, R.id.text_view_title));
        assertEquals("Sign up", text(dialog, R.id.button_action));
        click(dialog, R.id.button_action);

        NoAccountDialog noAccountDialog = new NoAccountDialog(activity, callback);
        noAccountDialog.show("No account");
        click(shown(), R.id.button_close);
        noAccountDialog.show("No account");
        click(shown(), R.id.button_create_account);

        ConfirmationDialog confirmationDialog = new ConfirmationDialog(activity, callback);
        confirmationDialog.show("Sign out?");
        click(shown(), R.id.button_no);
        confirmationDialog.show("Sign out?");
        click(shown(), R.id.button_yes);

        assertEquals(List.of("maintenanceOk", "genericClose", "createAccount", "confirm"), calls);
    }
}
