/*
 * Supplies a Navigator by calling the module's provideNavigator method. The component calls the
 * static provideNavigator directly for every fragment injection, and a null result throws instead
 * of being returned.
 */
package com.telrotra.login.di;

import com.telrotra.login.Navigator;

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
