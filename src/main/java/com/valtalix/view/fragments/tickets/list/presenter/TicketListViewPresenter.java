package com.valtalix.view.fragments.tickets.list.presenter;

import com.valtalix.view.fragments.tickets.list.view.TicketListView;
import com.valtalix.view.shoor_update.stream.model.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class TicketListViewPresenter {
    /**
     * "Latest" keeps the server's order; the others order by the title the row shows.
     */
    public static final String LATEST = "Latest", A_Z = "A-Z", Z_A = "Z-A";

    private TicketListView view;

    public TicketListViewPresenter(TicketListView view) {
        this.view = view;
    }

    public void displaySortOption() {
        if (view != null)
            view.onSetSortOption(new ArrayList<>(Arrays.asList(LATEST, A_Z, Z_A)));
    }

    /**
     * Sorts a copy of the tickets, so the caller's list keeps the server's order.
     */
    public void sort(ArrayList<Stream> tickets, String sort) {
        ArrayList<Stream> sorted = new ArrayList<>(tickets);
        Comparator<Stream> byTitle = Comparator.comparing(TicketListViewPresenter::title);
        if (A_Z.equals(sort)) {
            Collections.sort(sorted, byTitle);
        } else if (Z_A.equals(sort)) {
            Collections.sort(sorted, byTitle.reversed());
        }
        if (view != null)
            view.onSortTickets(sorted, sort);
    }

    private static String title(Stream stream) {
        // Episodes and series show their series title (ShoorStreamAdapter), so they sort by it.
        String type = stream.getContentType();
        String title = "episode".equalsIgnoreCase(type) || "series".equalsIgnoreCase(type) ? stream.getSeriesTitle() : stream.getTitle();
        return title == null ? "" : title.toLowerCase(Locale.ROOT);
    }
}
