package com.telrotra.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

public class RegisterPagerAdapter extends SmartFragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Must equal the number of positions handled in getItem (0 to 8).
     */
    private int NUM_ITEMS = 9;
    private boolean scrolling = false;

    public RegisterPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Positions follow RegisterActivity.PageNumbers. The verification fragments are
                // not given their position.
                return SignUpFragment.newInstance("REGISTER_RESET_PASSWORD_LAYOUT",position);
            case 1:
                return SignUpFragment.newInstance("LOGIN_LAYOUT", position);
            case 2:
                return SocialRegisterFragment.newInstance(position);
            case 3:
                return WelcomeRegisterFragment.newInstance(position);
            case 4:
                return SignUpFragment.newInstance("REGISTER_EMAIL_LAYOUT", position);
            case 5:
                return SignUpFragment.newInstance("REGISTER_PASSWORD_LAYOUT", position);
            case 6:
                return VerifyRegistrationFragment.newInstance("VERIFY_PHONE_LAYOUT");
            case 7:
                return VerifyRegistrationFragment.newInstance("VERIFY_CODE_LAYOUT");
            case 8:
                return VerifyRegistrationFragment.newInstance("RE_VERIFY_CODE_LAYOUT");
            default:
                return super.getItem(position);
        }
    }

    @Override
    public float getPageWidth(int position) {
        // While the pager is settling, every page reports a width of 0.00001 of the pager.
        // Otherwise the default width is used.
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
        // True only in SCROLL_STATE_SETTLING. Idle or dragging resets it.
        scrolling = state == ViewPager.SCROLL_STATE_SETTLING;
    }
}
