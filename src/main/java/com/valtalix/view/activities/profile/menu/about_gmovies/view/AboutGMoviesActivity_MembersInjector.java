/*
 * Sets each injected field of the activity from its Provider. The constructor only stores the
 * providers. injectMembers then calls get once on every provider and hands each result to a static
 * setter, starting with the base activity's fragment injector and then this activity's own fields.
 * Each static setter only assigns a package-private field, so it must sit in the activity's
 * package, and it can also be called on its own.
 */
package com.valtalix.view.activities.profile.menu.about_gmovies.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valtalix.classes.analytics.AmplitudeAnalytics;
import com.valtalix.classes.analytics.GoogleAnalytics;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.model.share.FacebookShare;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.LayoutHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.utils.share.ShareHelper;
import com.valtalix.view.activities.base_activity.BaseActivity_MembersInjector;
import com.valtalix.view.activities.profile.menu.about_gmovies.presenter.AboutGMoviesPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AboutGMoviesActivity_MembersInjector implements MembersInjector<AboutGMoviesActivity>
{
	/**
	 * One provider for each injected field, plus one for the fragment injector that the base
	 * activity's injector assigns.
	 */
	private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
	private Provider<Context> contextProvider;
	private Provider<EventBus> eventBusProvider;
	private Provider<GoogleAnalytics> googleAnalyticsProvider;
	private Provider<AboutGMoviesPresenter> aboutGMoviesPresenterProvider;
	private Provider<UserHelper> userHelperProvider;
	private Provider<ActivityHelper> activityHelperProvider;
	private Provider<LayoutHelper> layoutHelperProvider;
	private Provider<ShareHelper> shareHelperProvider;
	private Provider<ErrorDialog> errorDialogProvider;
	private Provider<NoInternetDialog> noInternetDialogProvider;
	private Provider<BottomSheetDialog> bottomSheetDialogProvider;
	private Provider<FacebookShare> facebookShareProvider;
	private Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider;


	/**
	 * Only stores the providers; none is read here.
	 */
	public AboutGMoviesActivity_MembersInjector (Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<GoogleAnalytics> googleAnalyticsProvider, Provider<AboutGMoviesPresenter> aboutGMoviesPresenterProvider, Provider<UserHelper> userHelperProvider, Provider<ActivityHelper> activityHelperProvider, Provider<LayoutHelper> layoutHelperProvider, Provider<ShareHelper> shareHelperProvider, Provider<ErrorDialog> errorDialogProvider, Provider<NoInternetDialog> noInternetDialogProvider, Provider<BottomSheetDialog> bottomSheetDialogProvider, Provider<FacebookShare> facebookShareProvider, Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider)
	{
		this.fragmentInjectorProvider = fragmentInjectorProvider;
		this.contextProvider = contextProvider;
		this.eventBusProvider = eventBusProvider;
		this.googleAnalyticsProvider = googleAnalyticsProvider;
		this.aboutGMoviesPresenterProvider = aboutGMoviesPresenterProvider;
		this.userHelperProvider = userHelperProvider;
		this.activityHelperProvider = activityHelperProvider;
		this.layoutHelperProvider = layoutHelperProvider;
		this.shareHelperProvider = shareHelperProvider;
		this.errorDialogProvider = errorDialogProvider;
		this.noInternetDialogProvider = noInternetDialogProvider;
		this.bottomSheetDialogProvider = bottomSheetDialogProvider;
		this.facebookShareProvider = facebookShareProvider;
		this.amplitudeAnalyticsProvider = amplitudeAnalyticsProvider;
	}


	/**
	 * Each call asks every provider again, so injecting twice may give new or shared instances
	 * depending on how the providers are bound. Nothing checks for null, so a null returned by a
	 * provider is stored as it is.
	 */
	@Override
	public void injectMembers (AboutGMoviesActivity instance)
	{
		// The base class's field is set first and then this class's fields. No setter reads
		// another field, so the order among them does not change the result.
		BaseActivity_MembersInjector.injectFragmentInjector (instance, fragmentInjectorProvider.get ());
		injectContext (instance, contextProvider.get ());
		injectEventBus (instance, eventBusProvider.get ());
		injectGoogleAnalytics (instance, googleAnalyticsProvider.get ());
		injectAboutGMoviesPresenter (instance, aboutGMoviesPresenterProvider.get ());
		injectUserHelper (instance, userHelperProvider.get ());
		injectActivityHelper (instance, activityHelperProvider.get ());
		injectLayoutHelper (instance, layoutHelperProvider.get ());
		injectShareHelper (instance, shareHelperProvider.get ());
		injectErrorDialog (instance, errorDialogProvider.get ());
		injectNoInternetDialog (instance, noInternetDialogProvider.get ());
		// The dialog stored here is reused for every showing of the Facebook options.
		injectBottomSheetDialog (instance, bottomSheetDialogProvider.get ());
		injectFacebookShare (instance, facebookShareProvider.get ());
		injectAmplitudeAnalytics (instance, amplitudeAnalyticsProvider.get ());
	}


	/**
	 * Each setter writes straight into the field with no checks. This works because the activity's
	 * injected fields are package-private and this class shares their package.
	 */
	public static void injectContext (AboutGMoviesActivity instance, Context context)
	{
		instance.context = context;
	}


	public static void injectEventBus (AboutGMoviesActivity instance, EventBus eventBus)
	{
		instance.eventBus = eventBus;
	}


	public static void injectGoogleAnalytics (AboutGMoviesActivity instance, GoogleAnalytics googleAnalytics)
	{
		instance.googleAnalytics = googleAnalytics;
	}


	public static void injectAboutGMoviesPresenter (AboutGMoviesActivity instance, AboutGMoviesPresenter aboutGMoviesPresenter)
	{
		instance.aboutGMoviesPresenter = aboutGMoviesPresenter;
	}


	public static void injectUserHelper (AboutGMoviesActivity instance, UserHelper userHelper)
	{
		instance.userHelper = userHelper;
	}


	public static void injectActivityHelper (AboutGMoviesActivity instance, ActivityHelper activityHelper)
	{
		instance.activityHelper = activityHelper;
	}


	public static void injectLayoutHelper (AboutGMoviesActivity instance, LayoutHelper layoutHelper)
	{
		instance.layoutHelper = layoutHelper;
	}


	public static void injectShareHelper (AboutGMoviesActivity instance, ShareHelper shareHelper)
	{
		instance.shareHelper = shareHelper;
	}


	public static void injectErrorDialog (AboutGMoviesActivity instance, ErrorDialog errorDialog)
	{
		instance.errorDialog = errorDialog;
	}


	public static void injectNoInternetDialog (AboutGMoviesActivity instance, NoInternetDialog noInternetDialog)
	{
		instance.noInternetDialog = noInternetDialog;
	}


	public static void injectBottomSheetDialog (AboutGMoviesActivity instance, BottomSheetDialog bottomSheetDialog)
	{
		instance.bottomSheetDialog = bottomSheetDialog;
	}


	public static void injectFacebookShare (AboutGMoviesActivity instance, FacebookShare facebookShare)
	{
		instance.facebookShare = facebookShare;
	}


	/**
	 * Set last in injectMembers. onCreate sends an event through this field, so it must be
	 * assigned before onCreate's body runs.
	 */
	public static void injectAmplitudeAnalytics(AboutGMoviesActivity instance, AmplitudeAnalytics amplitudeAnalytics) {
		instance.amplitudeAnalytics = amplitudeAnalytics;
	}
}
