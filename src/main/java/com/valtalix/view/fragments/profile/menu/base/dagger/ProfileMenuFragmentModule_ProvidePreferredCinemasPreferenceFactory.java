/*
 * Supplies a PreferredCinemasPreference created from the Context its provider returns. get goes
 * through provideInstance to the proxy, which calls the module's static method and rejects a null
 * result. Each call builds a new PreferredCinemasPreference, so a caller that needs the same
 * instance must keep the one it received.
 */
package com.valtalix.view.fragments.profile.menu.base.dagger;

import android.content.Context;

import com.valtalix.storage.PreferredCinemasPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileMenuFragmentModule_ProvidePreferredCinemasPreferenceFactory implements Factory<PreferredCinemasPreference> {
  private final Provider<Context> contextProvider;

  public ProfileMenuFragmentModule_ProvidePreferredCinemasPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferredCinemasPreference get() {
    return provideInstance(contextProvider);
  }

  /**
   * The Context is read from the provider on every call and is not stored.
   */
  public static PreferredCinemasPreference provideInstance(Provider<Context> contextProvider) {
    return proxyProvidePreferredCinemasPreference(contextProvider.get());
  }

  public static PreferredCinemasPreference proxyProvidePreferredCinemasPreference(Context context) {
    return Preconditions.checkNotNull(ProfileMenuFragmentModule.providePreferredCinemasPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
