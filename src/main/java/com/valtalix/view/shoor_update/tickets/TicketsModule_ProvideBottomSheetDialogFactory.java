/*
 * A Dagger factory that builds a BottomSheetDialog from a Context obtained from the given
 * provider. get calls the static provideInstance, which resolves the provider and passes the
 * Context on to TicketsModule.provideBottomSheetDialog. That module method creates a new dialog,
 * so each get returns a fresh instance.
 */
package com.valtalix.view.shoor_update.tickets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideBottomSheetDialogFactory implements Factory<BottomSheetDialog> {
  private Provider<Context> contextProvider;

  public TicketsModule_ProvideBottomSheetDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TicketsModule_ProvideBottomSheetDialogFactory create(Provider<Context> contextProvider) {
    return new TicketsModule_ProvideBottomSheetDialogFactory(contextProvider);
  }

  @Override
  public BottomSheetDialog get() {
    return provideInstance(contextProvider);
  }

  public static BottomSheetDialog provideInstance(Provider<Context> contextProvider) {
    return proxyProvideBottomSheetDialog(contextProvider.get());
  }

  public static BottomSheetDialog proxyProvideBottomSheetDialog(Context context) {
    // checkNotNull throws with this message if the module method returns null, because that method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(TicketsModule.provideBottomSheetDialog(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
