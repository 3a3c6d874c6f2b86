package com.telrotra.login;

import androidx.annotation.AnimRes;

/**
 * Options of a FragNavController transaction: the animations of the fragments that enter and exit,
 * on a push and on the pop that undoes it (none by default).
 */
public class FragNavTransactionOptions {

    @AnimRes final int enterAnimation;
    @AnimRes final int exitAnimation;
    @AnimRes final int popEnterAnimation;
    @AnimRes final int popExitAnimation;

    private FragNavTransactionOptions(Builder builder) {
        enterAnimation = builder.enterAnimation;
        exitAnimation = builder.exitAnimation;
        popEnterAnimation = builder.popEnterAnimation;
        popExitAnimation = builder.popExitAnimation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int enterAnimation;
        private int exitAnimation;
        private int popEnterAnimation;
        private int popExitAnimation;

        private Builder() {
        }

        public Builder customAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
            enterAnimation = enter;
            exitAnimation = exit;
            popEnterAnimation = popEnter;
            popExitAnimation = popExit;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
