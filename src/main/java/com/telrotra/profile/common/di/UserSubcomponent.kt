/*
 * Defines the per-activity child graph that fills injected fields of the listed activities and
 * fragments. Callers get a Factory from MainComponent.userComponent(), call create(), and pass the
 * screen to the matching inject overload. Dependencies resolve from this scope first, then from
 * the parent's singletons.
 */
package com.telrotra.profile.common.di

import com.telrotra.profile.common.di.scopes.PerActivity
import com.telrotra.profile.presentation.base.BaseActivity
import com.telrotra.profile.presentation.profile.LanguageActivity
import com.telrotra.profile.presentation.profile.LanguageFragment
import com.telrotra.profile.presentation.profile.RateDialogFragment
import com.telrotra.profile.presentation.profile.SettingsAboutFragment
import com.telrotra.profile.presentation.profile.SettingsActivity
import com.telrotra.profile.presentation.profile.SettingsListFragment
import dagger.Subcomponent

@Subcomponent
@PerActivity
interface UserSubcomponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): UserSubcomponent
    }

    /**
     * The overload is chosen by static type, so a subclass passed as BaseActivity gets only
     * BaseActivity's fields injected.
     */
    fun inject(activity: BaseActivity)

    fun inject(activity: LanguageActivity)

    fun inject(fragment: LanguageFragment)

    fun inject(fragment: RateDialogFragment)

    fun inject(fragment: SettingsAboutFragment)

    fun inject(activity: SettingsActivity)

    fun inject(fragment: SettingsListFragment)
}
