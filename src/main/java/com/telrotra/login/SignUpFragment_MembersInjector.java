/*
 * Sets the fragment's four presenter fields from Dagger providers. injectMembers calls get once on
 * each provider and writes the result straight into the matching package-visible field of the
 * fragment. Each static inject method does the same for a single field and can be called alone.
 * create is a static factory that builds the same object as the constructor.
 */
package com.telrotra.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
    /**
     * Providers are held instead of instances, so each injection asks the provider for a value,
     * and the provider decides whether that value is new or shared.
     */
    private final Provider<PasswordPresenter> passwordPresenterProvider;
    private final Provider<ResetPresenter> resetPresenterProvider;
    private final Provider<EmailPresenter> emailPresenterProvider;
    private final Provider<LoginPresenter> loginPresenterProvider;

    public SignUpFragment_MembersInjector(Provider<PasswordPresenter> passwordPresenterProvider,
        Provider<ResetPresenter> resetPresenterProvider,
        Provider<EmailPresenter> emailPresenterProvider,
        Provider<LoginPresenter> loginPresenterProvider) {
        this.passwordPresenterProvider = passwordPresenterProvider;
        this.resetPresenterProvider = resetPresenterProvider;
        this.emailPresenterProvider = emailPresenterProvider;
        this.loginPresenterProvider = loginPresenterProvider;
    }

    public static MembersInjector<SignUpFragment> create(
        Provider<PasswordPresenter> passwordPresenterProvider,
        Provider<ResetPresenter> resetPresenterProvider,
        Provider<EmailPresenter> emailPresenterProvider,
        Provider<LoginPresenter> loginPresenterProvider) {
        return new SignUpFragment_MembersInjector(passwordPresenterProvider, resetPresenterProvider,
            emailPresenterProvider, loginPresenterProvider);
    }

    @Override
    public void injectMembers(SignUpFragment instance) {
        // The order of these writes has no effect, because each one sets a different field and no
        // presenter is used here.
        injectPasswordPresenter(instance, passwordPresenterProvider.get());
        injectResetPresenter(instance, resetPresenterProvider.get());
        injectEmailPresenter(instance, emailPresenterProvider.get());
        injectLoginPresenter(instance, loginPresenterProvider.get());
    }

    public static void injectPasswordPresenter(SignUpFragment instance,
        PasswordPresenter passwordPresenter) {
        instance.passwordPresenter = passwordPresenter;
    }

    public static void injectResetPresenter(SignUpFragment instance,
        ResetPresenter resetPresenter) {
        instance.resetPresenter = resetPresenter;
    }

    public static void injectEmailPresenter(SignUpFragment instance,
        EmailPresenter emailPresenter) {
        instance.emailPresenter = emailPresenter;
    }

    public static void injectLoginPresenter(SignUpFragment instance,
        LoginPresenter loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }
}
