/*
 * Dagger Factory that binds the domain UserRepository interface to the data-layer
 * UserDataRepository: each get() asks the provider for a UserDataRepository and passes it through
 * the module's provideUserRepository. Whether that repository is shared or rebuilt on each call
 * depends on the provider handed to create(), not on this class.
 */
package com.telrotra.profile.common.di;

import com.telrotra.profile.data.repository.UserDataRepository;
import com.telrotra.profile.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUtil_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ModuleUtil module;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public ModuleUtil_ProvideUserRepositoryFactory(ModuleUtil module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, userDataRepositoryProvider.get());
  }

  public static ModuleUtil_ProvideUserRepositoryFactory create(ModuleUtil module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new ModuleUtil_ProvideUserRepositoryFactory(module, userDataRepositoryProvider);
  }

  public static UserRepository provideUserRepository(ModuleUtil instance,
      UserDataRepository userDataRepository) {
    // A null return from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(userDataRepository));
  }
}
