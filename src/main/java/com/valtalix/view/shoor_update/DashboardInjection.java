/*
 * Sets DashboardActivity's fragment injector and event bus from the graph. The bus must be set
 * before onCreate, which registers with it.
 */
package com.valtalix.view.shoor_update;

import com.valtalix.di.AppGraph;
import com.valtalix.view.activities.base_activity.BaseActivity_MembersInjector;

/**
 * Fills DashboardActivity from the graph (registered in ValtalixApplication).
 */
public class DashboardInjection {

    public static void inject(AppGraph graph, DashboardActivity instance) {
        BaseActivity_MembersInjector.injectFragmentInjector(instance, graph.fragmentInjector());
        instance.eventBus = graph.eventBus();
    }
}
