/*
 * A custom injector gives the Dashboard its own EventBus that already holds a sticky event. After
 * setup the test checks the activity's field and the bus.
 */
package com.valtalix.view.shoor_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valtalix.ValtalixApplication;
import com.valtalix.enums.HomeActivityEnum;
import com.valtalix.events.HomeActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Dashboard takes the sticky HomeActivityEvent that opened it and removes it. */
@RunWith(RobolectricTestRunner.class)
public class DashboardHomeEventTest {

    @Test
    public void dashboardTakesTheHomeActivityEvent() {
        EventBus bus = EventBus.builder().build(); // a bus of its own: screens other tests left open share the default one
        // Runs the normal Dashboard injection, then swaps in the private bus, so the activity
        // reads and removes the sticky event from it.
        ValtalixApplication.graph(RuntimeEnvironment.getApplication()).injectors().register(DashboardActivity.class,
                (graph, activity) -> {
                    DashboardInjection.inject(graph, activity);
                    activity.eventBus = bus;
                });
        HomeActivityEvent event = new HomeActivityEvent();
        event.setEvent(HomeActivityEnum.SHOOR_CONTENT);
        event.setMovieId("m-7");
        // Posted before the Dashboard is built, so the event is already waiting when the activity
        // starts.
        bus.postSticky(event);

        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity activity = controller.get();

        assertEquals(event, activity.homeActivityEvent);
        // The sticky event is gone from the bus, so it is not delivered to the Dashboard a second
        // time.
        assertNull(bus.getStickyEvent(HomeActivityEvent.class));
        controller.destroy();
    }
}
