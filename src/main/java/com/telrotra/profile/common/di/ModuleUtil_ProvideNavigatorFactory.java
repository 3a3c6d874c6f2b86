/*
 * Supplies a Navigator by calling ModuleUtil.provideNavigator and rejecting null with a
 * NullPointerException. The component calls the static method directly for every injection, so
 * each target gets a freshly provided navigator.
 */
package com.telrotra.profile.common.di;

import com.telrotra.profile.presentation.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleUtil_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ModuleUtil module;

  public ModuleUtil_ProvideNavigatorFactory(ModuleUtil module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }

  public static ModuleUtil_ProvideNavigatorFactory create(ModuleUtil module) {
    return new ModuleUtil_ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(ModuleUtil instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
