/*
 * Builds and holds the app's object graph. Builder takes a required Application and an optional
 * AppData, and build creates the component with a new ModuleUtil. initialize then wires providers
 * in dependency order: date format to Gson to the preference helpers, and logging interceptor plus
 * AppData to OkHttpClient, Retrofit, APIService and the user repository, alongside the executors.
 * Most providers are wrapped in DoubleCheck, so each yields one instance per component.
 * userComponent hands out subcomponents that build presenters and use cases from these shared
 * providers and set fields on activities and fragments.
 */
package com.telrotra.profile.common.di;

import android.app.Application;

import com.google.gson.Gson;
import com.telrotra.profile.common.executor.JobExecutor;
import com.telrotra.profile.common.executor.JobExecutor_Factory;
import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.common.executor.UIThread;
import com.telrotra.profile.common.executor.UIThread_Factory;
import com.telrotra.profile.common.helpers.AnalyticsHelper;
import com.telrotra.profile.common.helpers.AnalyticsHelper_Factory;
import com.telrotra.profile.common.logging.OkHttpLoggingInterceptor;
import com.telrotra.profile.common.logging.OkHttpLoggingInterceptor_Factory;
import com.telrotra.profile.common.utils.ImageFetcher;
import com.telrotra.profile.data.repository.UserDataRepository;
import com.telrotra.profile.data.repository.UserDataRepository_Factory;
import com.telrotra.profile.data.repository.local.PreferencesHelper;
import com.telrotra.profile.data.repository.local.PreferencesHelper_Factory;
import com.telrotra.profile.data.repository.local.UserPreferencesHelper;
import com.telrotra.profile.data.repository.local.UserPreferencesHelper_Factory;
import com.telrotra.profile.data.repository.remote.APIService;
import com.telrotra.profile.domain.interactor.user.DeleteUser;
import com.telrotra.profile.domain.interactor.user.DeleteUser_Factory;
import com.telrotra.profile.domain.interactor.user.UpdateUser;
import com.telrotra.profile.domain.interactor.user.UpdateUser_Factory;
import com.telrotra.profile.domain.interactor.user.UploadUserPhoto;
import com.telrotra.profile.domain.interactor.user.UploadUserPhoto_Factory;
import com.telrotra.profile.domain.interactor.user.UserDetails;
import com.telrotra.profile.domain.interactor.user.UserDetails_Factory;
import com.telrotra.profile.domain.repository.UserRepository;
import com.telrotra.profile.presentation.base.BaseActivity;
import com.telrotra.profile.presentation.base.BaseActivity_MembersInjector;
import com.telrotra.profile.presentation.base.BaseFragment_MembersInjector;
import com.telrotra.profile.presentation.profile.LanguageActivity;
import com.telrotra.profile.presentation.profile.LanguageFragment;
import com.telrotra.profile.presentation.profile.LanguageFragment_MembersInjector;
import com.telrotra.profile.presentation.profile.LanguagePresenter;
import com.telrotra.profile.presentation.profile.LanguagePresenter_Factory;
import com.telrotra.profile.presentation.profile.RateDialogFragment;
import com.telrotra.profile.presentation.profile.SettingsAboutFragment;
import com.telrotra.profile.presentation.profile.SettingsActivity;
import com.telrotra.profile.presentation.profile.SettingsActivity_MembersInjector;
import com.telrotra.profile.presentation.profile.SettingsListFragment;
import com.telrotra.profile.presentation.profile.SettingsPresenter;
import com.telrotra.profile.presentation.profile.SettingsPresenter_Factory;
import com.telrotra.profile.sdk.AppData;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Kept beyond initialization because imageFetcher() and every navigator injection call the
   * module directly.
   */
  private final ModuleUtil moduleUtil;

  /**
   * Returns the Application given to the builder on every get.
   */
  private Provider<Application> applicationProvider;

  private Provider<String> provideDateFormatProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<UserPreferencesHelper> userPreferencesHelperProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Not cached, so each get makes a new interceptor; within this component it is read only by the
   * cached OkHttpClient provider.
   */
  private Provider<OkHttpLoggingInterceptor> okHttpLoggingInterceptorProvider;

  /**
   * May hold null, since withAppData is optional on the builder.
   */
  private Provider<AppData> withAppDataProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<APIService> provideApiServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  /**
   * Not cached, so UploadUserPhoto receives a newly built ImageFetcher each time its factory asks.
   */
  private Provider<ImageFetcher> provideImageFetcherProvider;

  /**
   * Reachable only through Builder.build, which has already checked that the Application is
   * present.
   */
  private DaggerMainComponent(ModuleUtil moduleUtilParam, Application applicationParam,
      AppData withAppDataParam) {
    this.moduleUtil = moduleUtilParam;

    initialize(moduleUtilParam, applicationParam, withAppDataParam);

  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Bypasses the provider and asks the module directly each time, so SettingsActivity gets an
   * ImageFetcher separate from those given to UploadUserPhoto.
   */
  private ImageFetcher imageFetcher() {
    return ModuleUtil_ProvideImageFetcherFactory.provideImageFetcher(moduleUtil, applicationProvider.get());
  }

  /**
   * Each factory captures provider fields when it is created, so a provider must be assigned
   * before anything that depends on it. For example, creating Retrofit's factory before
   * OkHttpClient's would hand it a null provider, which would fail on the first get. DoubleCheck
   * builds the value on the first get and returns that same instance afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ModuleUtil moduleUtilParam, final Application applicationParam,
      final AppData withAppDataParam) {

    // InstanceFactory.create rejects null; the builder has already checked for it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideDateFormatProvider = DoubleCheck.provider(
        ModuleUtil_ProvideDateFormatFactory.create(moduleUtilParam));
    this.provideGsonProvider = DoubleCheck.provider(ModuleUtil_ProvideGsonFactory.create(
        moduleUtilParam, provideDateFormatProvider));
    this.preferencesHelperProvider = DoubleCheck.provider(PreferencesHelper_Factory.create(
        applicationProvider, provideGsonProvider));
    this.userPreferencesHelperProvider = DoubleCheck.provider(
        UserPreferencesHelper_Factory.create(applicationProvider, provideGsonProvider));
    this.analyticsHelperProvider = DoubleCheck.provider(AnalyticsHelper_Factory.create(
        applicationProvider));
    this.okHttpLoggingInterceptorProvider = OkHttpLoggingInterceptor_Factory.create(
        userPreferencesHelperProvider);
    // createNullable accepts null, matching the builder setter, which does not check this value.
    this.withAppDataProvider = InstanceFactory.createNullable(withAppDataParam);
    this.provideOkHttpClientProvider = DoubleCheck.provider(
        ModuleUtil_ProvideOkHttpClientFactory.create(moduleUtilParam, okHttpLoggingInterceptorProvider,
            withAppDataProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(ModuleUtil_ProvideRetrofitFactory.create(
        moduleUtilParam, provideOkHttpClientProvider, provideGsonProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(ModuleUtil_ProvideApiServiceFactory.create(
        moduleUtilParam, provideRetrofitProvider));
    this.userDataRepositoryProvider = DoubleCheck.provider(
        UserDataRepository_Factory.create(provideApiServiceProvider));
    this.provideUserRepositoryProvider = DoubleCheck.provider(
        ModuleUtil_ProvideUserRepositoryFactory.create(moduleUtilParam, userDataRepositoryProvider));
    // JobExecutor and UIThread are single instances, exposed through the module as the
    // ThreadExecutor and PostExecutionThread types.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
    this.provideThreadExecutorProvider = DoubleCheck.provider(
        ModuleUtil_ProvideThreadExecutorFactory.create(moduleUtilParam, jobExecutorProvider));
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
    this.providePostExecutionThreadProvider = DoubleCheck.provider(
        ModuleUtil_ProvidePostExecutionThreadFactory.create(moduleUtilParam, uIThreadProvider));
    // Left unwrapped, so every get goes back to the module.
    this.provideImageFetcherProvider = ModuleUtil_ProvideImageFetcherFactory.create(moduleUtilParam, applicationProvider);
  }

  /**
   * Each call returns a new factory, and each create on it builds a new, independent subcomponent.
   */
  @Override
  public UserSubcomponent.Factory userComponent() {
    return new UserSubcomponentFactory();
  }

  /**
   * application must be set before build; withAppData may be skipped or set to null.
   */
  private static final class Builder implements MainComponent.Builder {
    private Application application;

    private AppData withAppData;

    @Override
    public Builder application(Application application) {
      // Fails at once with a NullPointerException rather than at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder withAppData(AppData withAppData) {
      this.withAppData = withAppData;
      return this;
    }

    @Override
    public MainComponent build() {
      // Throws IllegalStateException when application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerMainComponent(new ModuleUtil(), application, withAppData);
    }
  }

  private final class UserSubcomponentFactory implements UserSubcomponent.Factory {
    @Override
    public UserSubcomponent create() {
      return new UserSubcomponentImpl();
    }
  }

  /**
   * An inner class that reads the outer component's providers. Its presenters are cached per
   * subcomponent instance, so two subcomponents have separate LanguagePresenter and
   * SettingsPresenter objects while sharing the repository, executors and helpers.
   */
  private final class UserSubcomponentImpl implements UserSubcomponent {
    private Provider<LanguagePresenter> languagePresenterProvider;

    private Provider<UpdateUser> updateUserProvider;

    private Provider<UploadUserPhoto> uploadUserPhotoProvider;

    private Provider<UserDetails> userDetailsProvider;

    private Provider<DeleteUser> deleteUserProvider;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    private UserSubcomponentImpl() {

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Use cases are not cached, so each presenter that asks for UpdateUser gets its own
      // instance.
      this.updateUserProvider = UpdateUser_Factory.create(provideUserRepositoryProvider,
          provideThreadExecutorProvider, providePostExecutionThreadProvider);
      // One LanguagePresenter per subcomponent, shared by every LanguageFragment injected through
      // it.
      this.languagePresenterProvider = DoubleCheck.provider(
          LanguagePresenter_Factory.create(updateUserProvider));
      this.uploadUserPhotoProvider = UploadUserPhoto_Factory.create(provideUserRepositoryProvider,
              provideThreadExecutorProvider, providePostExecutionThreadProvider, provideImageFetcherProvider);
      this.userDetailsProvider = UserDetails_Factory.create(provideUserRepositoryProvider, provideThreadExecutorProvider, providePostExecutionThreadProvider);
      this.deleteUserProvider = DeleteUser_Factory.create(provideUserRepositoryProvider, provideThreadExecutorProvider, providePostExecutionThreadProvider);
      // Combines the four use-case providers with the component-wide AnalyticsHelper.
      this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(uploadUserPhotoProvider, userDetailsProvider, updateUserProvider, deleteUserProvider, analyticsHelperProvider));
    }

    @Override
    public void inject(BaseActivity mainActivity) {
      injectBaseActivity(mainActivity);
    }

    @Override
    public void inject(LanguageActivity languageActivity) {
      injectLanguageActivity(languageActivity);
    }

    @Override
    public void inject(LanguageFragment languageFragment) {
      injectLanguageFragment(languageFragment);
    }

    @Override
    public void inject(RateDialogFragment rateDialogFragment) {

    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(SettingsListFragment settingsListFragment) {
      injectSettingsListFragment(settingsListFragment);
    }

    @Override
    public void inject(SettingsAboutFragment settingsAboutFragment) {
      injectSettingsAboutFragment(settingsAboutFragment);
    }

    /**
     * The navigator is built by the module on every injection. The preference and analytics
     * helpers are the component's single cached instances.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, ModuleUtil_ProvideNavigatorFactory.provideNavigator(moduleUtil));
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectUserPreferencesHelper(instance, userPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
      return instance;
    }

    /**
     * Receives only the four members declared on BaseActivity.
     */
    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, ModuleUtil_ProvideNavigatorFactory.provideNavigator(moduleUtil));
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectUserPreferencesHelper(instance, userPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
      return instance;
    }

    /**
     * Gets a new navigator via the fragment base type, then the subcomponent's cached
     * LanguagePresenter.
     */
    private LanguageFragment injectLanguageFragment(LanguageFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, ModuleUtil_ProvideNavigatorFactory.provideNavigator(moduleUtil));
      LanguageFragment_MembersInjector.injectLanguagePresenter(instance, languagePresenterProvider.get());
      return instance;
    }

    /**
     * Base activity members first, then the cached SettingsPresenter and an ImageFetcher made
     * directly by imageFetcher().
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, ModuleUtil_ProvideNavigatorFactory.provideNavigator(moduleUtil));
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectUserPreferencesHelper(instance, userPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
      SettingsActivity_MembersInjector.injectSettingsPresenter(instance, settingsPresenterProvider.get());
      SettingsActivity_MembersInjector.injectImageFetcher(instance, imageFetcher());
      return instance;
    }

    /**
     * Settings fragments receive only a navigator.
     */
    private SettingsListFragment injectSettingsListFragment(SettingsListFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, ModuleUtil_ProvideNavigatorFactory.provideNavigator(moduleUtil));
      return instance;
    }

    private SettingsAboutFragment injectSettingsAboutFragment(SettingsAboutFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, ModuleUtil_ProvideNavigatorFactory.provideNavigator(moduleUtil));
      return instance;
    }
  }
}
