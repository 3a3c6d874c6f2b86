/*
 * Base activity whose screens are fragments managed by a FragNavController. A subclass must call
 * one of the setUpFragmentNavigation overloads, which also bind the views, before onStart;
 * otherwise onStart throws. After setup, back presses, connectivity changes, activity results and
 * permission results are routed through the controller's current fragment. The collapsing app bar
 * helpers fade a title container and a toolbar title according to the scroll fraction, and keep
 * two flags so that each fade starts only when a threshold is crossed.
 */
package com.telrotra.profile.presentation.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.telrotra.profile.R;
import com.telrotra.login.NavigationNotImplementedException;
import com.telrotra.login.FragNavController;
import com.telrotra.login.FragNavTransactionOptions;
import com.telrotra.profile.common.utils.UiUtils;

public abstract class NavigationActivity extends BaseActivity implements BaseFragment.FragmentNavigation, FragNavController.TransactionListener {

    /**
     * Null until a setUpFragmentNavigation overload runs; most methods below use it without a null
     * check.
     */
    private FragNavController mNavController;
    protected Unbinder unbinder;

    //Flag used to handle the visibility of the title
    private boolean isTheTitleVisible = false;
    //Flag used to handle the invisibility of the title container
    private boolean isTheTitleContainerVisible = true;

    /**
     * Single root fragment. This activity is registered as the transaction listener, and the saved
     * state is passed to the builder.
     */
    protected final void setUpFragmentNavigation(Bundle savedInstance, int containerId, BaseFragment rootFragment) {
        unbinder = ButterKnife.bind(this);
        mNavController = FragNavController.newBuilder(savedInstance, getSupportFragmentManager(), containerId)
                .transactionListener(this)
                .rootFragment(rootFragment)
                .build();
    }

    /**
     * Same as the overload above, but the builder receives a RootFragmentListener and a tab count
     * instead of one root fragment.
     */
    protected final void setUpFragmentNavigation(Bundle savedInstance, int containerId, FragNavController.RootFragmentListener listener, int numberOfTabs) {
        unbinder = ButterKnife.bind(this);
        mNavController = FragNavController.newBuilder(savedInstance, getSupportFragmentManager(), containerId)
                .transactionListener(this)
                .rootFragmentListener(listener, numberOfTabs)
                .build();
    }

    /**
     * The first overload plus default transaction options for the builder.
     */
    protected final void setUpFragmentNavigation(Bundle savedInstance, int containerId,
                                                 BaseFragment rootFragment, FragNavTransactionOptions fragmentTransactionOptions) {
        unbinder = ButterKnife.bind(this);
        mNavController = FragNavController.newBuilder(savedInstance, getSupportFragmentManager(), containerId)
                .transactionListener(this)
                .rootFragment(rootFragment)
                .defaultTransactionOptions(fragmentTransactionOptions)
                .build();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back. True is returned for every item, so menu selections
        // never reach the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onStart() {
        // Fails fast when no setUpFragmentNavigation overload ran during creation, before the
        // superclass's start logic runs.
        if (mNavController == null) {
            throw new NavigationNotImplementedException("Fragment navigation controller not implemented!", new Throwable());
        }
        super.onStart();
    }

    @Override
    public void pushFragment(Fragment fragment, FragNavTransactionOptions fragNavTransactionOptions) {
        // Calls made before setup are dropped silently.
        if (this.mNavController != null) {
            this.mNavController.pushFragment(fragment, fragNavTransactionOptions);
        }
    }

    @Override
    public void addFragment(Fragment fragment, int containerId) {
        if (this.mNavController != null) {
            this.mNavController.addFragment(fragment, containerId);
        }
    }

    /**
     * With nonRootOnly false, the up button is always shown. With true, it is shown only when the
     * current fragment is not the root. A support action bar must already be set.
     */
    public void updateToolbar(boolean nonRootOnly) {
        boolean upBtn = true;

        if (nonRootOnly) {
            upBtn = !this.mNavController.isRootFragment();
        }

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(upBtn);
        this.getSupportActionBar().setDisplayShowHomeEnabled(upBtn);
        this.getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_black);
    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
    }

    @Override
    public void onChangedConnectivity(boolean hasActiveConnection) {
        // The current fragment is asked first. If it returns true, the change counts as handled
        // and the base activity's own handling is skipped.
        if (getNavController().getCurrentFrag() instanceof BaseFragment) {
            if (((BaseFragment) getNavController().getCurrentFrag()).onChangedConnectivity(hasActiveConnection)) {
                return;
            }
        }
        super.onChangedConnectivity(hasActiveConnection);
    }

    @Override
    public void onBackPressed() {
        /* check if current fragment has custom handling about back press */
        if (mNavController.getCurrentFrag() instanceof BaseFragment) {
            // A BaseFragment that returns false from canGoBack swallows the back press completely.
            if (!((BaseFragment) mNavController.getCurrentFrag()).canGoBack()) {
                return;
            }
        }

        // At the root, or while isHardProgress is true, the activity's default back handling runs;
        // otherwise the top fragment is popped. For example, with two fragments stacked, back pops
        // to the first, and a second back at the root runs the default.
        if (mNavController.isRootFragment() || isHardProgress()) {
            super.onBackPressed();
        } else {
            mNavController.popFragment();
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the controller's current fragment only, after the activity's own handling.
        if (mNavController.getCurrentFrag() != null) {
            mNavController.getCurrentFrag().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mNavController.getCurrentFrag() != null) {
            mNavController.getCurrentFrag().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void setUpHeaders(TextView title, ImageView mainIcon, Fragment fragment) {
        // A non-null title from a BaseFragment replaces the main icon. A null title, or a fragment
        // that is not a BaseFragment, shows the icon instead. INVISIBLE keeps each view's space in
        // the layout.
        if (fragment instanceof BaseFragment) {
            String sTitle = ((BaseFragment) fragment).getFragmentTitle();
            if (sTitle != null) {
                title.setText(sTitle);
                mainIcon.setVisibility(View.INVISIBLE);
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.INVISIBLE);
                mainIcon.setVisibility(View.VISIBLE);
            }
        } else {
            title.setVisibility(View.INVISIBLE);
            mainIcon.setVisibility(View.VISIBLE);
        }
    }

    protected void handleOnOffsetChanged(AppBarLayout appBarLayout, int verticalOffset, TextView toolbarTitle,
                                         ViewGroup appBarLayoutTitleContainer) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        // Collapse fraction from 0 (expanded) to 1 (fully collapsed). With a range of 400 and an
        // offset of -150 it is 0.375, so the container fades out (at least 0.3) but the toolbar
        // title stays hidden (below 0.6). At -280 it is 0.7, and the title fades in. With a range
        // of 0 and an offset of 0 the result is NaN, both comparisons fail, and the else branches
        // run.
        float percentage = (float) Math.abs(verticalOffset) / scrollRange;

        handleAlphaOnTitle(appBarLayoutTitleContainer, percentage);
        handleToolbarTitleVisibility(toolbarTitle, percentage);
    }

    public FragNavController getNavController() {
        return mNavController;
    }

    /**
     * Fades the container out once collapse reaches 30% and back in below that. The flag makes
     * each fade start once per crossing instead of on every offset callback.
     */
    private void handleAlphaOnTitle(ViewGroup appBarLayoutTitleContainer, float percentage) {
        float tresholdPercentage = 0.3f;
        if (percentage >= tresholdPercentage) {
            if (isTheTitleContainerVisible) {
                UiUtils.startAlphaAnimation(appBarLayoutTitleContainer, 200L, View.INVISIBLE);
                isTheTitleContainerVisible = false;
            }
        } else {
            if (!isTheTitleContainerVisible) {
                UiUtils.startAlphaAnimation(appBarLayoutTitleContainer, 200L, View.VISIBLE);
                isTheTitleContainerVisible = true;
            }
        }
    }

    /**
     * Mirrors the container logic at 60%: the toolbar title fades in past the threshold and out
     * below it, each fade taking 200 ms.
     */
    private void handleToolbarTitleVisibility(TextView toolbarTitle, float percentage) {
        float tresholdPercentage = 0.6f;
        if (percentage >= tresholdPercentage) {
            if (!isTheTitleVisible) {
                UiUtils.startAlphaAnimation(toolbarTitle, 200L, View.VISIBLE);
                isTheTitleVisible = true;
            }
        } else {
            if (isTheTitleVisible) {
                UiUtils.startAlphaAnimation(toolbarTitle, 200L, View.INVISIBLE);
                isTheTitleVisible = false;
            }
        }
    }
}
