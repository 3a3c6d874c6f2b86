/*
 * Binds the UserRepository interface by asking its Provider for a UserDataRepository and passing
 * it through ModuleUtil.provideUserRepository, with a null check on the result. create() and the
 * constructor do the same thing. The static provideUserRepository lets callers skip the Provider
 * when they already have a repository.
 */
package com.telrotra.login.di;

import com.telrotra.login.UserDataRepository;
import com.telrotra.login.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUtil_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ModuleUtil module;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public ModuleUtil_ProvideUserRepositoryFactory(
      ModuleUtil module, Provider<UserDataRepository> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, userDataRepositoryProvider.get());
  }

  public static ModuleUtil_ProvideUserRepositoryFactory create(
      ModuleUtil module, Provider<UserDataRepository> userDataRepositoryProvider) {
    return new ModuleUtil_ProvideUserRepositoryFactory(module, userDataRepositoryProvider);
  }

  public static UserRepository provideUserRepository(
      ModuleUtil instance, UserDataRepository userDataRepository) {
    // A null from the module raises NullPointerException, so this method never returns a null
    // repository.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserRepository(userDataRepository));
  }
}
