/*
 * Injects a BaseViewFragment's inherited navigator and its presenter of type T through Dagger,
 * storing one Provider for each.
 */
package com.telrotra.profile.presentation.base;

import com.telrotra.profile.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseViewFragment<T>> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<T> presenterProvider;

  public BaseViewFragment_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<T> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BasePresenter>MembersInjector<BaseViewFragment<T>> create(
      Provider<Navigator> navigatorProvider, Provider<T> presenterProvider) {
    return new BaseViewFragment_MembersInjector<T>(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseViewFragment<T> instance) {
    // The navigator goes through BaseFragment_MembersInjector's static setter, so the inherited
    // field is filled the same way as for a plain BaseFragment. The presenter is set after it.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends BasePresenter> void injectPresenter(
      BaseViewFragment<T> instance, T presenter) {
    // Assigns the field directly; BaseViewFragment checks it in onCreateView.
    instance.presenter = presenter;
  }
}
