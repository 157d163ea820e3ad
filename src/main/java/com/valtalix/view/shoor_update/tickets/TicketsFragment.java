/*
 * Shows the signed-in user's tickets and keeps them in the chosen order. A load goes through
 * getTickets, which stops for guests and otherwise asks ticketListPresenter to fetch; this
 * fragment supplies the API observable through getTickets(userId). onGetTickets passes the raw
 * list to ticketListViewPresenter.sort, whose result lands in onSortTickets and is copied into the
 * list the adapter reads. The sort button asks for options, onSetSortOption shows them in the
 * bottom sheet, and a tapped row re-sorts the stored tickets. Errors go to ErrorDialog or
 * NoInternetDialog, and a retry from them reloads.
 */
package com.valtalix.view.shoor_update.tickets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.valtalix.R;
import com.valtalix.adapter.ShoorStreamAdapter;
import com.valtalix.adapter.ShoorStreamCallback;
import com.valtalix.api.OttApiService;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.interfaces.DialogCallback;
import com.valtalix.interfaces.MenuItemCallback;
import com.valtalix.presenter.swipe.SwipeView;
import com.valtalix.utils.LayoutHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.custom.CustomTextView;
import com.valtalix.view.fragments.base_fragment.BaseFragment;
import com.valtalix.view.fragments.tickets.list.presenter.TicketListPresenter;
import com.valtalix.view.fragments.tickets.list.presenter.TicketListViewPresenter;
import com.valtalix.view.fragments.tickets.list.view.TicketList;
import com.valtalix.view.fragments.tickets.list.view.TicketListView;
import com.valtalix.view.shoor_update.stream.model.Stream;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;

/**
 * The signed-in user's stream tickets. Pulling the list down reloads them; the sort button opens a
 * sheet of orders.
 */
public class TicketsFragment extends BaseFragment implements TicketList, TicketListView, SwipeView,
        ShoorStreamCallback, MenuItemCallback, DialogCallback {

    @BindView(R.id.swipy_refresh_layout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.layoutParent)
    FrameLayout layoutParent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewSort)
    CustomTextView textViewSort;

    @Inject
    OttApiService ottApiService;
    @Inject
    Context context;
    @Inject
    UserHelper userHelper;
    @Inject
    LayoutHelper layoutHelper;
    @Inject
    TicketListPresenter ticketListPresenter;
    @Inject
    TicketListViewPresenter ticketListViewPresenter;
    @Inject
    BottomSheetDialog bottomSheetDialog;
    @Inject
    ErrorDialog errorDialog;
    @Inject
    NoInternetDialog noInternetDialog;

    private Unbinder unbinder;
    /**
     * tickets keeps the server's order; shown is the sorted list the adapter holds.
     */
    private ArrayList<Stream> tickets = new ArrayList<>();
    /**
     * The adapter holds this very list instance, so it is changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    private final ArrayList<Stream> shown = new ArrayList<>();
    /**
     * Kept so onItemClick can turn a tapped row's position back into a sort name; it must be the
     * same list the sheet was built from.
     */
    private ArrayList<String> sortOptions = new ArrayList<>();
    /**
     * Starts at LATEST and is reused for every fresh load, so a pull-to-refresh keeps the user's
     * order.
     */
    private String sort = TicketListViewPresenter.LATEST;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tickets, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ShoorStreamAdapter(getString(R.string.tickets_title), shown, this));
        // The swipe direction is ignored, so a pull in either direction reloads.
        swipyRefreshLayout.setOnRefreshListener(direction -> getTickets());
        // The first load runs as soon as the view is built, with no wait for user action.
        getTickets();
        return view;
    }

    @Override
    public void onDestroyView() {
        ticketListPresenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void getTickets() {
        // a guest has no tickets
        if (!userHelper.isLoggedIn()) {
            // Without this the spinner a pull started would keep turning for a guest.
            hideProgress();
            return;
        }
        // Runs before every load, including refresh and retry, not only on first display.
        ticketListPresenter.onResume();
        ticketListPresenter.getTickets(context, userHelper.getUserId());
    }

    @OnClick(R.id.buttonSort)
    public void onSort() {
        ticketListViewPresenter.displaySortOption();
    }

    @Override
    public Observable<Response<TicketsResponse>> getTickets(String userId) {
        return ottApiService.getTickets(userId);
    }

    @Override
    public void onGetTickets(ArrayList<Stream> tickets) {
        // The unsorted server list is kept so that a later sort choice starts from it rather than
        // from an already sorted copy.
        this.tickets = tickets;
        // Applies the last chosen sort to the new data; the result comes back through
        // onSortTickets.
        ticketListViewPresenter.sort(tickets, sort);
    }

    @Override
    public void onSetSortOption(ArrayList<String> sortOptionList) {
        sortOptions = sortOptionList;
        bottomSheetDialog.setContentView(layoutHelper.createAboutFacebookBottomSheetView(sortOptionList, this));
        bottomSheetDialog.show();
    }

    @Override
    public void onItemClick(int position) {
        bottomSheetDialog.dismiss();
        // position indexes sortOptions, so tapping the second row sorts by sortOptions.get(1).
        ticketListViewPresenter.sort(tickets, sortOptions.get(position));
    }

    @Override
    public void onSortTickets(ArrayList<Stream> tickets, String sort) {
        // Stores the applied sort for the next reload and shows its name unchanged on the label.
        this.sort = sort;
        textViewSort.setText(sort);
        shown.clear();
        shown.addAll(tickets);
        // The adapter is never null here because onCreateView sets it before any load starts.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onStreamClick(Stream item) {
        // Playing a ticket belongs to the player screens, which are not part of this tree.
    }

    @Override
    public void showProgress() {
        // The pull-to-refresh spinner serves as the only progress indicator.
        swipyRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onErrorWithRetry(String message) {
        errorDialog.showWithRetry(message);
    }

    @Override
    public void onError(String message) {
        errorDialog.show(message);
    }

    @Override
    public void onInternetError() {
        // The spinner is stopped before the no-internet dialog opens.
        hideProgress();
        noInternetDialog.show();
    }

    @Override
    public void onTryAgain() {
        // A retry runs the whole load again, guest check included.
        getTickets();
    }

    /**
     * Cancelling leaves the list and spinner as they are.
     */
    @Override
    public void onCancel() {

    }
}
