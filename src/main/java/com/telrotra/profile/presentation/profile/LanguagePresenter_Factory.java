/*
 * Builds LanguagePresenter objects for injection. get() asks the UpdateUser provider each time and
 * passes the result to the constructor, so every call yields a new presenter; any reuse comes from
 * the scope around the factory.
 */
package com.telrotra.profile.presentation.profile;

import com.telrotra.profile.domain.interactor.user.UpdateUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  private final Provider<UpdateUser> updateUserUseCaseProvider;

  public LanguagePresenter_Factory(Provider<UpdateUser> updateUserUseCaseProvider) {
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  @Override
  public LanguagePresenter get() {
    return newInstance(updateUserUseCaseProvider.get());
  }

  public static LanguagePresenter_Factory create(Provider<UpdateUser> updateUserUseCaseProvider) {
    return new LanguagePresenter_Factory(updateUserUseCaseProvider);
  }

  /**
   * Lets same-package wiring call LanguagePresenter's package-private constructor.
   */
  public static LanguagePresenter newInstance(UpdateUser updateUserUseCase) {
    return new LanguagePresenter(updateUserUseCase);
  }
}
