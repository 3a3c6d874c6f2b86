/*
 * Keeps one provider for each injected field, received by the constructor or through create. Each
 * injectMembers call asks every provider for a fresh value, so whether two activities share an
 * object depends on how that provider is scoped. The static inject methods each set a single field
 * and need no injector instance. SettingsActivity.onCreate uses settingsPresenter right after its
 * inject call, so the presenter must be set before that point.
 */
package com.telrotra.profile.presentation.profile;

import com.telrotra.profile.common.helpers.AnalyticsHelper;
import com.telrotra.profile.common.utils.ImageFetcher;
import com.telrotra.profile.data.repository.local.PreferencesHelper;
import com.telrotra.profile.data.repository.local.UserPreferencesHelper;
import com.telrotra.profile.presentation.base.BaseActivity_MembersInjector;
import com.telrotra.profile.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SettingsActivity's injected fields: the base activity's through its injector, then the
 * presenter and the image fetcher.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * The first four providers feed fields that the base activity declares. The last two feed fields
   * of SettingsActivity itself.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserPreferencesHelper> userPreferencesHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  private final Provider<ImageFetcher> imageFetcherProvider;

  public SettingsActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferencesHelper> userPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<ImageFetcher> imageFetcherProvider) {
    this.navigatorProvider = navigatorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userPreferencesHelperProvider = userPreferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.settingsPresenterProvider = settingsPresenterProvider;
    this.imageFetcherProvider = imageFetcherProvider;
  }

  /**
   * create passes its arguments to the constructor unchanged and in the same order. That order
   * must match the constructor's parameter order.
   */
  public static MembersInjector<SettingsActivity> create(Provider<Navigator> navigatorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferencesHelper> userPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<ImageFetcher> imageFetcherProvider) {
    return new SettingsActivity_MembersInjector(navigatorProvider, preferencesHelperProvider, userPreferencesHelperProvider, analyticsHelperProvider, settingsPresenterProvider, imageFetcherProvider);
  }

  /**
   * Base-activity fields are set before the subclass's own fields. Each get() call here may return
   * a new object, depending on the provider.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    BaseActivity_MembersInjector.injectUserPreferencesHelper(instance, userPreferencesHelperProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
    injectImageFetcher(instance, imageFetcherProvider.get());
  }

  /**
   * This writes the field directly. It works only because settingsPresenter has no access modifier
   * and this class is in the same package. Making the field private would break it.
   */
  public static void injectSettingsPresenter(SettingsActivity instance,
      SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }

  /**
   * Like the presenter, imageFetcher is a package-private field that is assigned directly.
   */
  public static void injectImageFetcher(SettingsActivity instance, ImageFetcher imageFetcher) {
    instance.imageFetcher = imageFetcher;
  }
}
