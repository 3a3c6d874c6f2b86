/*
 * Dagger factory for TermsPresenter: get() asks the provider for an UpdateTerms instance and
 * passes it to the presenter's constructor, and the static methods build the factory or a
 * presenter directly.
 */
package com.telrotra.profile.presentation.profile;

import com.telrotra.profile.domain.interactor.user.UpdateTerms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsPresenter_Factory implements Factory<TermsPresenter> {
  private final Provider<UpdateTerms> updateTermsUseCaseProvider;

  public TermsPresenter_Factory(Provider<UpdateTerms> updateTermsUseCaseProvider) {
    this.updateTermsUseCaseProvider = updateTermsUseCaseProvider;
  }

  @Override
  public TermsPresenter get() {
    // Each get() call asks the provider for a use case and builds a new presenter; any scoping is
    // handled by the component.
    return newInstance(updateTermsUseCaseProvider.get());
  }

  public static TermsPresenter_Factory create(Provider<UpdateTerms> updateTermsUseCaseProvider) {
    return new TermsPresenter_Factory(updateTermsUseCaseProvider);
  }

  public static TermsPresenter newInstance(UpdateTerms updateTermsUseCase) {
    return new TermsPresenter(updateTermsUseCase);
  }
}
