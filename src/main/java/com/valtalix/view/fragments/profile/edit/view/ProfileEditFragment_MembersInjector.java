/*
 * Fills the dependency fields of a ProfileEditFragment that already exists. Each of the twelve
 * providers given to the constructor is held for one field. injectMembers asks each provider for a
 * value and stores it through a matching static setter. The static setters can also be called
 * alone to set a single field, for example in a test. Because the setters assign the fragment's
 * fields directly, those fields must stay non-private and in this package, or this class stops
 * compiling.
 */
package com.valtalix.view.fragments.profile.edit.view;

import android.app.Activity;
import android.content.Context;

import com.valtalix.api.OttApiService;
import com.valtalix.classes.analytics.GoogleAnalytics;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.dialog.SuccessDialog;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.KeyboardHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.fragments.profile.edit.presenter.ProfileEditPresenter;
import com.valtalix.view.fragments.profile.edit.presenter.ProfileEditViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers runs, and each
 * call to it resolves every provider again.
 */
public final class ProfileEditFragment_MembersInjector implements MembersInjector<ProfileEditFragment> {
  private final Provider<OttApiService> ottApiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  private final Provider<ProfileEditPresenter> profileEditPresenterProvider;

  private final Provider<ProfileEditViewPresenter> profileEditViewPresenterProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<KeyboardHelper> keyboardHelperProvider;

  private final Provider<ErrorDialog> errorDialogProvider;

  private final Provider<NoInternetDialog> noInternetDialogProvider;

  private final Provider<SuccessDialog> successDialogProvider;

  /**
   * Keeps each provider exactly as given and checks none of them, so a null provider only fails
   * later, when injectMembers calls get on it.
   */
  public ProfileEditFragment_MembersInjector(
      Provider<OttApiService> ottApiServiceProvider, Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<ProfileEditPresenter> profileEditPresenterProvider,
      Provider<ProfileEditViewPresenter> profileEditViewPresenterProvider,
      Provider<UserHelper> userHelperProvider, Provider<ActivityHelper> activityHelperProvider,
      Provider<KeyboardHelper> keyboardHelperProvider, Provider<ErrorDialog> errorDialogProvider,
      Provider<NoInternetDialog> noInternetDialogProvider,
      Provider<SuccessDialog> successDialogProvider) {
    this.ottApiServiceProvider = ottApiServiceProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.profileEditPresenterProvider = profileEditPresenterProvider;
    this.profileEditViewPresenterProvider = profileEditViewPresenterProvider;
    this.userHelperProvider = userHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.keyboardHelperProvider = keyboardHelperProvider;
    this.errorDialogProvider = errorDialogProvider;
    this.noInternetDialogProvider = noInternetDialogProvider;
    this.successDialogProvider = successDialogProvider;
  }

  /**
   * Any injected field the fragment reads before this method runs is still null.
   */
  @Override
  public void injectMembers(ProfileEditFragment instance) {
    // Fields are set in declaration order, with one provider call each. If a provider throws, the
    // fields set before it keep their values and the later fields stay unset.
    injectOttApiService(instance, ottApiServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectActivity(instance, activityProvider.get());
    injectGoogleAnalytics(instance, googleAnalyticsProvider.get());
    injectProfileEditPresenter(instance, profileEditPresenterProvider.get());
    injectProfileEditViewPresenter(instance, profileEditViewPresenterProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
    injectActivityHelper(instance, activityHelperProvider.get());
    injectKeyboardHelper(instance, keyboardHelperProvider.get());
    injectErrorDialog(instance, errorDialogProvider.get());
    injectNoInternetDialog(instance, noInternetDialogProvider.get());
    injectSuccessDialog(instance, successDialogProvider.get());
  }

  /**
   * Each static setter overwrites its field with whatever is passed, including null, and does
   * nothing else.
   */
  public static void injectOttApiService(ProfileEditFragment instance,
      OttApiService ottApiService) {
    instance.ottApiService = ottApiService;
  }

  public static void injectContext(ProfileEditFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Context and Activity come from separate providers, so this class does not make them the same
   * object.
   */
  public static void injectActivity(ProfileEditFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectGoogleAnalytics(ProfileEditFragment instance,
      GoogleAnalytics googleAnalytics) {
    instance.googleAnalytics = googleAnalytics;
  }

  public static void injectProfileEditPresenter(ProfileEditFragment instance,
      ProfileEditPresenter profileEditPresenter) {
    instance.profileEditPresenter = profileEditPresenter;
  }

  public static void injectProfileEditViewPresenter(ProfileEditFragment instance,
      ProfileEditViewPresenter profileEditViewPresenter) {
    instance.profileEditViewPresenter = profileEditViewPresenter;
  }

  public static void injectUserHelper(ProfileEditFragment instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }

  public static void injectActivityHelper(ProfileEditFragment instance,
      ActivityHelper activityHelper) {
    instance.activityHelper = activityHelper;
  }

  public static void injectKeyboardHelper(ProfileEditFragment instance,
      KeyboardHelper keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }

  public static void injectErrorDialog(ProfileEditFragment instance, ErrorDialog errorDialog) {
    instance.errorDialog = errorDialog;
  }

  public static void injectNoInternetDialog(ProfileEditFragment instance,
      NoInternetDialog noInternetDialog) {
    instance.noInternetDialog = noInternetDialog;
  }

  public static void injectSuccessDialog(ProfileEditFragment instance,
      SuccessDialog successDialog) {
    instance.successDialog = successDialog;
  }
}
