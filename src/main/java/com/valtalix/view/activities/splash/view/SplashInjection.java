/*
 * Wires a SplashActivity by handing the generated SplashActivity_MembersInjector one supplier per
 * member and injecting the activity at once. App-wide services come from AppGraph method
 * references, so each is looked up in the graph when the injector asks; screen-level objects are
 * built by lambdas around the activity, which serves as the view of each presenter and as both
 * arguments of each dialog. inject must run before the activity reads any injected field.
 */
package com.valtalix.view.activities.splash.view;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.facebook.CallbackManager;
import com.google.android.gms.location.LocationServices;
import com.valtalix.R;
import com.valtalix.di.AppGraph;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.ForceUpdateDialog;
import com.valtalix.dialog.MaintenanceDialog;
import com.valtalix.dialog.NewGenericErrorDialog;
import com.valtalix.dialog.NoAccountDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.enums.HomeActivityEnum;
import com.valtalix.events.HomeActivityEvent;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.KeyboardHelper;
import com.valtalix.view.activities.splash.presenter.AutoLoginPresenter;
import com.valtalix.view.activities.splash.presenter.FacebookLoginPresenter;
import com.valtalix.view.activities.splash.presenter.IpLocatorPresenter;
import com.valtalix.view.activities.splash.presenter.MaintenancePresenter;
import com.valtalix.view.activities.splash.presenter.PlayStorePresenter;
import com.valtalix.view.activities.splash.presenter.SplashViewPresenter;
import com.valtalix.view.fragments.login.presenter.LoginPresenter;
import com.valtalix.view.shoor_update.content_provider.ContentProviderPresenter;
import com.valtalix.view.shoor_update.countries.model.CountriesData;

/**
 * Fills SplashActivity through its _MembersInjector (registered in ValtalixApplication): the app
 * graph's services and helpers, and what belongs to this screen (the activity as view of every
 * presenter and as callback of every dialog, its animations, the default country).
 */
public class SplashInjection {

    public static void inject(AppGraph graph, SplashActivity instance) {
        // The suppliers are positional: each fills the member at the same place in the injector's
        // create parameters, so reordering or adding one here must follow that list exactly.
        // Lambdas that call new make a fresh object each time the injector reads them, and the two
        // plain instance suppliers give the activity itself to two members.
        SplashActivity_MembersInjector.create(
                graph::fragmentInjector,
                graph::ipLocatorApiService,
                graph::ottApiService,
                () -> instance,
                () -> instance,
                () -> new PlayStorePresenter(instance),
                () -> new MaintenancePresenter(instance),
                () -> new FacebookLoginPresenter(instance),
                () -> new SplashViewPresenter(instance),
                () -> new AutoLoginPresenter(instance),
                () -> new LoginPresenter(instance),
                () -> new IpLocatorPresenter(instance),
                () -> new ContentProviderPresenter(instance),
                graph::userHelper,
                graph::deviceHelper,
                graph::applicationHelper,
                () -> new ActivityHelper(instance),
                graph::preferredCinemaHelper,
                () -> new KeyboardHelper(instance),
                graph::contentProviderHelper,
                () -> new ErrorDialog(instance, instance),
                () -> new NoInternetDialog(instance, instance),
                () -> new MaintenanceDialog(instance, instance),
                () -> new ForceUpdateDialog(instance, instance),
                () -> new NoAccountDialog(instance, instance),
                () -> new NewGenericErrorDialog(instance, instance),
                graph::googleAnalytics,
                graph::optimiseAnalytics,
                graph::eventBus,
                graph::theaterPreference,
                SplashInjection::logoAnimation,
                SplashInjection::buttonAnimation,
                () -> LocationServices.getFusedLocationProviderClient(instance),
                CallbackManager.Factory::create,
                () -> {
                    // Default home event with NORMAL, the same fallback
                    // SplashViewPresenter.checkEvent uses when no launch extra names an event.
                    HomeActivityEvent event = new HomeActivityEvent();
                    event.setEvent(HomeActivityEnum.NORMAL);
                    return event;
                },
                graph::preferredCinemasPreference,
                graph::notificationPreference,
                graph::amplitudeAnalytics,
                graph::mixPanelAnalytics,
                () -> CountriesData.parse(instance.getResources().getStringArray(R.array.splash_countries)[0]))
                .injectMembers(instance);
    }

    /** The logo moves up to make room for the menu. */
    private static TranslateAnimation logoAnimation() {
        // Relative offsets are fractions of the logo's own size: Y goes from 0 to -0.3, so a
        // 200-pixel-tall logo rises 60 pixels over 500 ms, and fill-after keeps it there instead
        // of snapping back.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.3f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        return animation;
    }

    /** Each menu entry fades in. */
    private static Animation buttonAnimation() {
        // Alpha runs from fully transparent to opaque in 500 ms; without fill-after the view
        // returns to its own alpha once the animation ends.
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(500);
        return animation;
    }
}
