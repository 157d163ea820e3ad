package com.valtalix.view.activities.guest.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtalix.R;
import com.valtalix.enums.GuestEnum;
import com.valtalix.enums.HomeActivityEnum;
import com.valtalix.events.GuestEvent;
import com.valtalix.events.HomeActivityEvent;
import com.valtalix.events.MobileEvent;
import com.valtalix.model.user.user_data.UserData;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.custom.CustomLoader;
import com.valtalix.view.fragments.pin.verify_pin.view.PinCallback;
import com.valtalix.view.fragments.pin.verify_pin.view.PinFragment;
import com.valtalix.view.shoor_update.DashboardActivity;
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
public class GuestActivity extends BaseActivity implements PinCallback {

    EventBus eventBus;

    UserHelper userHelper;

    ActivityHelper activityHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus.register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGuestEvent(GuestEvent event) {
        eventBus.removeStickyEvent(event);
        if (event.getGuestEnum() == GuestEnum.LOGIN_WITH_PIN) {
            // PinFragment takes the mobile, area code and country from this sticky event.
            eventBus.postSticky(new MobileEvent(event.getMobile(), event.getAreadCode(), event.getCountry()));
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_guest_container, new PinFragment()).commit();
        } else
            ((TextView) findViewById(R.id.text_view_guest_event)).setText(getString(R.string.splash_guest_event,
                    String.valueOf(event.getGuestEnum()), text(event.getMobile()), text(event.getAreadCode()),
                    text(event.getCountry()), event.getFacebookData() == null ? "" : text(event.getFacebookData().getFbId())));
    }

    @Override
    public void onVerifiedPin(UserData userData) {
        userHelper.login(userData);
        HomeActivityEvent event = new HomeActivityEvent();
        event.setEvent(HomeActivityEnum.NORMAL);
        event.setFromLogin(true);
        eventBus.postSticky(event);
        activityHelper.callActivity(new DashboardActivity(), true);
    }

    /**
     * No PIN reset screen: the sign-in goes on by one-time code (LOGIN_WITHOUT_PIN), shown as its kind and values.
     */
    @Override
    public void onForgotPin(String mobile, String areaCode, String country) {
        getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager()
                .findFragmentById(R.id.layout_guest_container)).commit();
        GuestEvent event = new GuestEvent(GuestEnum.LOGIN_WITHOUT_PIN);
        event.setMobile(mobile);
        event.setAreadCode(areaCode);
        event.setCountry(country);
        onGuestEvent(event);
    }

    @Override
    public void onUpstreamTncClose() {
        finish();
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void showProgress() {
        ((CustomLoader) findViewById(R.id.custom_loader_guest)).open();
    }

    @Override
    public void hideProgress() {
        ((CustomLoader) findViewById(R.id.custom_loader_guest)).close();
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
