/*
 * Supplies the ThreadExecutor binding by passing a JobExecutor from its Provider to
 * ModuleUtil.provideThreadExecutor, so code asking for the interface receives whatever that module
 * method returns.
 */
package com.telrotra.login.di;

import com.telrotra.login.executor.JobExecutor;
import com.telrotra.login.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUtil_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ModuleUtil module;

  private final Provider<JobExecutor> jobExecutorProvider;

  public ModuleUtil_ProvideThreadExecutorFactory(
      ModuleUtil module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The JobExecutor is fetched on each call and no instance is kept in this factory.
    return provideThreadExecutor(module, jobExecutorProvider.get());
  }

  public static ModuleUtil_ProvideThreadExecutorFactory create(
      ModuleUtil module, Provider<JobExecutor> jobExecutorProvider) {
    return new ModuleUtil_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideThreadExecutor(
      ModuleUtil instance, JobExecutor jobExecutor) {
    // A null from the module method stops injection here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideThreadExecutor(jobExecutor));
  }
}
