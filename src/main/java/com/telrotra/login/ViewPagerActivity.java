package com.telrotra.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Hosts the register pages in a view pager. Back steps one page towards the root page and leaves
 * the activity from the root; activity results go on to the page shown.
 */
public abstract class ViewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private RegisterPagerAdapter navController;
    private int rootPosition;
    private OnFragmentChanged onFragmentChangedListener;
    protected Unbinder unbinder;

    protected abstract ViewPager viewPager();

    /**
     * Binds the views, sets up the pages and opens the root page.
     */
    protected final void setUpViewPagerNavigation(int rootPosition) {
        unbinder = ButterKnife.bind(this);
        this.rootPosition = rootPosition;
        navController = new RegisterPagerAdapter(getSupportFragmentManager());
        viewPager().setAdapter(navController);
        viewPager().addOnPageChangeListener(navController);
        viewPager().addOnPageChangeListener(this);
        viewPager().setPageTransformer(false, new LoginViewPagerTransformer());
        viewPager().setCurrentItem(rootPosition, false);
    }

    public SmartFragmentStatePagerAdapter getNavController() {
        return navController;
    }

    public void setOnFragmentChangedListener(OnFragmentChanged onFragmentChangedListener) {
        this.onFragmentChangedListener = onFragmentChangedListener;
    }

    public void resetRootPosition(int rootPosition) {
        this.rootPosition = rootPosition;
    }

    /**
     * Clears every page (the adapter calls update on each) and goes back to the root page.
     */
    public void resetViewPager() {
        navController.notifyDataSetChanged();
        viewPager().setCurrentItem(rootPosition, false);
    }

    /**
     * Shows or hides the toolbar's back arrow.
     */
    public void updateToolbar(boolean showBack) {
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        getSupportActionBar().setDisplayShowHomeEnabled(showBack);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (onFragmentChangedListener != null) {
            onFragmentChangedListener.refreshFragment(OnFragmentChanged.PAGE_SELECTED, position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        int current = viewPager().getCurrentItem();
        if (current != rootPosition && !isHardProgress()) {
            viewPager().setCurrentItem(current < rootPosition ? current + 1 : current - 1, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook, Google and the country picker answer the activity; the page shown handles it.
        Fragment page = navController.getRegisteredFragment(viewPager().getCurrentItem());
        if (page != null) page.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Told when a page is selected, so the page can refresh its state (e.g. the next button).
     */
    public interface OnFragmentChanged {
        int PAGE_SELECTED = 0;

        void refreshFragment(int fragmentType, int position);
    }
}
