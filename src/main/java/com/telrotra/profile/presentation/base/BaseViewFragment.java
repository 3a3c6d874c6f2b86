/*
 * Fragment base that has a presenter of type T injected and registers itself as that presenter's
 * view from onCreateView until onDestroyView. Subclasses perform the injection in
 * injectComponentOnCreate.
 */
package com.telrotra.profile.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public abstract class BaseViewFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    @Inject
    T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter is already set when onCreateView
        // checks it.
        injectComponentOnCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // If a subclass's injectComponentOnCreate leaves presenter null, the fragment fails here
        // rather than later on a null call.
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            throw new IllegalStateException("Presenter must be attached!");
        }
        return view;
    }

    protected boolean isRootFragment() {
        // Outside a NavigationActivity there is no nav controller, so the fragment is never
        // reported as the root.
        if (getLifecycleActivity() instanceof NavigationActivity) {
            return ((NavigationActivity) getLifecycleActivity()).getNavController().isRootFragment();
        } else {
            return false;
        }
    }

    protected Fragment getCurrentFragment() {
        if (getLifecycleActivity() instanceof NavigationActivity) {
            return ((NavigationActivity) getLifecycleActivity()).getNavController().getCurrentFrag();
        } else {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    public T presenter() {
        return presenter;
    }

    protected abstract void injectComponentOnCreate();
}
