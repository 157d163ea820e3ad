/*
 * Starts the app by creating the shared graph and registering one injector per screen class.
 * Screens later fetch the graph through graph(context) and are injected through androidInjector().
 * Registration happens in onCreate, before any activity exists, because each dispatcher copies
 * only the registrations present when it is made.
 */
package com.valtalix;

import android.app.Application;
import android.content.Context;

import com.valtalix.di.AppGraph;
import com.valtalix.di.Injectors;
import com.valtalix.view.activities.profile.menu.about_gmovies.view.AboutGMoviesActivity;
import com.valtalix.view.activities.profile.menu.about_gmovies.view.AboutGMoviesInjection;
import com.valtalix.view.activities.web_view.view.WebViewActivity;
import com.valtalix.view.activities.web_view.view.WebViewInjection;
import com.valtalix.view.fragments.profile.edit.view.ProfileEditFragment;
import com.valtalix.view.fragments.profile.edit.view.ProfileEditInjection;
import com.valtalix.view.fragments.profile.menu.base.view.ProfileMenuFragment;
import com.valtalix.view.fragments.profile.menu.base.view.ProfileMenuInjection;
import com.valtalix.view.shoor_update.tickets.TicketsFragment;
import com.valtalix.view.shoor_update.tickets.TicketsInjection;

import com.valtalix.view.activities.guest.view.GuestActivity;
import com.valtalix.view.activities.guest.view.GuestInjection;
import com.valtalix.view.activities.splash.view.SplashActivity;
import com.valtalix.view.activities.splash.view.SplashInjection;
import com.valtalix.view.fragments.pin.verify_pin.view.PinFragment;
import com.valtalix.view.fragments.pin.verify_pin.view.PinInjection;
import com.valtalix.view.shoor_update.DashboardActivity;
import com.valtalix.view.shoor_update.DashboardInjection;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds the object graph by hand (no annotation processor runs) and hands each
 * activity and fragment to the injector registered for its class. BaseActivity and BaseFragment
 * ask for it (dagger-android's AndroidInjection) before their views are used.
 */
public class ValtalixApplication extends Application implements HasAndroidInjector {

    /**
     * Set once in onCreate and null before that, so graph(context) and androidInjector() rely on
     * onCreate having run.
     */
    private AppGraph graph;

    @Override
    public void onCreate() {
        super.onCreate();
        graph = new AppGraph(this);
        // The graph must exist first, since each registered lambda injects from it.
        registerInjectors(graph.injectors());
    }

    /**
     * One line per screen: injectors.register(XActivity.class, XInjection::inject), where
     * inject(AppGraph graph, XActivity instance) fills the instance through its _MembersInjector.
     */
    private void registerInjectors(Injectors injectors) {
        // Entries are keyed by class in a map, so registering the same class twice keeps only the
        // later entry; a screen not listed here cannot be injected.
        injectors.register(TicketsFragment.class, TicketsInjection::inject);
        injectors.register(ProfileEditFragment.class, ProfileEditInjection::inject);
        injectors.register(ProfileMenuFragment.class, ProfileMenuInjection::inject);
        injectors.register(AboutGMoviesActivity.class, AboutGMoviesInjection::inject);
        injectors.register(WebViewActivity.class, WebViewInjection::inject);
        injectors.register(SplashActivity.class, SplashInjection::inject);
        injectors.register(DashboardActivity.class, DashboardInjection::inject);
        injectors.register(GuestActivity.class, GuestInjection::inject);
        injectors.register(PinFragment.class, PinInjection::inject);
    }

    /**
     * Casts the application context, so this only works when this class is the app's Application.
     */
    public static AppGraph graph(Context context) {
        return ((ValtalixApplication) context.getApplicationContext()).graph;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Builds a new dispatcher on each call, over a copy of the injectors registered so far.
        return graph.injectors().dispatcher();
    }
}
