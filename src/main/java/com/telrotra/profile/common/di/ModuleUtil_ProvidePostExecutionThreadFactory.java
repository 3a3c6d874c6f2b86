/*
 * Dagger Factory for the PostExecutionThread binding: each get() fetches a UIThread from its
 * provider and hands it to the module's providePostExecutionThread. create() wires the module and
 * provider, and the static method lets callers invoke the module directly.
 */
package com.telrotra.profile.common.di;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUtil_ProvidePostExecutionThreadFactory
    implements Factory<PostExecutionThread> {
  private final ModuleUtil module;

  private final Provider<UIThread> uiThreadProvider;

  public ModuleUtil_ProvidePostExecutionThreadFactory(ModuleUtil module,
      Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    return providePostExecutionThread(module, uiThreadProvider.get());
  }

  public static ModuleUtil_ProvidePostExecutionThreadFactory create(ModuleUtil module,
      Provider<UIThread> uiThreadProvider) {
    return new ModuleUtil_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  public static PostExecutionThread providePostExecutionThread(ModuleUtil instance,
      UIThread uiThread) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null binding fails here instead of later where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.providePostExecutionThread(uiThread));
  }
}
