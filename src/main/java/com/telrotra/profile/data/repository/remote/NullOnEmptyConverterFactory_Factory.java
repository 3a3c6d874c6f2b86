/*
 * Supplies NullOnEmptyConverterFactory objects for dependency injection: create() always returns
 * the one shared factory from the lazily loaded InstanceHolder, while get() and newInstance()
 * build a new converter factory on every call.
 */
package com.telrotra.profile.data.repository.remote;

import dagger.internal.Factory;

public final class NullOnEmptyConverterFactory_Factory implements Factory<NullOnEmptyConverterFactory> {
  @Override
  public NullOnEmptyConverterFactory get() {
    return newInstance();
  }

  public static NullOnEmptyConverterFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NullOnEmptyConverterFactory newInstance() {
    return new NullOnEmptyConverterFactory();
  }

  private static final class InstanceHolder {
    private static final NullOnEmptyConverterFactory_Factory INSTANCE = new NullOnEmptyConverterFactory_Factory();
  }
}
