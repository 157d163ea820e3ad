package com.valtalix.view.activities.guest.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtalix.R;
import com.valtalix.events.GuestEvent;
import com.valtalix.view.activities.base_activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen for someone not signed in yet, opened by the splash menu with a sticky GuestEvent:
 * PIN sign-in (LOGIN_WITH_PIN, hosted in layout_guest_container), one-time code sign-in, or
 * account creation. Screens for the kinds the app has no screen for show the event's kind and
 * values.
 */
public class GuestActivity extends BaseActivity {

    EventBus eventBus;

    GuestEvent guestEvent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus.register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGuestEvent(GuestEvent event) {
        eventBus.removeStickyEvent(event);
        guestEvent = event;
        ((TextView) findViewById(R.id.text_view_guest_event)).setText(getString(R.string.splash_guest_event,
                String.valueOf(event.getGuestEnum()), text(event.getMobile()), text(event.getAreadCode()),
                text(event.getCountry()), event.getFacebookData() == null ? "" : text(event.getFacebookData().getFbId())));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    protected void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_guest;
    }
}
