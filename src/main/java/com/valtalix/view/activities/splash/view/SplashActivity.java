/*
 * Drives app startup and the first sign-in screen. On create it runs a chain of network steps, and
 * each step's success callback starts the next one: the maintenance check, the store version, the
 * IP country, the content providers, then the temp-flush and user-status checks. Presenters hold
 * the logic and call back into this activity through the view interfaces it implements, while the
 * activity supplies each request as an Observable from the injected API services. Each request
 * step records its own name in methodName before it starts, so the retry and return-from-store
 * callbacks can rerun the step that was in flight. Depending on the outcome, the activity shows
 * the splash menu with mobile and Facebook login, auto-logs in a switched user, or posts a sticky
 * EventBus event and opens the dashboard or guest screen.
 */
package com.valtalix.view.activities.splash.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valtalix.R;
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
import com.valtalix.enums.GuestEnum;
import com.valtalix.enums.HomeActivityEnum;
import com.valtalix.events.GuestEvent;
import com.valtalix.events.HomeActivityEvent;
import com.valtalix.interfaces.DialogCallback;
import com.valtalix.interfaces.FacebookLoginCallback;
import com.valtalix.interfaces.ForceUpdateDialogCallback;
import com.valtalix.interfaces.MaintenanceDialogCallback;
import com.valtalix.interfaces.NoAccountDialogCallback;
import com.valtalix.model.facebook.FacebookData;
import com.valtalix.model.user.UserResponse;
import com.valtalix.model.user.user_data.UserData;
import com.valtalix.presenter.object_reference.ObjectReference;
import com.valtalix.storage.NotificationPreference;
import com.valtalix.storage.PreferredCinemasPreference;
import com.valtalix.storage.TheaterPreference;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.ApplicationHelper;
import com.valtalix.utils.KeyboardHelper;
import com.valtalix.utils.MethodHelper;
import com.valtalix.utils.PreferredCinemaHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.utils.Utils;
import com.valtalix.utils.device.DeviceHelper;
import com.valtalix.view.activities.base_activity.BaseActivity;
import com.valtalix.view.activities.guest.view.GuestActivity;
import com.valtalix.view.activities.splash.model.MaintenanceResponse;
import com.valtalix.view.activities.splash.model.PlayStoreResponse;
import com.valtalix.view.activities.splash.model.auto_login.AutoLoginResponse;
import com.valtalix.view.activities.splash.model.ip_locator.IpLocatorCountry;
import com.valtalix.view.activities.splash.model.ip_locator.IpLocatorResponse;
import com.valtalix.view.activities.splash.presenter.AutoLoginPresenter;
import com.valtalix.view.activities.splash.presenter.FacebookLoginPresenter;
import com.valtalix.view.activities.splash.presenter.IpLocatorPresenter;
import com.valtalix.view.activities.splash.presenter.MaintenancePresenter;
import com.valtalix.view.activities.splash.presenter.PlayStorePresenter;
import com.valtalix.view.activities.splash.presenter.SplashViewPresenter;
import com.valtalix.view.custom.CustomFacebookButton;
import com.valtalix.view.custom.CustomFieldMobile;
import com.valtalix.view.custom.CustomLoader;
import com.valtalix.view.custom.CustomTextView;
import com.valtalix.view.fragments.login.model.LoginResponse;
import com.valtalix.view.fragments.login.presenter.LoginPresenter;
import com.valtalix.view.fragments.login.view.LoginView;
import com.valtalix.view.shoor_update.DashboardActivity;
import com.valtalix.view.shoor_update.content_provider.ContentProvider;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;
import com.valtalix.view.shoor_update.content_provider.ContentProviderPresenter;
import com.valtalix.view.shoor_update.content_provider.ContentProviderResponse;
import com.valtalix.view.shoor_update.content_provider.ContentProviderView;
import com.valtalix.view.shoor_update.countries.CountriesCallback;
import com.valtalix.view.shoor_update.countries.CountriesFragment;
import com.valtalix.view.shoor_update.countries.model.CountriesData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

/**
 * The many callback and view interfaces let dialogs, custom views and every splash presenter
 * report back into this single activity, which owns the startup state shared between them.
 */
public class SplashActivity extends BaseActivity implements
    NewGenericErrorDialog.NewGenericDialogCallback,
    DialogCallback,
    FacebookLoginCallback,
    ForceUpdateDialogCallback,
    MaintenanceDialogCallback,
    NoAccountDialogCallback,
    ObjectReference,

    /********************* mvp **********************/

    AutoLoginView,
    FacebookLogin,
    IpLocatorView,
    Maintenance,
    PlayStore,
    SplashView,
    CustomFieldMobile.CustomFieldMobileCallback,
    LoginView,
    ContentProviderView,
    CountriesCallback {

  /********************* activity **********************/

  @Inject
  Activity activity;

  @Inject
  ActivityHelper activityHelper;

  /********************* animation **********************/

  @Inject
  Animation animation;

  /********************* application **********************/

  @Inject
  ApplicationHelper applicationHelper;

  /********************* auto login **********************/

  @Inject
  AutoLoginPresenter autoLoginPresenter;

  /********************* callback manager **********************/

  @Inject
  CallbackManager callbackManager;

  /********************* Class **********************/

  private Class cls;

  /********************* content provider **********************/

  @BindView(R.id.custom_facebook_button)
  CustomFacebookButton customFacebookButton;

  @BindView(R.id.custom_field_mobile)
  CustomFieldMobile customFieldMobile;

  @Inject
  ContentProviderHelper contentProviderHelper;

  @Inject
  ContentProviderPresenter contentProviderPresenter;

  /********************* context **********************/

  @Inject
  Context context;

  /********************* custom loader **********************/

  @BindView(R.id.custom_loader)
  CustomLoader customLoader;

  /**
   * A second loader kept apart from customLoader: showProcessProgress and hideProcessProgress
   * drive this one, and the error callbacks close only the other one.
   */
  @BindView(R.id.custom_loader_login)
  CustomLoader customLoaderLogin;

  @Inject
  DeviceHelper deviceHelper;

  /********************* error dialog **********************/

  @Inject
  ErrorDialog errorDialog;

  /**
   * Used only for postSticky, which keeps the last event of each type so the screen opened next
   * can still receive it after it registers.
   */
  @Inject
  EventBus eventBus;

  /********************* facebook data **********************/

  private FacebookData facebookData;

  @Inject
  FacebookLoginPresenter facebookLoginPresenter;

  @Inject
  ForceUpdateDialog forceUpdateDialog;

  @Inject
  GoogleAnalytics googleAnalytics;

  /**
   * Built by the login outcome callbacks and then posted by callGuestActivity; it stays null until
   * one of those callbacks runs.
   */
  private GuestEvent guestEvent;

  /********************* home activity enum **********************/

  private HomeActivityEnum homeActivityEnum;

  /********************* home activity event **********************/

  @Inject
  HomeActivityEvent homeActivityEvent;

  /********************* image view **********************/

  @BindView(R.id.image_view_logo)
  ImageView imageViewLogo;

  /********************* ip locator **********************/

  @Inject
  @Named("ip_locator")
  IpLocatorApiService ipLocatorApiService;

  @Inject
  IpLocatorPresenter ipLocatorPresenter;

  @Inject
  KeyboardHelper keyboardHelper;

  /********************* layout buttons **********************/

  @BindView(R.id.layout_buttons)
  LinearLayout layoutButtons;

  /********************* latitude longitude**********************/

  private String latitude = "";

  /**
   * Both stay empty strings until setLocation is called with the values the presenter derived from
   * the last known location.
   */
  private String longitude = "";

  /********************* location provider**********************/

  @Inject
  FusedLocationProviderClient locationProviderClient;

  /********************* login presenter **********************/

  @Inject
  LoginPresenter loginPresenter;

  @Inject
  MaintenanceDialog maintenanceDialog;

  @Inject
  MaintenancePresenter maintenancePresenter;

  /********************* method name **********************/

  private String methodName;

  @Inject
  MixPanelAnalytics mixPanelAnalytics;

  @Inject
  NewGenericErrorDialog newGenericErrorDialog;

  @Inject
  NoAccountDialog noAccountDialog;

  @Inject
  NoInternetDialog noInternetDialog;

  @Inject
  NotificationPreference notificationPreference;

  /********************* analytics **********************/

  @Inject
  AmplitudeAnalytics amplitudeAnalytics;

  @Inject
  OptimiseAnalytics optimiseAnalytics;

  /********************* ott **********************/

  @Inject
  @Named("ott")
  OttApiService ottApiService;

  /********************* playstore presenter **********************/

  @Inject
  PlayStorePresenter playStorePresenter;

  /******************* preferred cinema **********************/

  @Inject
  PreferredCinemaHelper preferredCinemaHelper;

  @Inject
  PreferredCinemasPreference preferredCinemasPreference;

  /********************* shoor **********************/

  private String shoorId;

  /********************* splash presenter **********************/

  @Inject
  SplashViewPresenter splashPresenter;

  /********************* text view environment **********************/

  @BindView(R.id.text_view_environment)
  CustomTextView textViewEnvironment;

  /********************* theater preference **********************/

  @Inject
  TheaterPreference theaterPreference;

  /********************* translate animation **********************/

  @Inject
  TranslateAnimation translateAnimation;

  /********************* user helper **********************/

  @Inject
  UserHelper userHelper;

  /********************* user token **********************/

  private String userToken;

  /********************* lifecycle **********************/

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // Runs on every launch and logs the SHA-256 digest of each signing certificate of the
    // installed package.
    printSha256(this);

    hideNotificationBar();

    // Hooks the Facebook button and the mobile field up to this activity before any network step
    // can call back into them.
    initializeObjects();

    // Starts the startup chain. Nothing after this point is reached until the maintenance
    // presenter calls onOperationMode or another of its callbacks.
    checkMaintenance();

    splashPresenter.fetchAdsId(this);

    splashPresenter.checkPermissionForEqualOneSDK(activity);

    // Event id 1 goes to both analytics clients; the same numeric ids are reused further down, for
    // example 3 for register and 29 for Facebook login.
    amplitudeAnalytics.sendEvent(1);

    mixPanelAnalytics.sendEvent(1);
  }

  /********************* view **********************/

  public void initializeObjects() {

    /********************* class **********************/

    cls = Utils.getClassInstance(activity.getClass().getName());

    /********************* view **********************/

    customFacebookButton.setFacebookLoginCallback(this);

    customFacebookButton.setCallbackManager(callbackManager);

    customFieldMobile.setCallback(this);
  }

  @Override
  public void showProcessProgress() {
    customLoaderLogin.open();
  }

  @Override
  public void hideProcessProgress() {
    customLoaderLogin.close();
  }

  @Override
  public void showProgress() {
    customLoader.open();
  }

  @Override
  public void hideProgress() {
    customLoader.close();
  }

  /**
   * Each of the three error callbacks closes the main loader and clears isFacebookError, so a
   * later onCancel is handled as an ordinary failure rather than a Facebook one.
   */
  @Override
  public void onErrorWithRetry(@NonNull String error) {

    hideProgress();

    errorDialog.showWithRetry(error);

    isFacebookError = false;
  }

  @Override
  public void onError(@NonNull String error) {

    hideProgress();

    errorDialog.show(error);

    isFacebookError = false;
  }

  @Override
  public void onInternetError() {

    hideProgress();

    noInternetDialog.show();

    isFacebookError = false;
  }

  /********************* play **********************/

  private void getPlayStoreVersion() {

    // The name is recorded before the request, so onTryAgain or fromPlayStore reruns this step if
    // it fails or the store is visited.
    methodName = Utils.getMethodName();

    playStorePresenter.getPlayStoreVersion(context,
        "gmovies",
        "android");
  }

  /**
   * Supplies the observable that playStorePresenter subscribes to; the request goes through the
   * service bound under the ip_locator name.
   */
  @Override
  public Observable<PlayStoreResponse> getPlayStoreVersion(@NonNull String packageName,
      @NonNull String platform) {

    return ipLocatorApiService.getAppVersion();
  }

  /**
   * The presenter compares the fetched version with the installed one and answers with
   * onAppIsUpdated or downloadNewVersion.
   */
  @Override
  public void onGetPlayStoreVersion(@NonNull String version) {

    splashPresenter.checkVersion(context, version);
  }

  @Override
  public void onAppIsUpdated() {

    getCountryViaIp();
  }

  /**
   * The flag decides whether the update dialog can be skipped; skipping it lands in onMaybeLater,
   * which carries on with the chain.
   */
  @Override
  public void downloadNewVersion(boolean isMandatory) {

    hideProgress();

    forceUpdateDialog.show(isMandatory);
  }

  /********************* maintenance **********************/

  private void checkMaintenance() {

    methodName = Utils.getMethodName();

    maintenancePresenter.checkMaintenanceMode(context);
  }

  @Override
  public Observable<MaintenanceResponse> checkMaintenanceMode() {

    return ottApiService.checkMaintenanceMode();
  }

  /**
   * No maintenance is active, so startup moves on to the store version check.
   */
  @Override
  public void onOperationMode() {

    getPlayStoreVersion();
  }

  /**
   * The chain stops here; the dialog's OK button reaches onMaintenanceDialogOk, which closes the
   * task.
   */
  @Override
  public void onMaintenanceMode(@NonNull String message) {

    maintenanceDialog.show(message);
  }

  /**
   * Logs the user out and shows the login menu, then resets the stored filtered preferred cinemas
   * to an empty list.
   */
  @Override
  public void onTempFlush() {

    userHelper.logout();

    displaySplashMenu();

    preferredCinemasPreference.setFilteredPreferredCinemas(new ArrayList<>());
  }

  /**
   * The presenter answers with isLoggedIn or isNotLoggedIn, depending on the stored session.
   */
  @Override
  public void onCheckUserStatus() {

    splashPresenter.checkUserStatus(userHelper.isLoggedIn());
  }

  /********************* facebook login **********************/

  private boolean isFacebookError;

  /**
   * Needs facebookData to be set first; onFacebookLogIn stores it just before calling this method.
   * The user agent sent is a fixed string, not the real browser agent.
   */
  private void loginViaFacebook() {

    methodName = Utils.getMethodName();

    final String fbId = facebookData.getFbId();

    final String deviceId = deviceHelper.getDeviceId();

    final String deviceToken = deviceHelper.getDeviceToken();

    facebookLoginPresenter.loginViaFacebook(context,
        fbId,
        deviceId,
        "Mozilla/5.0 (Linux; U; Android 2.2) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533 gzip",
        deviceToken);
  }

  /**
   * No account is linked to this Facebook id, so the guest screen opens in create-account mode
   * carrying the Facebook data.
   */
  @Override
  public void createAccountViaFacebook() {

    hideProgress();

    callGuest(new GuestEvent(GuestEnum.CREATE_ACCOUNT, facebookData));
  }

  /**
   * Stores the session, then sends event 29 and sets the user id and mobile property (14) in both
   * analytics clients before the dashboard opens with the injected home event.
   */
  @Override
  public void loginViaFacebook(@NonNull UserData userData) {

    userHelper.login(userData);

    amplitudeAnalytics.sendEvent(29);

    mixPanelAnalytics.sendEvent(29);

    amplitudeAnalytics.setUserId(userData.getLbId());

    mixPanelAnalytics.setUserId(userData.getLbId());

    amplitudeAnalytics.setUserProperty(14, userData.getMobile());

    mixPanelAnalytics.setUserProperty(14, userData.getMobile());

    callHomePage(homeActivityEvent);
  }

  @Override
  public Observable<UserResponse> facebookLogin(@NonNull String fbId,
      @NonNull String deviceId,
      @NonNull String userAgent,
      @NonNull String deviceToken) {

    return ottApiService.facebookLogin(fbId, deviceId, userAgent, deviceToken);
  }

  /**
   * Called by the custom Facebook button once the SDK login succeeds; it hands over to the backend
   * login.
   */
  @Override
  public void onFacebookLogIn(@NonNull FacebookData facebookData) {

    this.facebookData = facebookData;

    loginViaFacebook();
  }

  /**
   * The flag stays set so that cancelling the error dialog lets checkError treat this as a
   * Facebook failure.
   */
  @Override
  public void onFacebookLoginError(@NonNull String error) {

    errorDialog.show(error);

    isFacebookError = true;
  }

  /********************* location **********************/

  @Override
  public void onLocationGranted() {

    try {
      // Without the location permission the call throws SecurityException, which is caught below
      // and only printed, so the location fields keep their defaults.
      locationProviderClient.getLastLocation()
          .addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {

              // getLastLocation can deliver null when no location is known; it is passed on as is,
              // and the presenter decides what to do with it.
              splashPresenter.checkLocation(location);
            }
          });
    } catch (SecurityException exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Stores the coordinates as strings for later use by this activity.
   */
  @Override
  public void setLocation(@NonNull String latitude, @NonNull String longitude) {

    this.latitude = latitude;

    this.longitude = longitude;
  }

  /********************* auto login**********************/

  private void autoLogin() {

    methodName = Utils.getMethodName();

    final String device = deviceHelper.getDeviceModel();

    final String deviceId = deviceHelper.getDeviceId();

    // userToken is the one stored by switchUser and may be null, which the autoLogin view method
    // accepts.
    autoLoginPresenter.autoLogin(context, device, deviceId, userToken);
  }

  @Override
  public Observable<AutoLoginResponse> autoLogin(@NonNull String device,
      @NonNull String deviceId,
      @Nullable String userToken) {

    return ottApiService.autoLogin(device, deviceId, userToken);
  }

  @Override
  public void onAutoLoginSuccess(@NonNull UserData userData) {

    userHelper.login(userData);

    // A fresh event is built instead of reusing the injected one, so the target screen and the id
    // saved by switchUser reach the dashboard.
    final HomeActivityEvent event = new HomeActivityEvent();

    event.setEvent(homeActivityEnum);

    event.setMovieId(shoorId);

    callHomePage(event);
  }

  /********************* splash **********************/

  @Override
  public void displaySplashMenu() {

    // The logo slides using the injected TranslateAnimation while the button layout appears; the
    // presenter then decides which buttons to animate in through startAnimation.
    imageViewLogo.startAnimation(translateAnimation);

    layoutButtons.setVisibility(View.VISIBLE);

    splashPresenter.checkButtons(layoutButtons);
  }

  /********************* ip locator **********************/

  private void getCountryViaIp() {

    methodName = Utils.getMethodName();

    ipLocatorPresenter.getCountry(context);
  }


  @Override
  public Observable<IpLocatorResponse> getCountry() {

    return ipLocatorApiService.getCountry();
  }

  @Override
  public void onGetCountry(@NonNull IpLocatorCountry ipLocatorCountry) {

    // The ISO code is stored before the providers are fetched, so it is in place for the rest of
    // startup.
    userHelper.putIsoCodeIp(ipLocatorCountry.getIsoCode());

    getProviders();
  }

  /********************* content provider **********************/

  private void getProviders() {

    methodName = Utils.getMethodName();

    contentProviderPresenter.getContentProviders(context);
  }

  /**
   * Unlike the other requests, this one returns the whole Retrofit Response, so the presenter can
   * read the HTTP status as well as the body.
   */
  @Override
  public Observable<Response<ContentProviderResponse>> getContentProviders() {

    return ottApiService.getContentProviders();
  }

  @Override
  public void onContentProviders(@NonNull ArrayList<ContentProvider> contentProviders) {

    // The provider list is stored in the helper before the flush check, so any screen opened
    // afterwards can read it.
    contentProviderHelper.setContentProviders(contentProviders);

    // After onAppIsUpdated or onMaybeLater, the chain ends in the temp-flush check. That check
    // leads either to onTempFlush or to onCheckUserStatus.
    splashPresenter.checkTempFlush(userHelper.getFlush());
  }

  /********************* login **********************/

  private void login() {

    methodName = Utils.getMethodName();

    // The area code comes from countriesData, which is the injected default until
    // onCountrySelected replaces it.
    loginPresenter.login(context, customFieldMobile.getText(), "android", "sms", countriesData.getAreaCode());
  }

  @Override
  public Observable<LoginResponse> login(@NonNull String mobile,
      @NonNull String deviceToken,
      @NonNull String deviceType,
      @NonNull String areaCode) {

    return ottApiService.login(mobile, deviceToken, deviceType, areaCode);
  }

  /**
   * Hides the keyboard, then has the presenter validate the number against the selected country's
   * ISO code. A valid number goes to onCompleteMobile and on to login; an invalid one goes to
   * onMobileError.
   */
  @OnClick(R.id.button_login)
  public void onLogin() {

    keyboardHelper.hideKeyboard(customFieldMobile.getEditText());

    loginPresenter.checkMobile(customFieldMobile.getText(), countriesData.getIsoCode());
  }

  /**
   * Together with onLoginWithPin, this picks the guest screen mode from the server's login answer;
   * the mobile number and country are added when the event is sent.
   */
  @Override
  public void onLoginWithoutPin() {

    guestEvent = new GuestEvent(GuestEnum.LOGIN_WITHOUT_PIN, null);

    callGuestActivity();
  }

  @Override
  public void onLoginWithPin() {

    guestEvent = new GuestEvent(GuestEnum.LOGIN_WITH_PIN, null);

    callGuestActivity();
  }


  /**
   * The dialog shows the server's message under a mobile error title, with a sign-up button.
   */
  @Override
  public void onNotYetRegistered(@NonNull String message) {

    newGenericErrorDialog.show(getString(R.string.app_error_mobile),
        message,
        getString(R.string.app_sign_up));
  }

  /**
   * The dialog text comes from Utils.getAccountLockedMessage, not from the server message, and its
   * button is labelled call us.
   */
  @Override
  public void onAccountDisable(@NonNull String message) {

    newGenericErrorDialog.show(getString(R.string.app_account_locked),
        Utils.getAccountLockedMessage(context),
        getString(R.string.app_call_us));
  }

  @Override
  public void onCreateAccount() {

    // Carries the selected country's area code, flag and name, so the sign-up screen can start
    // with the same country.
    guestEvent = new GuestEvent(GuestEnum.NOT_YEY_REGISTERED, null);

    guestEvent.setAreadCode(countriesData.getAreaCode());

    guestEvent.setFlag(countriesData.getImage());

    guestEvent.setName(countriesData.getName());

    callGuestActivity();
  }

  @Override
  public void onMobileError(@NonNull String error) {

    customFieldMobile.setError(error);
  }

  /**
   * Validation passed, so the login request is sent.
   */
  @Override
  public void onCompleteMobile() {

    login();
  }

  /********************* buttons **********************/

  @OnClick(R.id.button_register_now)
  public void onRegisterNow() {

    amplitudeAnalytics.sendEvent(3);

    mixPanelAnalytics.sendEvent(3);

    // Opens the guest screen in create-account mode without Facebook data.
    callGuest(new GuestEvent(GuestEnum.CREATE_ACCOUNT));
  }

  @OnClick(R.id.button_continue_as_guest)
  public void onContinueAsGuest() {

    // Guests have notifications switched off in the preference before the dashboard opens.
    notificationPreference.putHasNotification(false);

    callHomePage(homeActivityEvent);
  }

  /********************* logic **********************/

  @Override
  public void isLoggedIn() {

    // Ties both analytics clients to the stored user before the presenter inspects the launch
    // intent for an event to open.
    final String userId = userHelper.getUserId();

    final String deviceId = deviceHelper.getDeviceId();

    amplitudeAnalytics.setUserId(userId, deviceId);

    mixPanelAnalytics.setUserId(userId);

    splashPresenter.checkEvent(getIntent());
  }

  @Override
  public void isNotLoggedIn() {

    // Clears the analytics identity, then lets the presenter check the launch intent for a
    // guest-accessible event.
    amplitudeAnalytics.setUserId(null, null);

    mixPanelAnalytics.setUserId(null);

    splashPresenter.checkOttEvent(getIntent());
  }

  @Override
  public void switchUser(@NonNull String userToken,
      @NonNull String shoorId,
      @NonNull HomeActivityEnum homeActivityEnum) {

    // autoLogin and onAutoLoginSuccess read these three fields, so they must all be set before
    // autoLogin runs.
    this.userToken = userToken;

    this.shoorId = shoorId;

    this.homeActivityEnum = homeActivityEnum;

    autoLogin();
  }

  /********************* call activity **********************/

  @Override
  public void callHomePage(@NonNull HomeActivityEvent event) {

    // Posting sticky before the dashboard starts lets the new screen pick the event up after it
    // registers with the bus.
    eventBus.postSticky(event);

    activityHelper.callActivity(new DashboardActivity(), true);
  }

  private void callGuest(@NonNull GuestEvent event) {

    // Same pattern as callHomePage, but the flag passed to callActivity is false here.
    eventBus.postSticky(event);

    activityHelper.callActivity(new GuestActivity(), false);
  }

  private void callGuestActivity() {

    // The mobile number, area code and country are set on the same guestEvent object right after
    // it is posted.
    eventBus.postSticky(guestEvent);

    guestEvent.setMobile(customFieldMobile.getText());

    guestEvent.setAreadCode(countriesData.getAreaCode());

    guestEvent.setCountry(countriesData.getIsoCode());

    activityHelper.callActivity(new GuestActivity(), false);
  }

  /********************* animation **********************/

  @Override
  public void startAnimation(@NonNull View view) {

    // The view is made visible before the shared animation starts, so the animation is seen.
    view.setVisibility(View.VISIBLE);

    view.startAnimation(animation);
  }

  /********************* dialog **********************/

  @Override
  public void onMaintenanceDialogOk() {

    // onBackPressed calls finishAffinity, so confirming the maintenance notice closes this
    // activity and those below it in the task.
    onBackPressed();
  }

  @Override
  public void onDownloadUpdate() {

    Intent intent;
    // Opens the Play Store listing when Google Play services are available, and the other store's
    // page otherwise.
    if (deviceHelper.isGmsAvailable()) {
      intent = new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=com.valtalix"));
    } else {
      intent = new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/C105222441"));
    }

    // The request code lets onActivityResult hand the return from the store to the presenter.
    activityHelper.startActivity(intent, SplashViewPresenter.REQUEST_PLAY_STORE);
  }

  @Override
  public void onMaybeLater() {

    // Skipping an optional update goes on as onAppIsUpdated does: IP country, content providers,
    // then the temp-flush check.
    getCountryViaIp();
  }

  /**
   * Reruns whichever step last stored its name in methodName.
   */
  @Override
  public void onTryAgain() {

    reExecuteMethod();
  }

  @Override
  public void onCancel() {

    // The presenter reacts based on whether the cancelled error came from the Facebook login.
    splashPresenter.checkError(isFacebookError);
  }

  @Override
  public void reExecuteMethod() {

    // Passes the activity, its class from initializeObjects and the last recorded step name to
    // MethodHelper, so that step runs again.
    MethodHelper.reExecuteMethod(this, cls, methodName);
  }

  /**
   * Called after returning from the store, and reruns the last recorded step the same way
   * onTryAgain does.
   */
  @Override
  public void fromPlayStore() {

    reExecuteMethod();
  }

  @Override
  public void onFinish() {

    finish();
  }

  /********************* permission **********************/

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {

    // The presenter gets the raw grant results together with the request code.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    splashPresenter.checkPermissionResult(grantResults, requestCode);
  }

  /********************* intent **********************/

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    // Facebook login results must be passed to the CallbackManager, or the Facebook button's
    // callbacks never fire.
    callbackManager.onActivityResult(requestCode, resultCode, data);

    // The presenter checks the request code, for example the return from the store started in
    // onDownloadUpdate.
    splashPresenter.checkRequestCode(requestCode);
  }

  @Override
  protected void onStart() {

    super.onStart();

    // Google Analytics and the optimise client start when the activity becomes visible; only
    // Google Analytics is told about the stop.
    googleAnalytics.reportActivityStart(this);

    optimiseAnalytics.start();
  }

  @Override
  protected void onResume() {

    super.onResume();

    playStorePresenter.onResume();

    maintenancePresenter.onResume();

    facebookLoginPresenter.onResume();
  }

  @Override
  protected void onStop() {

    // The stop is reported before super.onStop, while the activity is still fully started.
    googleAnalytics.reportActivityStop(this);

    super.onStop();
  }

  @Override
  public void onDestroy() {

    // The presenters are released before the activity itself is torn down.
    playStorePresenter.onDestroy();

    maintenancePresenter.onDestroy();

    facebookLoginPresenter.onDestroy();

    super.onDestroy();
  }

  /********************* layout resource id **********************/

  @Override
  protected int getLayoutResourceId() {

    // Supplies the layout for the base activity to inflate.
    return R.layout.activity_splash;
  }

  /********************* making hash **********************/

  public static void printSha256(final @NonNull Context context) {

    try {
      // GET_SIGNATURES makes info.signatures available, and the loop below reads every entry in
      // it.
      PackageInfo info = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

      for (Signature signature : info.signatures) {
        // A new digest is created for each signature, so each logged hash covers just one
        // certificate.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(signature.toByteArray());

        final byte[] bytes = md.digest();

        final StringBuffer result = new StringBuffer();

        // two-digit lowercase hex per byte
        for (byte bite : bytes) {
          // Adding 0x100 forces three hex digits, and dropping the first one keeps the last two:
          // byte -1 gives 255+256=511, which is "1ff", so "ff"; byte 10 gives 266, which is "10a",
          // so "0a".
          result.append(Integer.toString((bite & 0xff) + 0x100, 16).substring(1));
        }

        // Each signature is logged on its own line, as the concatenated hex of its 32-byte digest.
        Log.i("KEY_HASH_SHA1", "printHashKey() Hash Key: " + result);
      }
    } catch (NoSuchAlgorithmException exception) {
      // Both failures are only logged, so startup goes on even if hashing fails.
      Log.e("KEY_HASH", "printHashKey()", exception);
    } catch (Exception exception) {
      Log.e("KEY_HASH", "printHashKey()", exception);
    }
  }

  /**
   * Typing needs no live handling here; the text is read from the field only when login is
   * pressed.
   */
  @Override
  public void onCustomMobileTextChanged(String text) {

  }

  /********************* country picker dialog **********************/

  @Inject
  CountriesData countriesData;

  /********************* country tag**********************/

  @Override
  public void onSelectCountry() {

    // The fragment gets this activity as its callback, so the chosen country comes back through
    // onCountrySelected.
    final CountriesFragment countriesFragment = new CountriesFragment(this);

    countriesFragment.setCancelable(true);

    countriesFragment.show(getSupportFragmentManager(), "Country");
  }

  @Override
  public void onCountrySelected(@NonNull CountriesData countriesData) {

    // Replacing the field changes the area code and ISO code used by onLogin, login,
    // onCreateAccount and callGuestActivity.
    this.countriesData = countriesData;

    customFieldMobile.setFlag(countriesData.getImage());

    customFieldMobile.setPrefix(countriesData.getAreaCode());

    // Any number typed under the previous country is cleared when the prefix changes.
    customFieldMobile.setText("");

    // The ISO code is lowercased first, so "PH" also matches: that case gets a hint and a
    // 10-character limit, and every other country gets no hint and a limit of 50.
    if (countriesData.getIsoCode().toLowerCase().equals("ph")) {

      customFieldMobile.setHint(getString(R.string.app_mobile_number));

      customFieldMobile.maxLength(10);

    } else {

      customFieldMobile.setHint("");

      customFieldMobile.maxLength(50);
    }
  }

  /********************* back **********************/

  @Override
  public void onNewGenericDialogClose() {

  }

  /**
   * finishAffinity closes this activity and those below it in the same task, not just this screen.
   */
  @Override
  public void onBackPressed() {

    finishAffinity();
  }
}
