/*
 * Fills a LanguageFragment's injected fields from two providers: first the navigator through the
 * base-fragment injector, then the language presenter. Each injectMembers call asks both providers
 * again, so whether instances are shared depends on how those providers are scoped.
 */
package com.telrotra.profile.presentation.profile;

import com.telrotra.profile.presentation.base.BaseFragment_MembersInjector;
import com.telrotra.profile.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LanguagePresenter> languagePresenterProvider;

  public LanguageFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LanguagePresenter> languagePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.languagePresenterProvider = languagePresenterProvider;
  }

  public static MembersInjector<LanguageFragment> create(Provider<Navigator> navigatorProvider,
      Provider<LanguagePresenter> languagePresenterProvider) {
    return new LanguageFragment_MembersInjector(navigatorProvider, languagePresenterProvider);
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    // The base class's field is filled before the fragment's own field.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectLanguagePresenter(instance, languagePresenterProvider.get());
  }

  /**
   * Writes the field directly, which needs languagePresenter to be non-private and in this
   * package.
   */
  public static void injectLanguagePresenter(LanguageFragment instance,
      LanguagePresenter languagePresenter) {
    instance.languagePresenter = languagePresenter;
  }
}
