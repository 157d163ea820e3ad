package com.valtalix.view.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.valtalix.R;
import com.valtalix.model.user.user_data.UserData;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.fragments.profile.menu.base.view.ProfileMenuFragment;
import com.valtalix.view.shoor_update.DashboardActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.DashboardEndpoints;
import stubserver.OttStubServer;

/**
 * The profile form shows the server's profile, checks the fields on Save, and saves them, showing
 * the server's message (or its refusal).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditFragmentTest {
    private OttStubServer server;
    private DashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        server = OttStubServer.start(0);
        System.setProperty("valtalix.ott_base_url", server.ottBaseUrl());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        new UserHelper(RuntimeEnvironment.getApplication()).login(new Gson().fromJson("{\"lb_id\":\"1001\"}", UserData.class));
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.button_dashboard_profile).performClick();
        idle();
        activity.findViewById(R.id.buttonEditProfile).performClick();
        idle();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        System.clearProperty("valtalix.ott_base_url");
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private CharSequence error(int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    private void save() {
        activity.findViewById(R.id.button_save).performClick();
        idle();
    }

    private String savedFirstName() {
        return DashboardEndpoints.of(server).profiles.get("1001").get("first_name").getAsString();
    }

    @Test
    public void showsTheProfileAndSavesItWithTheServersMessage() {
        assertEquals("Maria", field(R.id.edit_text_first_name).getText().toString());
        assertEquals("Santos", field(R.id.edit_text_last_name).getText().toString());
        assertEquals("9171234567", field(R.id.edit_text_mobile).getText().toString());
        assertEquals("maria@example.com", field(R.id.edit_text_email).getText().toString());
        assertEquals("1990-04-12", field(R.id.edit_birthday).getText().toString());

        field(R.id.edit_text_first_name).setText("Ana");
        save();
        assertEquals("Ana", savedFirstName());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals("Your profile has been updated.", ((TextView) success.findViewById(R.id.text_view_message)).getText().toString());
        // the dialog closes itself and the form gives way to the profile menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(success.isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_dashboard_container) instanceof ProfileMenuFragment);
    }

    @Test
    public void emptyOrMalformedFieldsShowTheirErrorsAndSendNothing() {
        field(R.id.edit_text_first_name).setText(" ");
        field(R.id.edit_text_mobile).setText("81234567");
        field(R.id.edit_text_email).setText("maria@example");
        save();
        assertEquals("Please enter your first name.", error(R.id.text_input_layout_first_name));
        assertEquals("Please enter a valid mobile number.", error(R.id.text_input_layout_mobile));
        assertEquals("Please enter a valid email address.", error(R.id.text_input_layout_email));
        assertNull(error(R.id.text_input_layout_last_name));
        assertNull(error(R.id.text_input_layout_birthdate));

        field(R.id.edit_text_first_name).setText("Ana");
        field(R.id.edit_text_mobile).setText("");
        field(R.id.edit_text_email).setText("");
        save();
        assertEquals("Please enter your mobile number.", error(R.id.text_input_layout_mobile));
        assertEquals("Please enter your email address.", error(R.id.text_input_layout_email));
        assertNull(error(R.id.text_input_layout_first_name));
        assertEquals("Maria", savedFirstName());
    }

    @Test
    public void serverRefusalShowsItsReason() {
        field(R.id.edit_text_email).setText("jose@example.com");
        save();
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("This email address is already used by another account.", ((TextView) error.findViewById(R.id.text_view_message)).getText().toString());
        assertEquals("maria@example.com", DashboardEndpoints.of(server).profiles.get("1001").get("email").getAsString());
    }

    @Test
    public void birthDatePickerStartsAtTheDateAndFillsTheChoice() {
        activity.findViewById(R.id.edit_birthday).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1990, picker.getDatePicker().getYear());
        assertEquals(3, picker.getDatePicker().getMonth());
        assertEquals(12, picker.getDatePicker().getDayOfMonth());
        picker.updateDate(2001, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2001-01-05", field(R.id.edit_birthday).getText().toString());
    }
}
