/*
 * Copies forty dependencies from Dagger providers into the fields of a SplashActivity. The
 * providers are stored by the constructor or by create and are left alone until injectMembers
 * runs. injectMembers then calls get on each provider exactly once per call and passes the result
 * to a static setter. The first value goes through BaseActivity_MembersInjector, and the other
 * thirty-nine are set by this class's own static methods. Running injectMembers again replaces
 * every field with whatever the providers return that time.
 */
package com.valtalix.view.activities.splash.view;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.valtalix.api.IpLocatorApiService;
import com.valtalix.api.OttApiService;
import com.valtalix.classes.analytics.AmplitudeAnalytics;
import com.valtalix.classes.analytics.GoogleAnalytics;
import com.valtalix.classes.analytics.MixPanelAnalytics;
import com.valtalix.classes.analytics.OptimiseAnalytics;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.ForceUpdateDialog;
import com.valtalix.dialog.MaintenanceDialog;
import com.valtalix.dialog.NewGenericErrorDialog;
import com.valtalix.dialog.NoAccountDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.events.HomeActivityEvent;
import com.valtalix.storage.NotificationPreference;
import com.valtalix.storage.PreferredCinemasPreference;
import com.valtalix.storage.TheaterPreference;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.ApplicationHelper;
import com.valtalix.utils.KeyboardHelper;
import com.valtalix.utils.PreferredCinemaHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.utils.device.DeviceHelper;
import com.valtalix.view.activities.base_activity.BaseActivity_MembersInjector;
import com.valtalix.view.activities.splash.presenter.AutoLoginPresenter;
import com.valtalix.view.activities.splash.presenter.FacebookLoginPresenter;
import com.valtalix.view.activities.splash.presenter.IpLocatorPresenter;
import com.valtalix.view.activities.splash.presenter.MaintenancePresenter;
import com.valtalix.view.activities.splash.presenter.PlayStorePresenter;
import com.valtalix.view.activities.splash.presenter.SplashViewPresenter;
import com.valtalix.view.fragments.login.presenter.LoginPresenter;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;
import com.valtalix.view.shoor_update.content_provider.ContentProviderPresenter;
import com.valtalix.view.shoor_update.countries.model.CountriesData;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * The only provider whose value is not set by a method of this class; injectMembers hands it to
   * BaseActivity_MembersInjector.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<IpLocatorApiService> ipLocatorApiServiceProvider;

  private Provider<OttApiService> ottApiServiceProvider;

  /**
   * Activity and Context have separate providers and separate target fields, so the activity and
   * context fields may hold different objects depending on the bindings.
   */
  private Provider<Activity> activityProvider;

  private Provider<Context> contextProvider;

  private Provider<PlayStorePresenter> playStorePresenterProvider;

  private Provider<MaintenancePresenter> maintenancePresenterProvider;

  private Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;

  /**
   * Named splashPresenter to match the target field, although the bound type is
   * SplashViewPresenter.
   */
  private Provider<SplashViewPresenter> splashPresenterProvider;

  private Provider<AutoLoginPresenter> autoLoginPresenterProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<IpLocatorPresenter> ipLocatorPresenterProvider;

  private Provider<ContentProviderPresenter> contentProviderPresenterProvider;

  private Provider<UserHelper> userHelperProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ApplicationHelper> applicationHelperProvider;

  private Provider<ActivityHelper> activityHelperProvider;

  private Provider<PreferredCinemaHelper> preferredCinemaHelperProvider;

  private Provider<KeyboardHelper> keyboardHelperProvider;

  private Provider<ContentProviderHelper> contentProviderHelperProvider;

  private Provider<ErrorDialog> errorDialogProvider;

  private Provider<NoInternetDialog> noInternetDialogProvider;

  private Provider<MaintenanceDialog> maintenanceDialogProvider;

  private Provider<ForceUpdateDialog> forceUpdateDialogProvider;

  private Provider<NoAccountDialog> noAccountDialogProvider;

  private Provider<NewGenericErrorDialog> newGenericErrorDialogProvider;

  private Provider<GoogleAnalytics> googleAnalyticsProvider;

  private Provider<OptimiseAnalytics> optimiseAnalyticsProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<TheaterPreference> theaterPreferenceProvider;

  /**
   * TranslateAnimation is a subclass of Animation, but the two are separate bindings keyed by
   * exact type. The translateAnimation and animation fields therefore come from different
   * providers.
   */
  private Provider<TranslateAnimation> translateAnimationProvider;

  private Provider<Animation> animationProvider;

  /**
   * Supplies the FusedLocationProviderClient from Google Play services location; this class only
   * passes it through to the activity.
   */
  private Provider<FusedLocationProviderClient> locationProviderClientProvider;

  private Provider<CallbackManager> callbackManagerProvider;

  private Provider<HomeActivityEvent> homeActivityEventProvider;

  private Provider<PreferredCinemasPreference> preferredCinemasPreferenceProvider;

  private Provider<NotificationPreference> notificationPreferenceProvider;

  private Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider;

  private Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * Last provider in field, constructor and injection order alike.
   */
  private Provider<CountriesData> countriesDataProvider;

  /**
   * Stores only the providers, in field order. No instance is created until injectMembers runs.
   */
  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<IpLocatorApiService> ipLocatorApiServiceProvider,
      Provider<OttApiService> ottApiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<Context> contextProvider,
      Provider<PlayStorePresenter> playStorePresenterProvider,
      Provider<MaintenancePresenter> maintenancePresenterProvider,
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider,
      Provider<SplashViewPresenter> splashPresenterProvider,
      Provider<AutoLoginPresenter> autoLoginPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<IpLocatorPresenter> ipLocatorPresenterProvider,
      Provider<ContentProviderPresenter> contentProviderPresenterProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<PreferredCinemaHelper> preferredCinemaHelperProvider,
      Provider<KeyboardHelper> keyboardHelperProvider,
      Provider<ContentProviderHelper> contentProviderHelperProvider,
      Provider<ErrorDialog> errorDialogProvider,
      Provider<NoInternetDialog> noInternetDialogProvider,
      Provider<MaintenanceDialog> maintenanceDialogProvider,
      Provider<ForceUpdateDialog> forceUpdateDialogProvider,
      Provider<NoAccountDialog> noAccountDialogProvider,
      Provider<NewGenericErrorDialog> newGenericErrorDialogProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<OptimiseAnalytics> optimiseAnalyticsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TheaterPreference> theaterPreferenceProvider,
      Provider<TranslateAnimation> translateAnimationProvider,
      Provider<Animation> animationProvider,
      Provider<FusedLocationProviderClient> locationProviderClientProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<HomeActivityEvent> homeActivityEventProvider,
      Provider<PreferredCinemasPreference> preferredCinemasPreferenceProvider,
      Provider<NotificationPreference> notificationPreferenceProvider,
      Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<CountriesData> countriesDataProvider) {
    // Providers are not checked for null here; a null provider only fails when injectMembers calls
    // get on it.
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.ipLocatorApiServiceProvider = ipLocatorApiServiceProvider;
    this.ottApiServiceProvider = ottApiServiceProvider;
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.playStorePresenterProvider = playStorePresenterProvider;
    this.maintenancePresenterProvider = maintenancePresenterProvider;
    this.facebookLoginPresenterProvider = facebookLoginPresenterProvider;
    this.splashPresenterProvider = splashPresenterProvider;
    this.autoLoginPresenterProvider = autoLoginPresenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.ipLocatorPresenterProvider = ipLocatorPresenterProvider;
    this.contentProviderPresenterProvider = contentProviderPresenterProvider;
    this.userHelperProvider = userHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.preferredCinemaHelperProvider = preferredCinemaHelperProvider;
    this.keyboardHelperProvider = keyboardHelperProvider;
    this.contentProviderHelperProvider = contentProviderHelperProvider;
    this.errorDialogProvider = errorDialogProvider;
    this.noInternetDialogProvider = noInternetDialogProvider;
    this.maintenanceDialogProvider = maintenanceDialogProvider;
    this.forceUpdateDialogProvider = forceUpdateDialogProvider;
    this.noAccountDialogProvider = noAccountDialogProvider;
    this.newGenericErrorDialogProvider = newGenericErrorDialogProvider;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.optimiseAnalyticsProvider = optimiseAnalyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.theaterPreferenceProvider = theaterPreferenceProvider;
    this.translateAnimationProvider = translateAnimationProvider;
    this.animationProvider = animationProvider;
    this.locationProviderClientProvider = locationProviderClientProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.homeActivityEventProvider = homeActivityEventProvider;
    this.preferredCinemasPreferenceProvider = preferredCinemasPreferenceProvider;
    this.notificationPreferenceProvider = notificationPreferenceProvider;
    this.amplitudeAnalyticsProvider = amplitudeAnalyticsProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.countriesDataProvider = countriesDataProvider;
  }

  /**
   * Static factory that returns a fresh injector with the same arguments in the same order as the
   * constructor. Every parameter has a distinct Provider type argument, so swapping two arguments
   * is a compile error rather than a silent mis-injection.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<IpLocatorApiService> ipLocatorApiServiceProvider,
      Provider<OttApiService> ottApiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<Context> contextProvider,
      Provider<PlayStorePresenter> playStorePresenterProvider,
      Provider<MaintenancePresenter> maintenancePresenterProvider,
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider,
      Provider<SplashViewPresenter> splashPresenterProvider,
      Provider<AutoLoginPresenter> autoLoginPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<IpLocatorPresenter> ipLocatorPresenterProvider,
      Provider<ContentProviderPresenter> contentProviderPresenterProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<PreferredCinemaHelper> preferredCinemaHelperProvider,
      Provider<KeyboardHelper> keyboardHelperProvider,
      Provider<ContentProviderHelper> contentProviderHelperProvider,
      Provider<ErrorDialog> errorDialogProvider,
      Provider<NoInternetDialog> noInternetDialogProvider,
      Provider<MaintenanceDialog> maintenanceDialogProvider,
      Provider<ForceUpdateDialog> forceUpdateDialogProvider,
      Provider<NoAccountDialog> noAccountDialogProvider,
      Provider<NewGenericErrorDialog> newGenericErrorDialogProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<OptimiseAnalytics> optimiseAnalyticsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TheaterPreference> theaterPreferenceProvider,
      Provider<TranslateAnimation> translateAnimationProvider,
      Provider<Animation> animationProvider,
      Provider<FusedLocationProviderClient> locationProviderClientProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<HomeActivityEvent> homeActivityEventProvider,
      Provider<PreferredCinemasPreference> preferredCinemasPreferenceProvider,
      Provider<NotificationPreference> notificationPreferenceProvider,
      Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<CountriesData> countriesDataProvider) {
    // Arguments are passed positionally; a parameter added or reordered in the constructor must be
    // mirrored here and in create's signature.
    return new SplashActivity_MembersInjector(fragmentInjectorProvider, ipLocatorApiServiceProvider, ottApiServiceProvider, activityProvider, contextProvider, playStorePresenterProvider, maintenancePresenterProvider, facebookLoginPresenterProvider, splashPresenterProvider, autoLoginPresenterProvider, loginPresenterProvider, ipLocatorPresenterProvider, contentProviderPresenterProvider, userHelperProvider, deviceHelperProvider, applicationHelperProvider, activityHelperProvider, preferredCinemaHelperProvider, keyboardHelperProvider, contentProviderHelperProvider, errorDialogProvider, noInternetDialogProvider, maintenanceDialogProvider, forceUpdateDialogProvider, noAccountDialogProvider, newGenericErrorDialogProvider, googleAnalyticsProvider, optimiseAnalyticsProvider, eventBusProvider, theaterPreferenceProvider, translateAnimationProvider, animationProvider, locationProviderClientProvider, callbackManagerProvider, homeActivityEventProvider, preferredCinemasPreferenceProvider, notificationPreferenceProvider, amplitudeAnalyticsProvider, mixPanelAnalyticsProvider, countriesDataProvider);
  }

  /**
   * Fills every dependency field of the given activity. Each provider's get is called once in the
   * order below, and its result is assigned with no null check, so a provider returning null
   * leaves that field null. Whether a value is new or shared across calls depends on each
   * provider's binding.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // The fragment injector is stored through the base activity's injector, because that field is
    // declared on the base type rather than on SplashActivity.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // From here on each line pairs one provider with the matching static setter; a field added to
    // SplashActivity needs a provider field, constructor and create parameters, and a line here.
    injectIpLocatorApiService(instance, ipLocatorApiServiceProvider.get());
    injectOttApiService(instance, ottApiServiceProvider.get());
    injectActivity(instance, activityProvider.get());
    injectContext(instance, contextProvider.get());
    injectPlayStorePresenter(instance, playStorePresenterProvider.get());
    injectMaintenancePresenter(instance, maintenancePresenterProvider.get());
    injectFacebookLoginPresenter(instance, facebookLoginPresenterProvider.get());
    injectSplashPresenter(instance, splashPresenterProvider.get());
    injectAutoLoginPresenter(instance, autoLoginPresenterProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectIpLocatorPresenter(instance, ipLocatorPresenterProvider.get());
    injectContentProviderPresenter(instance, contentProviderPresenterProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
    injectDeviceHelper(instance, deviceHelperProvider.get());
    injectApplicationHelper(instance, applicationHelperProvider.get());
    injectActivityHelper(instance, activityHelperProvider.get());
    injectPreferredCinemaHelper(instance, preferredCinemaHelperProvider.get());
    injectKeyboardHelper(instance, keyboardHelperProvider.get());
    injectContentProviderHelper(instance, contentProviderHelperProvider.get());
    injectErrorDialog(instance, errorDialogProvider.get());
    injectNoInternetDialog(instance, noInternetDialogProvider.get());
    injectMaintenanceDialog(instance, maintenanceDialogProvider.get());
    injectForceUpdateDialog(instance, forceUpdateDialogProvider.get());
    injectNoAccountDialog(instance, noAccountDialogProvider.get());
    injectNewGenericErrorDialog(instance, newGenericErrorDialogProvider.get());
    injectGoogleAnalytics(instance, googleAnalyticsProvider.get());
    injectOptimiseAnalytics(instance, optimiseAnalyticsProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTheaterPreference(instance, theaterPreferenceProvider.get());
    // TranslateAnimation and Animation are fetched separately; the same object is assigned to both
    // fields only if the bindings make it so.
    injectTranslateAnimation(instance, translateAnimationProvider.get());
    injectAnimation(instance, animationProvider.get());
    // The location client is fetched eagerly during injection, even if the activity never asks for
    // a location.
    injectLocationProviderClient(instance, locationProviderClientProvider.get());
    injectCallbackManager(instance, callbackManagerProvider.get());
    injectHomeActivityEvent(instance, homeActivityEventProvider.get());
    injectPreferredCinemasPreference(instance, preferredCinemasPreferenceProvider.get());
    injectNotificationPreference(instance, notificationPreferenceProvider.get());
    injectAmplitudeAnalytics(instance, amplitudeAnalyticsProvider.get());
    injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
    // Last step; once it returns, all forty fields have been assigned for this call.
    injectCountriesData(instance, countriesDataProvider.get());
  }

  /**
   * Each static setter writes one field directly, which requires the target field to be visible
   * from this package. The setters are public so other code can set a single dependency without
   * building the whole injector. A null instance throws NullPointerException on the assignment,
   * and calling a setter again overwrites the earlier value.
   */
  public static void injectIpLocatorApiService(SplashActivity instance,
      IpLocatorApiService ipLocatorApiService) {
    instance.ipLocatorApiService = ipLocatorApiService;
  }

  public static void injectOttApiService(SplashActivity instance, OttApiService ottApiService) {
    instance.ottApiService = ottApiService;
  }

  /**
   * Sets only the activity field; the context field is set separately by injectContext.
   */
  public static void injectActivity(SplashActivity instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * Independent of injectActivity; nothing here requires the context to be the activity itself.
   */
  public static void injectContext(SplashActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPlayStorePresenter(SplashActivity instance,
      PlayStorePresenter playStorePresenter) {
    instance.playStorePresenter = playStorePresenter;
  }

  public static void injectMaintenancePresenter(SplashActivity instance,
      MaintenancePresenter maintenancePresenter) {
    instance.maintenancePresenter = maintenancePresenter;
  }

  public static void injectFacebookLoginPresenter(SplashActivity instance,
      FacebookLoginPresenter facebookLoginPresenter) {
    instance.facebookLoginPresenter = facebookLoginPresenter;
  }

  public static void injectSplashPresenter(SplashActivity instance,
      SplashViewPresenter splashPresenter) {
    // The setter name follows the target field splashPresenter, not the SplashViewPresenter type.
    instance.splashPresenter = splashPresenter;
  }

  public static void injectAutoLoginPresenter(SplashActivity instance,
      AutoLoginPresenter autoLoginPresenter) {
    instance.autoLoginPresenter = autoLoginPresenter;
  }

  public static void injectLoginPresenter(SplashActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectIpLocatorPresenter(SplashActivity instance,
      IpLocatorPresenter ipLocatorPresenter) {
    instance.ipLocatorPresenter = ipLocatorPresenter;
  }

  public static void injectContentProviderPresenter(SplashActivity instance,
      ContentProviderPresenter contentProviderPresenter) {
    instance.contentProviderPresenter = contentProviderPresenter;
  }

  public static void injectUserHelper(SplashActivity instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }

  public static void injectDeviceHelper(SplashActivity instance, DeviceHelper deviceHelper) {
    instance.deviceHelper = deviceHelper;
  }

  public static void injectApplicationHelper(SplashActivity instance,
      ApplicationHelper applicationHelper) {
    instance.applicationHelper = applicationHelper;
  }

  public static void injectActivityHelper(SplashActivity instance, ActivityHelper activityHelper) {
    instance.activityHelper = activityHelper;
  }

  public static void injectPreferredCinemaHelper(SplashActivity instance,
      PreferredCinemaHelper preferredCinemaHelper) {
    instance.preferredCinemaHelper = preferredCinemaHelper;
  }

  public static void injectKeyboardHelper(SplashActivity instance, KeyboardHelper keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }

  public static void injectContentProviderHelper(SplashActivity instance,
      ContentProviderHelper contentProviderHelper) {
    instance.contentProviderHelper = contentProviderHelper;
  }

  public static void injectErrorDialog(SplashActivity instance, ErrorDialog errorDialog) {
    instance.errorDialog = errorDialog;
  }

  public static void injectNoInternetDialog(SplashActivity instance,
      NoInternetDialog noInternetDialog) {
    instance.noInternetDialog = noInternetDialog;
  }

  public static void injectMaintenanceDialog(SplashActivity instance,
      MaintenanceDialog maintenanceDialog) {
    instance.maintenanceDialog = maintenanceDialog;
  }

  public static void injectForceUpdateDialog(SplashActivity instance,
      ForceUpdateDialog forceUpdateDialog) {
    instance.forceUpdateDialog = forceUpdateDialog;
  }

  public static void injectNoAccountDialog(SplashActivity instance,
      NoAccountDialog noAccountDialog) {
    instance.noAccountDialog = noAccountDialog;
  }

  public static void injectNewGenericErrorDialog(SplashActivity instance,
      NewGenericErrorDialog newGenericErrorDialog) {
    instance.newGenericErrorDialog = newGenericErrorDialog;
  }

  public static void injectGoogleAnalytics(SplashActivity instance,
      GoogleAnalytics googleAnalytics) {
    instance.googleAnalytics = googleAnalytics;
  }

  public static void injectOptimiseAnalytics(SplashActivity instance,
      OptimiseAnalytics optimiseAnalytics) {
    instance.optimiseAnalytics = optimiseAnalytics;
  }

  public static void injectEventBus(SplashActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTheaterPreference(SplashActivity instance,
      TheaterPreference theaterPreference) {
    instance.theaterPreference = theaterPreference;
  }

  /**
   * Sets only the TranslateAnimation-typed field; the Animation-typed field is set by
   * injectAnimation.
   */
  public static void injectTranslateAnimation(SplashActivity instance,
      TranslateAnimation translateAnimation) {
    instance.translateAnimation = translateAnimation;
  }

  /**
   * Accepts any Animation, including a TranslateAnimation, because the parameter is the base type.
   */
  public static void injectAnimation(SplashActivity instance, Animation animation) {
    instance.animation = animation;
  }

  /**
   * Stores the Play services location client in the locationProviderClient field.
   */
  public static void injectLocationProviderClient(SplashActivity instance,
      FusedLocationProviderClient locationProviderClient) {
    instance.locationProviderClient = locationProviderClient;
  }

  /**
   * Stores the Facebook SDK CallbackManager.
   */
  public static void injectCallbackManager(SplashActivity instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectHomeActivityEvent(SplashActivity instance,
      HomeActivityEvent homeActivityEvent) {
    // The event object is injected like a service, so its state comes from the provider and not
    // from any posted event.
    instance.homeActivityEvent = homeActivityEvent;
  }

  public static void injectPreferredCinemasPreference(SplashActivity instance,
      PreferredCinemasPreference preferredCinemasPreference) {
    instance.preferredCinemasPreference = preferredCinemasPreference;
  }

  public static void injectNotificationPreference(SplashActivity instance,
      NotificationPreference notificationPreference) {
    instance.notificationPreference = notificationPreference;
  }

  public static void injectAmplitudeAnalytics(SplashActivity instance,
      AmplitudeAnalytics amplitudeAnalytics) {
    instance.amplitudeAnalytics = amplitudeAnalytics;
  }

  public static void injectMixPanelAnalytics(SplashActivity instance,
      MixPanelAnalytics mixPanelAnalytics) {
    instance.mixPanelAnalytics = mixPanelAnalytics;
  }

  /**
   * Final setter, called last by injectMembers.
   */
  public static void injectCountriesData(SplashActivity instance, CountriesData countriesData) {
    instance.countriesData = countriesData;
  }
}
