/*
 * Builds and holds the object graph for the login flow. The builder collects an Application, a
 * LoginSetup and an Interceptor, rejects any that is missing, and passes them with a new
 * ModuleUtil to the constructor. The constructor wires every provider in dependency order.
 * Providers wrapped in DoubleCheck create one object on their first get() and return it
 * afterwards, so each component shares a single Gson, OkHttpClient, Retrofit, APIService,
 * repository and executor pair. Each subcomponent from coreComponent() reads these parent
 * providers directly and keeps its own cached presenters, which it injects into activities and
 * fragments on request.
 */
package com.telrotra.login.di;

import android.app.Application;

import com.google.gson.Gson;
import com.telrotra.login.BaseActivity_MembersInjector;
import com.telrotra.login.CheckUser;
import com.telrotra.login.CheckUser_Factory;
import com.telrotra.login.CountryCodeActivity;
import com.telrotra.login.CountryCodeFragment;
import com.telrotra.login.CountryCodeFragment_MembersInjector;
import com.telrotra.login.CreatePresenter;
import com.telrotra.login.CreatePresenter_Factory;
import com.telrotra.login.CreateUser;
import com.telrotra.login.CreateUser_Factory;
import com.telrotra.login.EmailPresenter;
import com.telrotra.login.EmailPresenter_Factory;
import com.telrotra.login.LoginPresenter;
import com.telrotra.login.LoginPresenter_Factory;
import com.telrotra.login.LoginUser;
import com.telrotra.login.LoginUserWithFirebaseAuth;
import com.telrotra.login.LoginUserWithFirebaseAuth_Factory;
import com.telrotra.login.LoginUser_Factory;
import com.telrotra.login.NullOnEmptyConverterFactory_Factory;
import com.telrotra.login.PasswordPresenter;
import com.telrotra.login.PasswordPresenter_Factory;
import com.telrotra.login.PreferencesHelper;
import com.telrotra.login.PreferencesHelper_Factory;
import com.telrotra.login.RegisterActivity;
import com.telrotra.login.ResendPhoneCode;
import com.telrotra.login.ResendPhoneCode_Factory;
import com.telrotra.login.ResendPhoneNumber;
import com.telrotra.login.ResendPhoneNumber_Factory;
import com.telrotra.login.ResetPassword;
import com.telrotra.login.ResetPassword_Factory;
import com.telrotra.login.ResetPresenter;
import com.telrotra.login.ResetPresenter_Factory;
import com.telrotra.login.SignUpFragment;
import com.telrotra.login.SignUpFragment_MembersInjector;
import com.telrotra.login.SocialAccountHelper;
import com.telrotra.login.SocialAccountHelper_Factory;
import com.telrotra.login.SocialRegisterFragment;
import com.telrotra.login.SocialRegisterFragment_MembersInjector;
import com.telrotra.login.SocialSignUpPresenter;
import com.telrotra.login.SocialSignUpPresenter_Factory;
import com.telrotra.login.UserDataRepository;
import com.telrotra.login.UserDataRepository_Factory;
import com.telrotra.login.UserPreferencesHelper;
import com.telrotra.login.UserPreferencesHelper_Factory;
import com.telrotra.login.UserRepository;
import com.telrotra.login.VerifyPhone;
import com.telrotra.login.VerifyPhoneNumber;
import com.telrotra.login.VerifyPhoneNumber_Factory;
import com.telrotra.login.VerifyPhone_Factory;
import com.telrotra.login.VerifyPresenter;
import com.telrotra.login.VerifyPresenter_Factory;
import com.telrotra.login.VerifyRegistrationFragment;
import com.telrotra.login.VerifyRegistrationFragment_MembersInjector;
import com.telrotra.login.WelcomeRegisterFragment;
import com.telrotra.login.WelcomeRegisterFragment_MembersInjector;
import com.telrotra.login.executor.JobExecutor;
import com.telrotra.login.executor.JobExecutor_Factory;
import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;
import com.telrotra.login.executor.UIThread;
import com.telrotra.login.executor.UIThread_Factory;
import com.telrotra.login.logging.OkHttpLoggingInterceptor;
import com.telrotra.login.logging.OkHttpLoggingInterceptor_Factory;
import com.telrotra.login.network.APIService;
import com.telrotra.login.sdk.LoginSetup;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances come only from builder(), because the constructor is private; all provider fields are
 * filled by initialize() before the constructor returns.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<Application> applicationProvider;

  private Provider<String> provideDateFormatProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<UserPreferencesHelper> userPreferencesHelperProvider;

  private Provider<OkHttpLoggingInterceptor> okHttpLoggingInterceptorProvider;

  private Provider<Interceptor> withInterceptorProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<LoginSetup> withSetupProvider;

  private Provider<APIService> provideApiServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  /**
   * The setup object is also kept as a plain field, because the activity and fragment injectors
   * read it directly instead of going through withSetupProvider.
   */
  private final LoginSetup withSetup;

  /**
   * This self reference is handed to each CoreSubcomponentFactory so that subcomponents can reach
   * the parent's provider fields.
   */
  private final DaggerMainComponent mainComponent = this;

  /**
   * The module is kept because the navigator is not cached; each fragment injection calls into
   * this module again.
   */
  private final ModuleUtil moduleUtil;

  private DaggerMainComponent(ModuleUtil moduleUtilParam,
      Application applicationParam,
      LoginSetup withSetupParam,
      Interceptor withInterceptorParam) {
    this.withSetup = withSetupParam;
    this.moduleUtil = moduleUtilParam;
    initialize(moduleUtilParam, applicationParam, withSetupParam, withInterceptorParam);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final ModuleUtil moduleUtilParam,
      final Application applicationParam,
      final LoginSetup withSetupParam,
      final Interceptor withInterceptorParam) {
    // InstanceFactory lets the ready-made Application stand where a Provider is expected, and
    // returns that same object on every get().
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The order of these assignments matters. Each create() call captures the provider objects it
    // is given, so a provider must be assigned before any line that passes it on. If Gson's
    // factory ran first, it would capture a null date-format provider and fail on get().
    this.provideDateFormatProvider =
        DoubleCheck.provider(ModuleUtil_ProvideDateFormatFactory.create(moduleUtilParam));
    this.providesGsonProvider =
        DoubleCheck.provider(
            ModuleUtil_ProvidesGsonFactory.create(moduleUtilParam, provideDateFormatProvider));
    // Both preference helpers are cached and built from the same Application and the same cached
    // Gson, so they serialise with one shared date format.
    this.preferencesHelperProvider =
        DoubleCheck.provider(
            PreferencesHelper_Factory.create(applicationProvider, providesGsonProvider));
    this.userPreferencesHelperProvider =
        DoubleCheck.provider(
            UserPreferencesHelper_Factory.create(applicationProvider, providesGsonProvider));
    // This provider is not cached, so each get() builds a new interceptor. In this component only
    // the client factory below asks for one, and the client itself is cached.
    this.okHttpLoggingInterceptorProvider =
        OkHttpLoggingInterceptor_Factory.create(userPreferencesHelperProvider);
    this.withInterceptorProvider = InstanceFactory.create(withInterceptorParam);
    // The client combines the logging interceptor with the caller's interceptor from the builder.
    // Nothing is built here; construction waits for the first get() down the Retrofit chain.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            ModuleUtil_ProvidesOkHttpClientFactory.create(
                moduleUtilParam, okHttpLoggingInterceptorProvider, withInterceptorProvider));
    this.withSetupProvider = InstanceFactory.create(withSetupParam);
    // The converter factory provider is not cached, but it is only read when the cached Retrofit
    // is first built. As a result each component ends up with one Retrofit bound to one client,
    // one Gson and the caller's LoginSetup.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ModuleUtil_ProvideRetrofitFactory.create(
                moduleUtilParam,
                providesOkHttpClientProvider,
                providesGsonProvider,
                NullOnEmptyConverterFactory_Factory.create(),
                withSetupProvider));
    // The API service is assigned after Retrofit, although its field is declared earlier, because
    // its factory must capture an already assigned Retrofit provider.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ModuleUtil_ProvideApiServiceFactory.create(moduleUtilParam, provideRetrofitProvider));
    // The concrete repository is cached here, and the module then exposes it as UserRepository,
    // which is the type that the use cases in the subcomponent request.
    this.userDataRepositoryProvider =
        DoubleCheck.provider(UserDataRepository_Factory.create(provideApiServiceProvider));
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            ModuleUtil_ProvideUserRepositoryFactory.create(
                moduleUtilParam, userDataRepositoryProvider));
    // The job executor and the UI thread are each cached, so every use case in every subcomponent
    // shares the same background executor and the same post-execution thread.
    this.jobExecutorProvider =
        DoubleCheck.provider(JobExecutor_Factory.create());
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ModuleUtil_ProvideThreadExecutorFactory.create(moduleUtilParam, jobExecutorProvider));
    this.uIThreadProvider =
        DoubleCheck.provider(UIThread_Factory.create());
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ModuleUtil_ProvidePostExecutionThreadFactory.create(moduleUtilParam, uIThreadProvider));
  }

  @Override
  public CoreSubcomponent.Factory coreComponent() {
    // Each call returns a new factory, and each create() on that factory returns a new
    // subcomponent with its own presenter caches.
    return new CoreSubcomponentFactory(mainComponent);
  }

  /**
   * Each setter stores its argument and returns the builder so that calls can be chained; build()
   * may be called only after all three setters.
   */
  private static final class Builder implements MainComponent.Builder {
    private Application application;

    private LoginSetup withSetup;

    private Interceptor withInterceptor;

    @Override
    public Builder application(Application applicationParam) {
      // A null argument is rejected right here at the setter, instead of failing later when the
      // graph is used.
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public Builder withSetup(LoginSetup withSetupParam) {
      this.withSetup = Preconditions.checkNotNull(withSetupParam);
      return this;
    }

    @Override
    public Builder withInterceptor(Interceptor withInterceptorParam) {
      this.withInterceptor = Preconditions.checkNotNull(withInterceptorParam);
      return this;
    }

    @Override
    public MainComponent build() {
      // These checks make build() throw an IllegalStateException if any of the three setters was
      // never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(withSetup, LoginSetup.class);
      Preconditions.checkBuilderRequirement(withInterceptor, Interceptor.class);
      // A new ModuleUtil is created for each build, so two components never share a module
      // instance.
      return new DaggerMainComponent(new ModuleUtil(), application, withSetup, withInterceptor);
    }
  }

  private static final class CoreSubcomponentFactory implements CoreSubcomponent.Factory {
    private final DaggerMainComponent mainComponent;

    private CoreSubcomponentFactory(DaggerMainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public CoreSubcomponent create() {
      return new CoreSubcomponentImpl(mainComponent);
    }
  }

  /**
   * The subcomponent adds use cases and presenters on top of the parent's cached network,
   * preference and executor objects, which it reads straight from the parent's fields.
   */
  private static final class CoreSubcomponentImpl implements CoreSubcomponent {
    private Provider<VerifyPhone> verifyPhoneProvider;

    private Provider<ResendPhoneCode> resendPhoneCodeProvider;

    private Provider<VerifyPresenter> verifyPresenterProvider;

    private Provider<CreateUser> createUserProvider;

    private Provider<LoginUser> loginUserProvider;

    private Provider<VerifyPhoneNumber> verifyPhoneNumberProvider;

    private Provider<ResendPhoneNumber> resendPhoneNumberProvider;

    private Provider<LoginUserWithFirebaseAuth> loginUserWithFirebaseAuthProvider;

    private Provider<CreatePresenter> createPresenterProvider;

    private Provider<CheckUser> checkUserProvider;

    private Provider<SocialSignUpPresenter> socialSignUpPresenterProvider;

    private Provider<SocialAccountHelper> socialAccountHelperProvider;

    private Provider<PasswordPresenter> passwordPresenterProvider;

    private Provider<ResetPassword> resetPasswordProvider;

    private Provider<ResetPresenter> resetPresenterProvider;

    private Provider<EmailPresenter> emailPresenterProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private final DaggerMainComponent mainComponent;

    private final CoreSubcomponentImpl coreSubcomponentImpl = this;

    private CoreSubcomponentImpl(DaggerMainComponent mainComponent) {
      this.mainComponent = mainComponent;
      initialize();
    }

    private void initialize() {
      // Use case providers are not cached. For example, the create, social sign-up and login
      // presenters each receive their own LoginUser instance, although all three draw on the same
      // parent repository and executors.
      this.verifyPhoneProvider =
          VerifyPhone_Factory.create(
              mainComponent.provideUserRepositoryProvider,
              mainComponent.provideThreadExecutorProvider,
              mainComponent.providePostExecutionThreadProvider);
      this.resendPhoneCodeProvider =
          ResendPhoneCode_Factory.create(
              mainComponent.provideUserRepositoryProvider,
              mainComponent.provideThreadExecutorProvider,
              mainComponent.providePostExecutionThreadProvider);
      // Each presenter is cached per subcomponent. Its use cases are therefore requested only
      // once, when the presenter is first built.
      this.verifyPresenterProvider =
          DoubleCheck.provider(
              VerifyPresenter_Factory.create(
                  verifyPhoneProvider,
                  resendPhoneCodeProvider,
                  mainComponent.userPreferencesHelperProvider));
      this.createUserProvider =
          CreateUser_Factory.create(
              mainComponent.provideUserRepositoryProvider,
              mainComponent.provideThreadExecutorProvider,
              mainComponent.providePostExecutionThreadProvider);
      this.loginUserProvider =
          LoginUser_Factory.create(
              mainComponent.provideUserRepositoryProvider,
              mainComponent.provideThreadExecutorProvider,
              mainComponent.providePostExecutionThreadProvider);
      this.verifyPhoneNumberProvider =
          VerifyPhoneNumber_Factory.create(
              mainComponent.provideUserRepositoryProvider,
              mainComponent.provideThreadExecutorProvider,
              mainComponent.providePostExecutionThreadProvider);
      this.resendPhoneNumberProvider =
          ResendPhoneNumber_Factory.create(
              mainComponent.provideUserRepositoryProvider,
              mainComponent.provideThreadExecutorProvider,
              mainComponent.providePostExecutionThreadProvider);
      this.loginUserWithFirebaseAuthProvider =
          LoginUserWithFirebaseAuth_Factory.create(
              mainComponent.provideUserRepositoryProvider,
              mainComponent.userPreferencesHelperProvider,
              mainComponent.provideThreadExecutorProvider,
              mainComponent.providePostExecutionThreadProvider);
      // The create presenter takes five different use cases plus the shared user preferences, and
      // all of them are resolved on its first get().
      this.createPresenterProvider =
          DoubleCheck.provider(
              CreatePresenter_Factory.create(
                  createUserProvider,
                  loginUserProvider,
                  verifyPhoneNumberProvider,
                  resendPhoneNumberProvider,
                  loginUserWithFirebaseAuthProvider,
                  mainComponent.userPreferencesHelperProvider));
      this.checkUserProvider =
          CheckUser_Factory.create(
              mainComponent.provideUserRepositoryProvider,
              mainComponent.provideThreadExecutorProvider,
              mainComponent.providePostExecutionThreadProvider);
      this.socialSignUpPresenterProvider =
          DoubleCheck.provider(
              SocialSignUpPresenter_Factory.create(
                  checkUserProvider,
                  loginUserProvider,
                  mainComponent.userPreferencesHelperProvider));
      // The social account helper depends only on the Application and is cached per subcomponent.
      this.socialAccountHelperProvider =
          DoubleCheck.provider(
              SocialAccountHelper_Factory.create(mainComponent.applicationProvider));
      // The password presenter has no dependencies, yet it is still cached, so every fragment
      // injected by this subcomponent gets the same instance.
      this.passwordPresenterProvider =
          DoubleCheck.provider(
              PasswordPresenter_Factory.create());
      this.resetPasswordProvider =
          ResetPassword_Factory.create(
              mainComponent.provideUserRepositoryProvider,
              mainComponent.provideThreadExecutorProvider,
              mainComponent.providePostExecutionThreadProvider);
      this.resetPresenterProvider =
          DoubleCheck.provider(
              ResetPresenter_Factory.create(resetPasswordProvider));
      this.emailPresenterProvider =
          DoubleCheck.provider(
              EmailPresenter_Factory.create(
                  checkUserProvider,
                  mainComponent.userPreferencesHelperProvider));
      this.loginPresenterProvider =
          DoubleCheck.provider(
              LoginPresenter_Factory.create(
                  loginUserProvider,
                  mainComponent.userPreferencesHelperProvider));
    }

    /**
     * Each public inject overload hands the target to a private helper that sets its fields and
     * returns the same instance.
     */
    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    @Override
    public void inject(CountryCodeActivity activity) {
      injectCountryCodeActivity(activity);
    }

    @Override
    public void inject(VerifyRegistrationFragment fragment) {
      injectVerifyRegistrationFragment(fragment);
    }

    @Override
    public void inject(SocialRegisterFragment fragment) {
      injectSocialRegisterFragment(fragment);
    }

    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    @Override
    public void inject(WelcomeRegisterFragment fragment) {
      injectWelcomeRegisterFragment(fragment);
    }

    @Override
    public void inject(CountryCodeFragment fragment) {
      injectCountryCodeFragment(fragment);
    }

    /**
     * Both activities receive the same three base-activity fields. The two helpers come from the
     * parent's cached providers, and the setup object is passed as is.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      BaseActivity_MembersInjector.injectPreferencesHelper(
          instance, mainComponent.preferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectUserPreferencesHelper(
          instance, mainComponent.userPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectLoginSetup(instance, mainComponent.withSetup);
      return instance;
    }

    private CountryCodeActivity injectCountryCodeActivity(CountryCodeActivity instance) {
      BaseActivity_MembersInjector.injectPreferencesHelper(
          instance, mainComponent.preferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectUserPreferencesHelper(
          instance, mainComponent.userPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectLoginSetup(instance, mainComponent.withSetup);
      return instance;
    }

    private VerifyRegistrationFragment injectVerifyRegistrationFragment(
        VerifyRegistrationFragment instance) {
      // The navigator bypasses any provider cache: each injection calls the module's navigator
      // method through the static factory method.
      VerifyRegistrationFragment_MembersInjector.injectNavigator(
          instance, ModuleUtil_ProvideNavigatorFactory.provideNavigator(mainComponent.moduleUtil));
      VerifyRegistrationFragment_MembersInjector.injectVerifyPresenter(
          instance, verifyPresenterProvider.get());
      VerifyRegistrationFragment_MembersInjector.injectCreatePresenter(
          instance, createPresenterProvider.get());
      return instance;
    }

    private SocialRegisterFragment injectSocialRegisterFragment(SocialRegisterFragment instance) {
      SocialRegisterFragment_MembersInjector.injectPresenter(
          instance, socialSignUpPresenterProvider.get());
      SocialRegisterFragment_MembersInjector.injectSocialAccountHelper(
          instance, socialAccountHelperProvider.get());
      SocialRegisterFragment_MembersInjector.injectLoginSetup(instance, mainComponent.withSetup);
      return instance;
    }

    /**
     * The four presenters come from this subcomponent's caches. Two SignUpFragments injected by
     * the same subcomponent therefore share all four, while fragments from another subcomponent
     * get different ones.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectPasswordPresenter(
          instance, passwordPresenterProvider.get());
      SignUpFragment_MembersInjector.injectResetPresenter(
          instance, resetPresenterProvider.get());
      SignUpFragment_MembersInjector.injectEmailPresenter(
          instance, emailPresenterProvider.get());
      SignUpFragment_MembersInjector.injectLoginPresenter(
          instance, loginPresenterProvider.get());
      return instance;
    }

    private WelcomeRegisterFragment injectWelcomeRegisterFragment(
        WelcomeRegisterFragment instance) {
      // This fragment needs only the LoginSetup, and receives it directly from the parent.
      WelcomeRegisterFragment_MembersInjector.injectLoginSetup(instance, mainComponent.withSetup);
      return instance;
    }

    private CountryCodeFragment injectCountryCodeFragment(CountryCodeFragment instance) {
      CountryCodeFragment_MembersInjector.injectLoginSetup(instance, mainComponent.withSetup);
      return instance;
    }
  }
}
