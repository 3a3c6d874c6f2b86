/*
 * Dagger factory for PasswordPresenter. create returns one shared factory, and get builds a new
 * presenter on every call.
 */
package com.telrotra.login;

import dagger.internal.Factory;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  @Override
  public PasswordPresenter get() {
    return newInstance();
  }

  public static PasswordPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordPresenter newInstance() {
    return new PasswordPresenter();
  }

  private static final class InstanceHolder {
    private static final PasswordPresenter_Factory INSTANCE = new PasswordPresenter_Factory();
  }
}
