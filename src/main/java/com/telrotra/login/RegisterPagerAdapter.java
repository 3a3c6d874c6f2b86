/*
 * Provides the nine fragments of the registration pager, one per PageNumbers index. Four sign-up
 * layouts, the social and welcome pages, and three verification layouts are each chosen by
 * position. The adapter also listens to scroll state, so page width can shrink to almost zero
 * while the pager settles.
 */
package com.telrotra.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

public class RegisterPagerAdapter extends SmartFragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Must match the number of PageNumbers entries (0 to 8). A larger value would send extra
     * positions to the superclass getItem.
     */
    private int NUM_ITEMS = 9;
    private boolean scrolling = false;

    public RegisterPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case RegisterActivity.PageNumbers.RESET_PASSWORD:
                return SignUpFragment.newInstance("REGISTER_RESET_PASSWORD_LAYOUT",position);
            case RegisterActivity.PageNumbers.LOGIN:
                return SignUpFragment.newInstance("LOGIN_LAYOUT", position);
            case RegisterActivity.PageNumbers.SOCIAL_LOGIN:
                return SocialRegisterFragment.newInstance(position);
            case RegisterActivity.PageNumbers.WELCOME:
                return WelcomeRegisterFragment.newInstance(position);
            case RegisterActivity.PageNumbers.EMAIL:
                return SignUpFragment.newInstance("REGISTER_EMAIL_LAYOUT", position);
            case RegisterActivity.PageNumbers.PASSWORD:
                return SignUpFragment.newInstance("REGISTER_PASSWORD_LAYOUT", position);
            case RegisterActivity.PageNumbers.VERIFY_PHONE:
                // The three verification pages share one fragment class. The layout string passed
                // here is the type that RegisterActivity later compares against.
                return VerifyRegistrationFragment.newInstance("VERIFY_PHONE_LAYOUT");
            case RegisterActivity.PageNumbers.VERIFY_CODE:
                return VerifyRegistrationFragment.newInstance("VERIFY_CODE_LAYOUT");
            case RegisterActivity.PageNumbers.RE_VERIFY_PHONE:
                return VerifyRegistrationFragment.newInstance("RE_VERIFY_CODE_LAYOUT");
            default:
                return super.getItem(position);
        }
    }

    @Override
    public float getPageWidth(int position) {
        // While scrolling is true, every page reports a width of 0.00001 of the pager instead of
        // the normal width.
        return scrolling ? 0.00001f : super.getPageWidth(position);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public int getFragmentsSize() {
        return getCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // True only in SCROLL_STATE_SETTLING. Dragging and idle both reset it to false, so page
        // width goes back to normal.
        scrolling = state == ViewPager.SCROLL_STATE_SETTLING;
    }
}
