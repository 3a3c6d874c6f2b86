/*
 * Fills BaseActivity's navigator, preferencesHelper, userPreferencesHelper and analyticsHelper
 * fields through Dagger. The constructor, or create, stores one Provider per field. injectMembers
 * then asks each Provider for a value and passes it to the matching static setter. The static
 * setters can also be called one at a time to set a single field.
 */
package com.telrotra.profile.presentation.base;

import com.telrotra.profile.common.helpers.AnalyticsHelper;
import com.telrotra.profile.data.repository.local.PreferencesHelper;
import com.telrotra.profile.data.repository.local.UserPreferencesHelper;
import com.telrotra.profile.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserPreferencesHelper> userPreferencesHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * The providers are only stored here; no value is fetched until injectMembers runs.
   */
  public BaseActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferencesHelper> userPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userPreferencesHelperProvider = userPreferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferencesHelper> userPreferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new BaseActivity_MembersInjector(navigatorProvider, preferencesHelperProvider, userPreferencesHelperProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider is queried again on every injectMembers call, in this fixed order: navigator,
    // preferences, user preferences, analytics.
    injectNavigator(instance, navigatorProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectUserPreferencesHelper(instance, userPreferencesHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * These setters assign the fields directly, so BaseActivity's fields cannot be private.
   */
  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferencesHelper(BaseActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectUserPreferencesHelper(BaseActivity instance,
      UserPreferencesHelper userPreferencesHelper) {
    instance.userPreferencesHelper = userPreferencesHelper;
  }

  public static void injectAnalyticsHelper(BaseActivity instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
