/*
 * Dagger MembersInjector for PinFragment: it holds one Provider per @Inject field of the fragment,
 * eighteen in all, and injectMembers fills each field from its provider. Each static inject method
 * writes one field directly, which works because those fields are package-private and this class
 * sits in the same package. Injection must finish before onCreateView, which at once reads
 * googleAnalytics, genericPinPresenter and keyboardHelper, and before onStart, which registers
 * with eventBus.
 */
package com.valtalix.view.fragments.pin.verify_pin.view;

import android.app.Activity;
import android.content.Context;

import com.valtalix.api.OttApiService;
import com.valtalix.classes.analytics.AmplitudeAnalytics;
import com.valtalix.classes.analytics.GoogleAnalytics;
import com.valtalix.classes.analytics.MixPanelAnalytics;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.dialog.UpstreamTncDialog;
import com.valtalix.presenter.pin.GenericPinPresenter;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.KeyboardHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.utils.device.DeviceHelper;
import com.valtalix.view.fragments.pin.verify_pin.presenter.PinPresenter;
import com.valtalix.view.shoor_update.add_device.AddDevicePresenter;
import com.valtalix.view.shoor_update.tnc.TncPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  /**
   * Each provider is stored unchanged and asked for a value only inside injectMembers.
   */
  private final Provider<OttApiService> ottApiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PinPresenter> pinPresenterProvider;

  private final Provider<GenericPinPresenter> genericPinPresenterProvider;

  private final Provider<AddDevicePresenter> addDevicePresenterProvider;

  private final Provider<TncPresenter> tncPresenterProvider;

  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  private final Provider<ErrorDialog> errorDialogProvider;

  private final Provider<NoInternetDialog> noInternetDialogProvider;

  private final Provider<UpstreamTncDialog> upstreamTncDialogProvider;

  private final Provider<KeyboardHelper> keyboardHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  /**
   * The parameter order must match create and the positional call in it; two providers of the same
   * type would be swapped silently, though here every type differs.
   */
  public PinFragment_MembersInjector(
      Provider<OttApiService> ottApiServiceProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PinPresenter> pinPresenterProvider,
      Provider<GenericPinPresenter> genericPinPresenterProvider,
      Provider<AddDevicePresenter> addDevicePresenterProvider,
      Provider<TncPresenter> tncPresenterProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<ErrorDialog> errorDialogProvider,
      Provider<NoInternetDialog> noInternetDialogProvider,
      Provider<UpstreamTncDialog> upstreamTncDialogProvider,
      Provider<KeyboardHelper> keyboardHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    // Plain assignments; no provider is called yet, so construction builds no dependency.
    this.ottApiServiceProvider = ottApiServiceProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
    this.pinPresenterProvider = pinPresenterProvider;
    this.genericPinPresenterProvider = genericPinPresenterProvider;
    this.addDevicePresenterProvider = addDevicePresenterProvider;
    this.tncPresenterProvider = tncPresenterProvider;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.errorDialogProvider = errorDialogProvider;
    this.noInternetDialogProvider = noInternetDialogProvider;
    this.upstreamTncDialogProvider = upstreamTncDialogProvider;
    this.keyboardHelperProvider = keyboardHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.userHelperProvider = userHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.amplitudeAnalyticsProvider = amplitudeAnalyticsProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
  }

  /**
   * Static factory that only forwards its eighteen providers to the constructor in the same order.
   */
  public static MembersInjector<PinFragment> create(
      Provider<OttApiService> ottApiServiceProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PinPresenter> pinPresenterProvider,
      Provider<GenericPinPresenter> genericPinPresenterProvider,
      Provider<AddDevicePresenter> addDevicePresenterProvider,
      Provider<TncPresenter> tncPresenterProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<ErrorDialog> errorDialogProvider,
      Provider<NoInternetDialog> noInternetDialogProvider,
      Provider<UpstreamTncDialog> upstreamTncDialogProvider,
      Provider<KeyboardHelper> keyboardHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider) {
    return new PinFragment_MembersInjector(ottApiServiceProvider, contextProvider, activityProvider, eventBusProvider, pinPresenterProvider, genericPinPresenterProvider, addDevicePresenterProvider, tncPresenterProvider, googleAnalyticsProvider, errorDialogProvider, noInternetDialogProvider, upstreamTncDialogProvider, keyboardHelperProvider, deviceHelperProvider, userHelperProvider, activityHelperProvider, amplitudeAnalyticsProvider, mixPanelAnalyticsProvider);
  }

  /**
   * Calls get() once per provider for each injected fragment, so whether fragments share an
   * instance depends on how each provider was bound. The call order is only the order of field
   * writes; none of the setters read another field.
   */
  @Override
  public void injectMembers(PinFragment instance) {
    injectOttApiService(instance, ottApiServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectActivity(instance, activityProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectPinPresenter(instance, pinPresenterProvider.get());
    injectGenericPinPresenter(instance, genericPinPresenterProvider.get());
    injectAddDevicePresenter(instance, addDevicePresenterProvider.get());
    injectTncPresenter(instance, tncPresenterProvider.get());
    injectGoogleAnalytics(instance, googleAnalyticsProvider.get());
    injectErrorDialog(instance, errorDialogProvider.get());
    injectNoInternetDialog(instance, noInternetDialogProvider.get());
    injectUpstreamTncDialog(instance, upstreamTncDialogProvider.get());
    injectKeyboardHelper(instance, keyboardHelperProvider.get());
    injectDeviceHelper(instance, deviceHelperProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
    injectActivityHelper(instance, activityHelperProvider.get());
    injectAmplitudeAnalytics(instance, amplitudeAnalyticsProvider.get());
    injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
  }

  public static void injectOttApiService(PinFragment instance, OttApiService ottApiService) {
    instance.ottApiService = ottApiService;
  }

  /**
   * context is passed to all three presenter calls in the fragment.
   */
  public static void injectContext(PinFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * activity is the target of the service start and of the Intents built in
   * startDeviceManagementService, onForceLogout and onDeviceLimit.
   */
  public static void injectActivity(PinFragment instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * eventBus is registered in onStart and unregistered in onStop, so a null value would throw
   * there.
   */
  public static void injectEventBus(PinFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * pinPresenter runs the verify request and receives the fragment's onResume and onDestroy calls.
   */
  public static void injectPinPresenter(PinFragment instance, PinPresenter pinPresenter) {
    instance.pinPresenter = pinPresenter;
  }

  /**
   * genericPinPresenter owns the dot row set in initializeObjects and gets every text change.
   */
  public static void injectGenericPinPresenter(PinFragment instance,
      GenericPinPresenter genericPinPresenter) {
    instance.genericPinPresenter = genericPinPresenter;
  }

  /**
   * addDevicePresenter is used by addDevice once terms are accepted.
   */
  public static void injectAddDevicePresenter(PinFragment instance,
      AddDevicePresenter addDevicePresenter) {
    instance.addDevicePresenter = addDevicePresenter;
  }

  /**
   * tncPresenter is used only by upstreamContinue.
   */
  public static void injectTncPresenter(PinFragment instance, TncPresenter tncPresenter) {
    instance.tncPresenter = tncPresenter;
  }

  /**
   * googleAnalytics records the page visit in initializeObjects.
   */
  public static void injectGoogleAnalytics(PinFragment instance, GoogleAnalytics googleAnalytics) {
    instance.googleAnalytics = googleAnalytics;
  }

  /**
   * errorDialog serves onError, onErrorWithRetry and onAcceptTncError.
   */
  public static void injectErrorDialog(PinFragment instance, ErrorDialog errorDialog) {
    instance.errorDialog = errorDialog;
  }

  /**
   * noInternetDialog is shown only from onInternetError.
   */
  public static void injectNoInternetDialog(PinFragment instance,
      NoInternetDialog noInternetDialog) {
    instance.noInternetDialog = noInternetDialog;
  }

  /**
   * upstreamTncDialog is shown from onPinVerified when terms are not yet accepted.
   */
  public static void injectUpstreamTncDialog(PinFragment instance,
      UpstreamTncDialog upstreamTncDialog) {
    instance.upstreamTncDialog = upstreamTncDialog;
  }

  /**
   * keyboardHelper opens and closes the keyboard for editText.
   */
  public static void injectKeyboardHelper(PinFragment instance, KeyboardHelper keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }

  /**
   * deviceHelper supplies the device id, token, model and type sent by verifyPin and addDevice.
   */
  public static void injectDeviceHelper(PinFragment instance, DeviceHelper deviceHelper) {
    instance.deviceHelper = deviceHelper;
  }

  public static void injectUserHelper(PinFragment instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }

  public static void injectActivityHelper(PinFragment instance, ActivityHelper activityHelper) {
    instance.activityHelper = activityHelper;
  }

  /**
   * This tracker gets event 7 from sendAnalytics and user property 14 from onPinVerified.
   */
  public static void injectAmplitudeAnalytics(PinFragment instance,
      AmplitudeAnalytics amplitudeAnalytics) {
    instance.amplitudeAnalytics = amplitudeAnalytics;
  }

  /**
   * This field mirrors every event and user property the other tracker gets in this fragment.
   */
  public static void injectMixPanelAnalytics(PinFragment instance,
      MixPanelAnalytics mixPanelAnalytics) {
    instance.mixPanelAnalytics = mixPanelAnalytics;
  }
}
