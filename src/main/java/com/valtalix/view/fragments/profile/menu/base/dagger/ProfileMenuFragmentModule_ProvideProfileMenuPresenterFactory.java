/*
 * Supplies a ProfileMenuPresenter built around the profile menu view. The view comes from its
 * provider, and the module binds that view to the ProfileMenuFragment, so the presenter reports
 * back to that fragment. get goes through provideInstance and then the proxy method. Each call
 * constructs a new presenter. If the module returns null, the proxy turns it into a
 * NullPointerException with the message shown.
 */
package com.valtalix.view.fragments.profile.menu.base.dagger;

import com.valtalix.view.fragments.profile.menu.base.presenter.ProfileMenuPresenter;
import com.valtalix.view.fragments.profile.menu.base.view.ProfileMenuFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileMenuFragmentModule_ProvideProfileMenuPresenterFactory implements Factory<ProfileMenuPresenter> {
  private final Provider<ProfileMenuFragmentView> profileMenuFragmentViewProvider;

  public ProfileMenuFragmentModule_ProvideProfileMenuPresenterFactory(
      Provider<ProfileMenuFragmentView> profileMenuFragmentViewProvider) {
    this.profileMenuFragmentViewProvider = profileMenuFragmentViewProvider;
  }

  @Override
  public ProfileMenuPresenter get() {
    return provideInstance(profileMenuFragmentViewProvider);
  }

  public static ProfileMenuPresenter provideInstance(
      Provider<ProfileMenuFragmentView> profileMenuFragmentViewProvider) {
    return proxyProvideProfileMenuPresenter(profileMenuFragmentViewProvider.get());
  }

  public static ProfileMenuPresenter proxyProvideProfileMenuPresenter(
      ProfileMenuFragmentView profileMenuFragmentView) {
    return Preconditions.checkNotNull(ProfileMenuFragmentModule.provideProfileMenuPresenter(profileMenuFragmentView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
