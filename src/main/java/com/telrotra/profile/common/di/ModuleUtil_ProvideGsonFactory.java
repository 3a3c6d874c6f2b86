/*
 * Supplies Gson by reading the date format from its provider and passing it to
 * ModuleUtil.provideGson. A null Gson throws a NullPointerException.
 */
package com.telrotra.profile.common.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUtil_ProvideGsonFactory implements Factory<Gson> {
  private final ModuleUtil module;

  private final Provider<String> dateFormatProvider;

  public ModuleUtil_ProvideGsonFactory(ModuleUtil module, Provider<String> dateFormatProvider) {
    this.module = module;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public Gson get() {
    // Reads the date format on every get, so without the component's DoubleCheck wrapper each call
    // would build a new Gson.
    return provideGson(module, dateFormatProvider.get());
  }

  public static ModuleUtil_ProvideGsonFactory create(ModuleUtil module,
      Provider<String> dateFormatProvider) {
    return new ModuleUtil_ProvideGsonFactory(module, dateFormatProvider);
  }

  public static Gson provideGson(ModuleUtil instance, String dateFormat) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(dateFormat));
  }
}
