/*
 * Supplies the PostExecutionThread by resolving a UIThread from its provider and passing it to the
 * module, which returns it as the more general type. Whether the UIThread is shared depends on the
 * provider given to create(); the component passes a cached one.
 */
package com.telrotra.login.di;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUtil_ProvidePostExecutionThreadFactory
    implements Factory<PostExecutionThread> {
  private final ModuleUtil module;

  private final Provider<UIThread> uiThreadProvider;

  public ModuleUtil_ProvidePostExecutionThreadFactory(
      ModuleUtil module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    return providePostExecutionThread(module, uiThreadProvider.get());
  }

  public static ModuleUtil_ProvidePostExecutionThreadFactory create(
      ModuleUtil module, Provider<UIThread> uiThreadProvider) {
    return new ModuleUtil_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  /**
   * A null from the module method throws here, so callers never receive a null
   * PostExecutionThread.
   */
  public static PostExecutionThread providePostExecutionThread(
      ModuleUtil instance, UIThread uiThread) {
    return Preconditions.checkNotNullFromProvides(instance.providePostExecutionThread(uiThread));
  }
}
