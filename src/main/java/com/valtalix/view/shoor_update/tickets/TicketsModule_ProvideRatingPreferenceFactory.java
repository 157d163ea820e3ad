/*
 * A Dagger factory for RatingPreference. get calls provideInstance, which asks the provider for a
 * Context and hands it to TicketsModule.provideRatingPreference. The module constructs a new
 * RatingPreference each time, so every get yields a separate instance.
 */
package com.valtalix.view.shoor_update.tickets;

import android.content.Context;

import com.valtalix.storage.RatingPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideRatingPreferenceFactory implements Factory<RatingPreference> {
  private Provider<Context> contextProvider;

  public TicketsModule_ProvideRatingPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TicketsModule_ProvideRatingPreferenceFactory create(Provider<Context> contextProvider) {
    return new TicketsModule_ProvideRatingPreferenceFactory(contextProvider);
  }

  @Override
  public RatingPreference get() {
    return provideInstance(contextProvider);
  }

  public static RatingPreference provideInstance(Provider<Context> contextProvider) {
    // The Context is fetched from the provider on every request rather than stored once.
    return proxyProvideRatingPreference(contextProvider.get());
  }

  public static RatingPreference proxyProvideRatingPreference(Context context) {
    // A null result from the module method becomes an exception here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(TicketsModule.provideRatingPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
