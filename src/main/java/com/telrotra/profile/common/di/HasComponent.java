package com.telrotra.profile.common.di;

/**
 * Implemented by classes that expose a component.
 */

public interface HasComponent<C> {
  /**
   * Returns the component held by the implementer, typed as C.
   */
  C getComponent();
}
