package com.valtalix.view.shoor_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.valtalix.R;
import com.valtalix.enums.GuestEnum;
import com.valtalix.enums.HomeActivityEnum;
import com.valtalix.events.GuestEvent;
import com.valtalix.events.HomeActivityEvent;
import com.valtalix.model.facebook.FacebookData;
import com.valtalix.view.activities.guest.view.GuestActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screens the splash menu opens take their sticky event, remove it and show it. */
@RunWith(RobolectricTestRunner.class)
public class DashboardGuestScreensTest {

    private ActivityController<?> controller;

    @After
    public void tearDown() {
        controller.destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void dashboardTakesTheHomeActivityEvent() {
        HomeActivityEvent event = new HomeActivityEvent();
        event.setEvent(HomeActivityEnum.SHOOR_CONTENT);
        event.setMovieId("m-7");
        EventBus.getDefault().postSticky(event);

        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity activity = (DashboardActivity) controller.get();

        assertEquals(event, activity.homeActivityEvent);
        assertNull(EventBus.getDefault().getStickyEvent(HomeActivityEvent.class));
        assertEquals("Dashboard\nopened for: SHOOR_CONTENT\ncontent: m-7",
                ((TextView) activity.findViewById(R.id.text_view_dashboard_event)).getText().toString());
    }

    @Test
    public void guestShowsTheEventKindAndValues() {
        GuestEvent event = new GuestEvent(GuestEnum.CREATE_ACCOUNT, new FacebookData("fb-9", null, null, null));
        event.setMobile("9171234567");
        event.setAreadCode("+63");
        event.setCountry("PH");
        EventBus.getDefault().postSticky(event);

        controller = Robolectric.buildActivity(GuestActivity.class).setup();
        GuestActivity activity = (GuestActivity) controller.get();

        assertNull(EventBus.getDefault().getStickyEvent(GuestEvent.class));
        assertEquals("CREATE_ACCOUNT\nmobile: 9171234567\narea code: +63\ncountry: PH\nFacebook id: fb-9",
                ((TextView) activity.findViewById(R.id.text_view_guest_event)).getText().toString());
    }
}
