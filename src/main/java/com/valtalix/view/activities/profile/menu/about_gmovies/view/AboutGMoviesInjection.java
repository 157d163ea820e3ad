package com.valtalix.view.activities.profile.menu.about_gmovies.view;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valtalix.di.AppGraph;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.model.share.FacebookShare;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.LayoutHelper;
import com.valtalix.utils.share.ShareHelper;
import com.valtalix.view.activities.profile.menu.about_gmovies.presenter.AboutGMoviesPresenter;

/**
 * Fills an AboutGMoviesActivity through its _MembersInjector (registered in ValtalixApplication).
 */
public final class AboutGMoviesInjection {

    /**
     * Graph method references hand over the graph's objects, while each lambda builds an object
     * bound to this activity; the activity is also the callback for the share helper and both
     * dialogs. The arguments are positional, so their order must match
     * AboutGMoviesActivity_MembersInjector's constructor.
     */
    public static void inject(AppGraph graph, AboutGMoviesActivity activity) {
        new AboutGMoviesActivity_MembersInjector(graph::fragmentInjector, graph::context, graph::eventBus, graph::googleAnalytics,
                () -> new AboutGMoviesPresenter(activity), graph::userHelper, () -> new ActivityHelper(activity),
                () -> new LayoutHelper(activity), () -> new ShareHelper(activity, activity), () -> new ErrorDialog(activity, activity),
                () -> new NoInternetDialog(activity, activity), () -> new BottomSheetDialog(activity), FacebookShare::new,
                graph::amplitudeAnalytics).injectMembers(activity);
    }
}
