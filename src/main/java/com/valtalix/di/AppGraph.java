/*
 * Acts as the app's single service locator: the application creates one AppGraph, and screen
 * injectors call its methods for each dependency. API clients and analytics objects are created
 * lazily on first request and then reused. Helpers and preferences are built new on every call,
 * each wrapping the application context. Each lazy getter is synchronized, so two threads asking
 * at once still share one instance.
 */
package com.valtalix.di;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.valtalix.R;
import com.valtalix.api.IpLocatorApiService;
import com.valtalix.api.OttApiService;
import com.valtalix.classes.analytics.AmplitudeAnalytics;
import com.valtalix.classes.analytics.GoogleAnalytics;
import com.valtalix.classes.analytics.MixPanelAnalytics;
import com.valtalix.classes.analytics.OptimiseAnalytics;
import com.valtalix.storage.NotificationPreference;
import com.valtalix.storage.PreferredCinemasPreference;
import com.valtalix.storage.TheaterPreference;
import com.valtalix.utils.ApplicationHelper;
import com.valtalix.utils.PreferredCinemaHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.utils.device.DeviceHelper;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;

import dagger.android.DispatchingAndroidInjector;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-wide object graph, wired by hand: the API services (one per base URL), the event bus,
 * helpers, preferences and analytics. Screen injectors pass these methods as the Providers of
 * their _MembersInjector (e.g. graph::ottApiService); what belongs to one screen (its presenters,
 * dialogs, ActivityHelper) they build themselves.
 */
public class AppGraph {

    private final Application application;
    /**
     * Created in the constructor with this graph, so injectors and graph refer to each other; the
     * graph is only read later, when a screen is injected.
     */
    private final Injectors injectors;
    /**
     * Null until first requested; each lazy field is guarded by its synchronized getter.
     */
    private OttApiService ottApiService;
    private IpLocatorApiService ipLocatorApiService;
    private AmplitudeAnalytics amplitudeAnalytics;
    private MixPanelAnalytics mixPanelAnalytics;
    private GoogleAnalytics googleAnalytics;
    private OptimiseAnalytics optimiseAnalytics;

    public AppGraph(Application application) {
        this.application = application;
        this.injectors = new Injectors(this);
    }

    public Injectors injectors() {
        return injectors;
    }

    public Context context() {
        return application;
    }

    /**
     * Each call builds a new dispatcher from the registrations present at that moment.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return injectors.dispatcher();
    }

    /**
     * A base URL: the system property valtalix.NAME when set (tests and runs point it at a
     * stub server), else the resource string.
     */
    private String setting(String name, int resource) {
        // Looked up only when a service is first created, so changing the property afterwards does
        // not affect the cached client.
        String value = System.getProperty("valtalix." + name);
        return value != null ? value : application.getString(resource);
    }

    /**
     * Cached after the first call, so every screen shares one client and its base URL.
     */
    public synchronized OttApiService ottApiService() {
        if (ottApiService == null)
            ottApiService = retrofit(setting("ott_base_url", R.string.ott_base_url)).create(OttApiService.class);
        return ottApiService;
    }

    public synchronized IpLocatorApiService ipLocatorApiService() {
        if (ipLocatorApiService == null)
            ipLocatorApiService = retrofit(setting("ip_locator_base_url", R.string.ip_locator_base_url)).create(IpLocatorApiService.class);
        return ipLocatorApiService;
    }

    private static Retrofit retrofit(String baseUrl) {
        // Retrofit rejects a base URL that does not end in a slash, so both settings must end with
        // one. Gson parses the JSON bodies, and the RxJava adapter allows Observable return types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public EventBus eventBus() {
        // The process-wide default bus, so every screen posts to and receives from the same
        // instance.
        return EventBus.getDefault();
    }

    public UserHelper userHelper() {
        // A new helper per call, so two screens injected separately get different instances.
        return new UserHelper(application);
    }

    public DeviceHelper deviceHelper() {
        return new DeviceHelper(application);
    }

    public ApplicationHelper applicationHelper() {
        return new ApplicationHelper(application);
    }

    public PreferredCinemaHelper preferredCinemaHelper() {
        return new PreferredCinemaHelper(application);
    }

    public ContentProviderHelper contentProviderHelper() {
        return new ContentProviderHelper(application);
    }

    public NotificationPreference notificationPreference() {
        return new NotificationPreference(application);
    }

    public PreferredCinemasPreference preferredCinemasPreference() {
        return new PreferredCinemasPreference(application);
    }

    public TheaterPreference theaterPreference() {
        return new TheaterPreference(application);
    }

    public synchronized AmplitudeAnalytics amplitudeAnalytics() {
        // Built once on first use, as are the other three analytics getters.
        if (amplitudeAnalytics == null)
            amplitudeAnalytics = new AmplitudeAnalytics(application);
        return amplitudeAnalytics;
    }

    public synchronized MixPanelAnalytics mixPanelAnalytics() {
        if (mixPanelAnalytics == null)
            mixPanelAnalytics = new MixPanelAnalytics(application);
        return mixPanelAnalytics;
    }

    public synchronized GoogleAnalytics googleAnalytics() {
        if (googleAnalytics == null)
            googleAnalytics = new GoogleAnalytics(application);
        return googleAnalytics;
    }

    public synchronized OptimiseAnalytics optimiseAnalytics() {
        if (optimiseAnalytics == null)
            optimiseAnalytics = new OptimiseAnalytics(application);
        return optimiseAnalytics;
    }
}
