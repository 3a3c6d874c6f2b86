/*
 * Builds SettingsPresenter for Dagger from one Provider per constructor dependency. Each get()
 * asks every provider for a value and hands the five values to newInstance. The static create
 * mirrors the constructor. The static newInstance lets callers that already hold the dependencies
 * build the presenter directly. Arguments are passed in the presenter constructor's order: upload,
 * details, update, delete, analytics.
 */
package com.telrotra.profile.presentation.profile;

import com.telrotra.profile.common.helpers.AnalyticsHelper;
import com.telrotra.profile.domain.interactor.user.DeleteUser;
import com.telrotra.profile.domain.interactor.user.UpdateUser;
import com.telrotra.profile.domain.interactor.user.UploadUserPhoto;
import com.telrotra.profile.domain.interactor.user.UserDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<UploadUserPhoto> uploadUserPhotoProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<UpdateUser> updateUserProvider;

  private final Provider<DeleteUser> deleteUserUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SettingsPresenter_Factory(
      Provider<UploadUserPhoto> uploadUserPhotoProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<DeleteUser> deleteUserUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.uploadUserPhotoProvider = uploadUserPhotoProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.updateUserProvider = updateUserProvider;
    this.deleteUserUseCaseProvider = deleteUserUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The providers are queried in constructor-parameter order. Reordering the parameters of
    // SettingsPresenter would require the same change here and in newInstance.
    return newInstance(uploadUserPhotoProvider.get(), userDetailsProvider.get(), updateUserProvider.get(), deleteUserUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<UploadUserPhoto> uploadUserPhotoProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<UpdateUser> updateUserProvider,
      Provider<DeleteUser> deleteUserUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SettingsPresenter_Factory(uploadUserPhotoProvider, userDetailsProvider, updateUserProvider, deleteUserUseCaseProvider, analyticsHelperProvider);
  }

  public static SettingsPresenter newInstance(UploadUserPhoto uploadUserPhotoUseCase,
      UserDetails getUserDetailsUseCase, UpdateUser updateUserUseCase,
      DeleteUser deleteUserUseCase, AnalyticsHelper analyticsHelper) {
    return new SettingsPresenter(uploadUserPhotoUseCase, getUserDetailsUseCase, updateUserUseCase, deleteUserUseCase, analyticsHelper);
  }
}
