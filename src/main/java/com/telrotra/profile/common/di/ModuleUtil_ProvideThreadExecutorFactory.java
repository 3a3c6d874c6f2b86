/*
 * Dagger Factory for the ThreadExecutor binding: on each get() it obtains a JobExecutor from its
 * provider and lets the module's provideThreadExecutor expose it as the ThreadExecutor interface,
 * so consumers depend only on the interface.
 */
package com.telrotra.profile.common.di;

import com.telrotra.profile.common.executor.JobExecutor;
import com.telrotra.profile.common.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUtil_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ModuleUtil module;

  private final Provider<JobExecutor> jobExecutorProvider;

  public ModuleUtil_ProvideThreadExecutorFactory(ModuleUtil module,
      Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideThreadExecutor(module, jobExecutorProvider.get());
  }

  public static ModuleUtil_ProvideThreadExecutorFactory create(ModuleUtil module,
      Provider<JobExecutor> jobExecutorProvider) {
    return new ModuleUtil_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideThreadExecutor(ModuleUtil instance,
      JobExecutor jobExecutor) {
    // Fails with NullPointerException if the module returns null, so a missing executor surfaces
    // when it is provided.
    return Preconditions.checkNotNullFromProvides(instance.provideThreadExecutor(jobExecutor));
  }
}
