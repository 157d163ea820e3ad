/*
 * Supplies an Intent for DeviceManagementSocketService, built from the Activity its provider
 * returns. get, provideInstance and the proxy method call one another in a chain. Each call reads
 * the Activity again and builds a new Intent.
 */
package com.valtalix.view.fragments.profile.menu.base.dagger;

import android.app.Activity;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileMenuFragmentModule_ProvideIntentFactory implements Factory<Intent> {
  private final Provider<Activity> activityProvider;

  public ProfileMenuFragmentModule_ProvideIntentFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    return provideInstance(activityProvider);
  }

  public static Intent provideInstance(Provider<Activity> activityProvider) {
    return proxyProvideIntent(activityProvider.get());
  }

  public static Intent proxyProvideIntent(Activity activity) {
    // If the module method returns null, the check rejects it with a NullPointerException.
    return Preconditions.checkNotNull(ProfileMenuFragmentModule.provideIntent(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
