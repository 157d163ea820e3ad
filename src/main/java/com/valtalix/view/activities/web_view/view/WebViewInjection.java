package com.valtalix.view.activities.web_view.view;

import com.valtalix.di.AppGraph;
import com.valtalix.view.activities.base_activity.BaseActivity_MembersInjector;

/**
 * Fills a WebViewActivity from the app graph (registered in ValtalixApplication).
 */
public final class WebViewInjection {

    public static void inject(AppGraph graph, WebViewActivity activity) {
        BaseActivity_MembersInjector.injectFragmentInjector(activity, graph.fragmentInjector());
        activity.eventBus = graph.eventBus();
    }
}
