package com.valtalix.view.shoor_update;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtalix.R;
import com.valtalix.events.HomeActivityEvent;
import com.valtalix.view.activities.base_activity.BaseActivity;
import com.valtalix.view.fragments.profile.menu.base.view.ProfileMenuFragment;
import com.valtalix.view.shoor_update.tickets.TicketsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen after sign-in (or as a guest). It takes the sticky HomeActivityEvent that opened
 * it (why it was opened: normal start, push, deep link, partner content) and removes it, so that a
 * later start does not see it again. Its sections are hosted in layout_dashboard_container.
 */
public class DashboardActivity extends BaseActivity {

    EventBus eventBus;

    HomeActivityEvent homeActivityEvent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus.register(this);
        // the tickets first; the bar below switches between the tickets and the profile menu
        if (savedInstanceState == null)
            show(new TicketsFragment());
        findViewById(R.id.button_dashboard_tickets).setOnClickListener(v -> show(new TicketsFragment()));
        findViewById(R.id.button_dashboard_profile).setOnClickListener(v -> show(new ProfileMenuFragment()));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_dashboard_container, fragment).commit();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHomeActivityEvent(HomeActivityEvent event) {
        eventBus.removeStickyEvent(event);
        homeActivityEvent = event;
    }

    @Override
    protected void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dashboard;
    }
}
