/*
 * Sets BaseActivity's fragmentInjector field from a provider; the static setter lets other
 * injectors fill the same field without an instance of this class.
 */
package com.valtalix.view.activities.base_activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's own field; the subclasses' injectors call injectFragmentInjector first.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {

  /**
   * A fresh get() on this provider runs on each injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Delegates to the static setter so the instance path and the static path set the field the
    // same way.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Public and static so subclass injectors and GuestInjection can call it; it writes the
   * package-private field directly, which is possible only from this package.
   */
  public static void injectFragmentInjector(BaseActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
