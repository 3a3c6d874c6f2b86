/*
 * Produces the Gson instance by passing a date-format String, taken from its Provider, to
 * ModuleUtil.providesGson and null-checking the result.
 */
package com.telrotra.login.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUtil_ProvidesGsonFactory implements Factory<Gson> {
  private final ModuleUtil module;

  private final Provider<String> dateFormatProvider;

  public ModuleUtil_ProvidesGsonFactory(
      ModuleUtil module,
      Provider<String> dateFormatProvider) {
    this.module = module;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public Gson get() {
    // The String is resolved on each call, so whichever String binding feeds this Provider decides
    // the date pattern of every Gson built.
    return providesGson(module, dateFormatProvider.get());
  }

  public static ModuleUtil_ProvidesGsonFactory create(
      ModuleUtil module,
      Provider<String> dateFormatProvider) {
    return new ModuleUtil_ProvidesGsonFactory(module, dateFormatProvider);
  }

  public static Gson providesGson(ModuleUtil instance, String dateFormat) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson(dateFormat));
  }
}
