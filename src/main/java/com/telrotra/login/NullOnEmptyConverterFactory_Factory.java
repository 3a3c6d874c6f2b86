/*
 * Dagger factory for NullOnEmptyConverterFactory. create hands out one shared factory held in a
 * lazy holder, while get builds a new converter factory on each call.
 */
package com.telrotra.login;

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
