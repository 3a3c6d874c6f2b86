/*
 * Dagger subcomponent in the PerActivity scope; its Factory creates an instance whose inject
 * method populates a FragmentActivity.
 */
package com.telrotra.profile.common.di.subcomponents;

import androidx.fragment.app.FragmentActivity;

import com.telrotra.profile.common.di.scopes.PerActivity;

import dagger.Subcomponent;

@Subcomponent
@PerActivity
public interface BaseSubcomponent {
    @Subcomponent.Factory
    interface Factory {
        BaseSubcomponent create();
    }

    void inject(FragmentActivity fragmentActivity);
}
