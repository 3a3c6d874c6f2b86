/*
 * Provides ResetPresenter instances for injection. get resolves a ResetPassword use case from its
 * provider and passes it to the presenter constructor. create wraps the provider, and newInstance
 * builds from a use case that is already resolved.
 */
package com.telrotra.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPresenter_Factory implements Factory<ResetPresenter> {
  private final Provider<ResetPassword> resetPasswordUseCaseProvider;

  public ResetPresenter_Factory(Provider<ResetPassword> resetPasswordUseCaseProvider) {
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public ResetPresenter get() {
    // A new presenter is built on each call, with the use case fetched from the provider each
    // time.
    return newInstance(resetPasswordUseCaseProvider.get());
  }

  public static ResetPresenter_Factory create(
      Provider<ResetPassword> resetPasswordUseCaseProvider) {
    return new ResetPresenter_Factory(resetPasswordUseCaseProvider);
  }

  public static ResetPresenter newInstance(ResetPassword resetPasswordUseCase) {
    return new ResetPresenter(resetPasswordUseCase);
  }
}
