/*
 * Fills a TicketsFragment's fields by hand, setting its package-visible injected fields directly.
 * The fragment's activity serves as the context, so inject must run while the fragment is attached
 * and getActivity() is not null. The fragment is handed in as the view for both presenters and as
 * the callback for both dialogs, which lets presenter results and dialog retries come back to it.
 */
package com.valtalix.view.shoor_update.tickets;

import android.app.Activity;

import com.valtalix.di.AppGraph;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.utils.LayoutHelper;

/**
 * Fills a TicketsFragment from the app graph and TicketsModule (registered in ValtalixApplication).
 */
public final class TicketsInjection {

    public static void inject(AppGraph graph, TicketsFragment fragment) {
        // Null if the fragment is not attached, and every dependency below would then get a null
        // context.
        Activity activity = fragment.getActivity();
        fragment.ottApiService = graph.ottApiService();
        fragment.context = activity;
        fragment.userHelper = graph.userHelper();
        fragment.layoutHelper = new LayoutHelper(activity);
        // The factory takes a provider, and the lambda returns this same fragment as the
        // presenter's view.
        fragment.ticketListPresenter = new TicketsModule_ProvideTicketListPresenterFactory(() -> fragment).get();
        fragment.ticketListViewPresenter = new TicketsModule_ProvideTicketListViewPresenterFactory(() -> fragment).get();
        fragment.bottomSheetDialog = new TicketsModule_ProvideBottomSheetDialogFactory(() -> activity).get();
        // The fragment is passed as DialogCallback, so a retry in either dialog reaches
        // onTryAgain.
        fragment.errorDialog = new ErrorDialog(activity, fragment);
        fragment.noInternetDialog = new NoInternetDialog(activity, fragment);
    }
}
