/*
 * Base activity that delegates fragment navigation to a FragNavController. One of the
 * setUpFragmentNavigation overloads must run before onStart, which throws if no controller exists.
 * Back presses, toolbar up, connectivity changes, activity results and permission results go to
 * the current fragment first. The activity's own handling is the fallback. The collapsing-toolbar
 * helpers fade the title container and the toolbar title as the app bar scrolls, using two flags
 * so each fade starts only when a threshold is crossed.
 */
package com.telrotra.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.telrotra.login.ui.BaseFragment;

public abstract class NavigationActivity extends BaseActivity implements BaseFragment.FragmentNavigation, FragNavController.TransactionListener {

  /**
   * Assigned only by setUpFragmentNavigation. Methods other than pushFragment and addFragment
   * assume it is non-null.
   */
  private FragNavController mNavController;

  protected Unbinder unbinder;

  /**
   * These flags record the last fade direction, so animations fire only on crossing a threshold
   * and not on every offset change.
   */
  private boolean isTheTitleVisible = false;
  private boolean isTheTitleContainerVisible = true;

  /**
   * Initialize Fragment Navigation
   * @param savedInstanceState  Bundle object to init fragments if already initialized
   * @param containerId   layoutId of the view that contains the fragments
   * @param baseFragment  fragment of the base tab
   */
  protected final void setUpFragmentNavigation(Bundle savedInstanceState, int containerId, BaseFragment baseFragment) {
    // Binding here means unbinder is set only once setup has run. onDestroy unbinds it.
    unbinder = ButterKnife.bind(this);
    mNavController = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), containerId)
            .transactionListener(this)
            .rootFragment(baseFragment)
            .build();
  }

  /**
   * Variant for tabbed navigation, where the listener supplies the root fragment of each of
   * numberOfTabs tabs.
   */
  protected final void setUpFragmentNavigation(Bundle savedInstanceState, int containerId, FragNavController.RootFragmentListener rootFragmentListener, int numberOfTabs) {
    unbinder = ButterKnife.bind(this);
    mNavController = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), containerId)
            .transactionListener(this)
            .rootFragmentListener(rootFragmentListener, numberOfTabs).build();
  }


  /**
   * Same as the first overload, but transactionOptions become the default for transactions that
   * pass none.
   */
  protected final void setUpFragmentNavigation(Bundle savedInstanceState, int containerId, BaseFragment baseFragment, FragNavTransactionOptions transactionOptions) {
    unbinder = ButterKnife.bind(this);
    mNavController = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), containerId)
            .transactionListener(this)
            .rootFragment(baseFragment)
            .defaultTransactionOptions(transactionOptions)
            .build();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up button acts as a back press. Every item returns true, so each selection is
    // treated as consumed.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
    }
    return true;
  }


  @Override
  protected void onStart() {
    if(mNavController == null){
      throw new NavigationNotImplementedException("Fragment navigation controller not implemented!",new Throwable());
    }else
      super.onStart();
  }

  @Override
  public void pushFragment(Fragment fragment, @Nullable FragNavTransactionOptions transactionOptions) {
    // The null checks make push and add calls before setup silently do nothing.
    if (mNavController != null)
      mNavController.pushFragment(fragment, transactionOptions);
  }

  @Override
  public void addFragment(Fragment fragment, int tab) {
    if (mNavController != null)
      mNavController.addFragment(fragment, tab);
  }

  /**
   * Modify the state of the toolbar to show the back button on sub fragments
   * @param isRootFragment  Checks if the current fragment is a root fragment for updating the toolbar.
   */
  public void updateToolbar(boolean isRootFragment) {
    // Callers that are not root always get the back arrow. Root callers get it only if the
    // controller's current fragment is not the root.
    boolean showOnBack = true;
    if(isRootFragment){
      //Update toolbar, if necessary
      showOnBack = !mNavController.isRootFragment();
    }
    getSupportActionBar().setDisplayHomeAsUpEnabled(showOnBack);
    getSupportActionBar().setDisplayShowHomeEnabled(showOnBack);
    getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_white);
  }

  @Override
  public void onChangedConnectivity(boolean isConnected) {
    // The current BaseFragment can consume the event by returning true. Otherwise, or for other
    // fragment types, the base activity handles it.
    if (getNavController().getCurrentFrag() instanceof BaseFragment) {
      if (!((BaseFragment)getNavController().getCurrentFrag()).onChangedConnectivity(isConnected)) {
        super.onChangedConnectivity(isConnected);
      }
    } else {
      super.onChangedConnectivity(isConnected);
    }
  }

  @Override
  public void onBackPressed() {
    // Order matters: a fragment veto wins first. Then a non-root stack is popped unless a hard
    // progress is running. Only at the root, or during hard progress, does the activity's default
    // back run.
    if (mNavController.getCurrentFrag() instanceof BaseFragment && !((BaseFragment) mNavController.getCurrentFrag()).canGoBack()) {
      return;
    } else if (!mNavController.isRootFragment() && !isHardProgress())
      mNavController.popFragment();
    else{
        super.onBackPressed();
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
    // Forwards to the current fragment after super, so fragments not routed through the activity
    // still receive results.
    if (mNavController.getCurrentFrag() != null)
      mNavController.getCurrentFrag().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (mNavController.getCurrentFrag() != null)
      mNavController.getCurrentFrag().onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Setups the title of the toolbar and the header image behind the toolbar
   */
  protected void setUpHeaders(TextView title, ImageView headerImage, Fragment fragment) {
    // Shows the text title only for a BaseFragment with a non-null title. All other cases show the
    // header image instead.
    if (fragment instanceof BaseFragment) {
      String fragmentTitle = ((BaseFragment) fragment).getFragmentTitle();
      if (fragmentTitle != null) {
        title.setText(fragmentTitle);
        headerImage.setVisibility(View.INVISIBLE);
        title.setVisibility(View.VISIBLE);
      } else {
        title.setVisibility(View.INVISIBLE);
        headerImage.setVisibility(View.VISIBLE);
      }
    } else {
      title.setVisibility(View.INVISIBLE);
      headerImage.setVisibility(View.VISIBLE);
    }
  }

  protected void handleOnOffsetChanged(AppBarLayout appBarLayout, int offset, TextView title, ViewGroup titleContainer) {
    int maxScroll = appBarLayout.getTotalScrollRange();
    // The offset is negative while collapsing, hence abs. For example, offset -150 with a scroll
    // range of 300 gives 0.5. That hides the container (0.5 ≥ 0.3) and keeps the toolbar title
    // hidden (0.5 < 0.6).
    float percentage = (float) Math.abs(offset) / (float) maxScroll;
    handleAlphaOnTitle(titleContainer, percentage);
    handleToolbarTitleVisibility(title, percentage);
  }

  public FragNavController getNavController(){
    return mNavController;
  }

  @Override
  public void onTabTransaction(Fragment fragment, int index) {
  }

  private void handleAlphaOnTitle(ViewGroup container, float percentage) {
    // The container fades out once 30% of the range is scrolled, and back in below that, over 200
    // ms.
    if (percentage >= 0.3f) {
      if (isTheTitleContainerVisible) {
        UiUtils.startAlphaAnimation(container, 200, View.INVISIBLE);
        isTheTitleContainerVisible = false;
      }
    } else {
      if (!isTheTitleContainerVisible) {
        UiUtils.startAlphaAnimation(container, 200, View.VISIBLE);
        isTheTitleContainerVisible = true;
      }
    }
  }

  private void handleToolbarTitleVisibility(TextView title, float percentage) {
    // The toolbar title appears only at 60% of the range. This is later than the 30% point where
    // the container fades, so the two titles are not both visible at once.
    if (percentage >= 0.6f) {

      if (!isTheTitleVisible) {
        UiUtils.startAlphaAnimation(title, 200, View.VISIBLE);
        isTheTitleVisible = true;
      }

    } else {

      if (isTheTitleVisible) {
        UiUtils.startAlphaAnimation(title, 200, View.INVISIBLE);
        isTheTitleVisible = false;
      }
    }

  }
}
