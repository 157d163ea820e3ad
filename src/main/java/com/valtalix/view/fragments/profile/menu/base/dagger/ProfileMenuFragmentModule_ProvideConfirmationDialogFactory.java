/*
 * Supplies ConfirmationDialog instances to the profile menu's dependency graph. get passes through
 * provideInstance, which pulls the Activity and the callback from their providers. It then calls
 * the proxy method, which calls the module's static provider. That method constructs a dialog on
 * every call, so each get returns a new dialog.
 */
package com.valtalix.view.fragments.profile.menu.base.dagger;

import android.app.Activity;

import com.valtalix.dialog.ConfirmationDialog;
import com.valtalix.interfaces.ConfirmationCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileMenuFragmentModule_ProvideConfirmationDialogFactory implements Factory<ConfirmationDialog> {
  private final Provider<Activity> activityProvider;

  private final Provider<ConfirmationCallback> callbackProvider;

  public ProfileMenuFragmentModule_ProvideConfirmationDialogFactory(
      Provider<Activity> activityProvider, Provider<ConfirmationCallback> callbackProvider) {
    this.activityProvider = activityProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ConfirmationDialog get() {
    return provideInstance(activityProvider, callbackProvider);
  }

  public static ConfirmationDialog provideInstance(Provider<Activity> activityProvider,
      Provider<ConfirmationCallback> callbackProvider) {
    return proxyProvideConfirmationDialog(activityProvider.get(), callbackProvider.get());
  }

  public static ConfirmationDialog proxyProvideConfirmationDialog(Activity activity,
      ConfirmationCallback callback) {
    // If the module method returns null, this line throws a NullPointerException with this message
    // instead of passing null on to the fragment.
    return Preconditions.checkNotNull(ProfileMenuFragmentModule.provideConfirmationDialog(activity, callback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
