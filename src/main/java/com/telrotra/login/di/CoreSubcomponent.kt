/*
 * Defines the activity-scoped child graph that fills the injected fields of the login activities
 * and fragments. A caller gets its factory from MainComponent and creates an instance from it.
 * Objects marked PerActivity then exist once per created instance.
 */
package com.telrotra.login.di

import com.telrotra.login.CountryCodeActivity
import com.telrotra.login.CountryCodeFragment
import com.telrotra.login.PerActivity
import com.telrotra.login.RegisterActivity
import com.telrotra.login.SignUpFragment
import com.telrotra.login.SocialRegisterFragment
import com.telrotra.login.VerifyRegistrationFragment
import com.telrotra.login.WelcomeRegisterFragment

import dagger.Subcomponent

@PerActivity
@Subcomponent
interface CoreSubcomponent {
    fun inject(activity: CountryCodeActivity)
    fun inject(fragment: CountryCodeFragment)
    fun inject(activity: RegisterActivity)
    fun inject(fragment: SignUpFragment)
    fun inject(fragment: SocialRegisterFragment)
    fun inject(fragment: VerifyRegistrationFragment)
    fun inject(fragment: WelcomeRegisterFragment)

    /**
     * Binds no instances, so the child graph resolves its dependencies through MainComponent's
     * bindings.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): CoreSubcomponent
    }
}
