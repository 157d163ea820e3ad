package com.valtalix.view.activities.guest.view;

import com.valtalix.di.AppGraph;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.view.activities.base_activity.BaseActivity_MembersInjector;

/**
 * Fills GuestActivity from the graph (registered in ValtalixApplication).
 */
public class GuestInjection {

    /**
     * Called through AndroidInjection.inject at the start of BaseActivity.onCreate, so every field
     * is set before GuestActivity.onCreate registers with eventBus. The base field comes first,
     * then the event bus and user helper come from the graph, and the ActivityHelper is made for
     * this activity alone because it wraps it.
     */
    public static void inject(AppGraph graph, GuestActivity instance) {
        BaseActivity_MembersInjector.injectFragmentInjector(instance, graph.fragmentInjector());
        instance.eventBus = graph.eventBus();
        instance.userHelper = graph.userHelper();
        instance.activityHelper = new ActivityHelper(instance);
    }
}
