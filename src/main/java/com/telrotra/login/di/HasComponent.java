package com.telrotra.login.di;

/**
 * Interface marker to identify classes that bind their components.
 */
public interface HasComponent<C> {
    /**
     * Returns the component this class binds; callers use it to inject.
     */
    C getComponent();
}
