/*
 * Checks that GuestActivity consumes a sticky GuestEvent posted before the activity starts. The
 * event goes on a private EventBus, which the registered injector puts into the activity after the
 * normal injection. After setup, the bus no longer holds the sticky event. The screen's text view
 * lists the event kind and its fields.
 */
package com.valtalix.view.activities.guest.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.valtalix.R;
import com.valtalix.ValtalixApplication;
import com.valtalix.enums.GuestEnum;
import com.valtalix.events.GuestEvent;
import com.valtalix.model.facebook.FacebookData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Guest screen takes the sticky GuestEvent, removes it and shows its kind and values. */
@RunWith(RobolectricTestRunner.class)
public class GuestEventScreenTest {

    @Test
    public void guestShowsTheEventKindAndValues() {
        EventBus bus = EventBus.builder().build(); // a bus of its own: screens other tests left open share the default one
        ValtalixApplication.graph(RuntimeEnvironment.getApplication()).injectors().register(GuestActivity.class,
                (graph, activity) -> {
                    // Runs the screen's usual injection first, then replaces its bus with this
                    // test's bus.
                    GuestInjection.inject(graph, activity);
                    activity.eventBus = bus;
                });
        GuestEvent event = new GuestEvent(GuestEnum.CREATE_ACCOUNT, new FacebookData("fb-9"));
        event.setMobile("9171234567");
        event.setAreadCode("+63");
        event.setCountry("PH");
        // The event is sticky, so the activity receives it when it registers, even though it was
        // posted before the activity existed.
        bus.postSticky(event);

        ActivityController<GuestActivity> controller = Robolectric.buildActivity(GuestActivity.class).setup();

        assertNull(bus.getStickyEvent(GuestEvent.class));
        // One line per value: the kind, then mobile, area code, country and the Facebook id.
        assertEquals("CREATE_ACCOUNT\nmobile: 9171234567\narea code: +63\ncountry: PH\nFacebook id: fb-9",
                ((TextView) controller.get().findViewById(R.id.text_view_guest_event)).getText().toString());
        // Destroys the screen so it is not left open for later tests.
        controller.destroy();
    }
}
