/*
 * Builds PinFragment's members injector from suppliers: app-wide objects come straight from
 * AppGraph, while presenters, dialogs and helpers are created for this fragment, with the fragment
 * as their view or callback.
 */
package com.valtalix.view.fragments.pin.verify_pin.view;

import android.app.Activity;

import com.valtalix.di.AppGraph;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.dialog.UpstreamTncDialog;
import com.valtalix.presenter.pin.GenericPinPresenter;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.KeyboardHelper;
import com.valtalix.view.fragments.pin.verify_pin.presenter.PinPresenter;
import com.valtalix.view.shoor_update.add_device.AddDevicePresenter;
import com.valtalix.view.shoor_update.tnc.TncPresenter;

/**
 * Fills PinFragment through its _MembersInjector (registered in ValtalixApplication): the
 * fragment is the view of its four presenters and the callback of its three dialogs.
 */
public class PinInjection {

    public static void inject(AppGraph graph, PinFragment fragment) {
        // The activity is read once here, so inject must run while the fragment is attached; every
        // dialog and helper built later gets this same activity.
        Activity activity = fragment.getActivity();
        // Arguments are positional and must follow create's parameter order; each lambda builds a
        // new object every time it is called.
        PinFragment_MembersInjector.create(graph::ottApiService, graph::context, () -> activity, graph::eventBus,
                () -> new PinPresenter(fragment), () -> new GenericPinPresenter(fragment),
                () -> new AddDevicePresenter(fragment), () -> new TncPresenter(fragment), graph::googleAnalytics,
                () -> new ErrorDialog(activity, fragment), () -> new NoInternetDialog(activity, fragment),
                () -> new UpstreamTncDialog(activity, fragment), () -> new KeyboardHelper(activity),
                graph::deviceHelper, graph::userHelper, () -> new ActivityHelper(activity),
                graph::amplitudeAnalytics, graph::mixPanelAnalytics).injectMembers(fragment);
    }
}
