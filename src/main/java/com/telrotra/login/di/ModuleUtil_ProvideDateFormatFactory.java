/*
 * Supplies the date format string by calling the module on each get(), with no caching in this
 * class; a null result from the module throws instead of being returned.
 */
package com.telrotra.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleUtil_ProvideDateFormatFactory implements Factory<String> {
  private final ModuleUtil module;

  public ModuleUtil_ProvideDateFormatFactory(ModuleUtil module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDateFormat(module);
  }

  public static ModuleUtil_ProvideDateFormatFactory create(ModuleUtil module) {
    return new ModuleUtil_ProvideDateFormatFactory(module);
  }

  public static String provideDateFormat(ModuleUtil instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormat());
  }
}
