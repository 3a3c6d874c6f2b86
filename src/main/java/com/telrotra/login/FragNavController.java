/*
 * Keeps a deque that mirrors the fragments shown in one container, alongside the FragmentManager's
 * own back stack. The Builder gathers the manager, container, root source, listener and default
 * options. The private constructor then either adopts the fragment already in the container after
 * a restore or adds the root. Pushes replace or add over the current fragment with a back-stack
 * entry, pops undo one entry, and the listener hears each change.
 */
package com.telrotra.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A stack of fragments in one container: the root fragment at the bottom, pushed fragments above.
 */
public class FragNavController {

    private final FragmentManager fragmentManager;
    private final int containerId;
    /**
     * The top is the current fragment and the bottom is the root, and after a restore it holds
     * only the fragment found in the container.
     */
    private final Deque<Fragment> stack = new ArrayDeque<>();
    private final TransactionListener transactionListener;
    private final FragNavTransactionOptions defaultTransactionOptions;

    private FragNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        transactionListener = builder.transactionListener;
        defaultTransactionOptions = builder.defaultTransactionOptions;
        // After recreation the FragmentManager has already restored the container's fragment, so
        // it becomes the only deque entry instead of a second root being added.
        if (builder.savedInstanceState != null && fragmentManager.findFragmentById(containerId) != null) {
            stack.push(fragmentManager.findFragmentById(containerId));
            return;
        }
        // An explicit root fragment wins. Otherwise the listener is asked for index 0, and with
        // neither set that call throws a NullPointerException.
        Fragment root = builder.rootFragment != null ? builder.rootFragment : builder.rootFragmentListener.getRootFragment(0);
        fragmentManager.beginTransaction().add(containerId, root).commit();
        stack.push(root);
        if (transactionListener != null) transactionListener.onTabTransaction(root, 0);
    }

    public static Builder newBuilder(@Nullable Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, null);
    }

    /**
     * Without options of its own, the push takes the controller's default options.
     */
    public void pushFragment(Fragment fragment, @Nullable FragNavTransactionOptions transactionOptions) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FragNavTransactionOptions options = transactionOptions != null ? transactionOptions : defaultTransactionOptions;
        if (options != null) {
            transaction.setCustomAnimations(options.enterAnimation, options.exitAnimation, options.popEnterAnimation, options.popExitAnimation);
        }
        // The back-stack entry lets popFragment and system back undo this replace, playing the pop
        // animations.
        transaction.replace(containerId, fragment).addToBackStack(null).commit();
        stack.push(fragment);
        if (transactionListener != null) transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
    }

    /**
     * Adds the fragment over the current one, which stays underneath.
     */
    public void addFragment(Fragment fragment, int tab) {
        // No transaction options or animations are applied here, unlike pushFragment.
        fragmentManager.beginTransaction().add(containerId, fragment).addToBackStack(null).commit();
        stack.push(fragment);
        if (transactionListener != null) transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
    }

    public void popFragment() {
        if (isRootFragment()) return;
        // popBackStack is asynchronous, so the deque is popped at once so that getCurrentFrag
        // returns the lower fragment straight away.
        if (stack.size() > 1) {
            fragmentManager.popBackStack();
            stack.pop();
        } else {
            // This is one tracked fragment with back-stack entries left, as after a restore. The
            // pop runs immediately so the revealed fragment can be read from the container and
            // stored as the only entry. If nothing was popped, no listener is told.
            if (!fragmentManager.popBackStackImmediate()) return;
            stack.pop();
            stack.push(fragmentManager.findFragmentById(containerId));
        }
        if (transactionListener != null) transactionListener.onFragmentTransaction(getCurrentFrag(), TransactionType.POP);
    }

    /**
     * Shows the dialog over the stack, which it does not join.
     */
    public void showDialogFragment(DialogFragment dialogFragment) {
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
    }

    public boolean isRootFragment() {
        // Both checks are needed, since after a restore the deque has one entry while back-stack
        // entries may remain.
        return stack.size() <= 1 && fragmentManager.getBackStackEntryCount() == 0;
    }

    public Fragment getCurrentFrag() {
        return stack.peek();
    }

    public enum TransactionType {
        PUSH,
        POP
    }

    /**
     * onTabTransaction fires only for the root added by the constructor, with index 0, and
     * onFragmentTransaction follows each push and each completed pop.
     */
    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public static final class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private TransactionListener transactionListener;
        private Fragment rootFragment;
        private RootFragmentListener rootFragmentListener;
        private FragNavTransactionOptions defaultTransactionOptions;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder transactionListener(TransactionListener transactionListener) {
            this.transactionListener = transactionListener;
            return this;
        }

        public Builder rootFragment(Fragment rootFragment) {
            this.rootFragment = rootFragment;
            return this;
        }

        /**
         * Only the first tab's root is shown: the controller keeps a single stack.
         */
        public Builder rootFragmentListener(RootFragmentListener rootFragmentListener, int numberOfTabs) {
            this.rootFragmentListener = rootFragmentListener;
            return this;
        }

        public Builder defaultTransactionOptions(FragNavTransactionOptions transactionOptions) {
            defaultTransactionOptions = transactionOptions;
            return this;
        }

        public FragNavController build() {
            // The constructor commits the root transaction, so every builder option must be set
            // before build is called.
            return new FragNavController(this);
        }
    }
}
