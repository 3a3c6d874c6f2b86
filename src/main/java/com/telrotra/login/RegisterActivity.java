/*
 * Runs the sign-in and registration flow as a nine-page, locked view pager whose page indices come
 * from PageNumbers. The intent flag COMING_FROM_SKIP decides whether the flow starts on the phone
 * verification page instead of the welcome page. A single toolbar "next" action is shared by every
 * page. Its visibility follows the current page, and a click on it is routed to the fragment
 * registered at that position. Page changes arrive through onPageSelected, which sets up focus and
 * state on the newly shown fragment. Back presses jump to the welcome page from the login and
 * verification pages, otherwise the default back handling runs.
 */
package com.telrotra.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

public class RegisterActivity extends ViewPagerActivity implements ViewPagerActivity.OnFragmentChanged {

    private static final String COMING_FROM_SKIP = "COMING_FROM_SKIP";
    /**
     * Menu item id for the next action, used when adding it to the options menu.
     */
    private static final int NEXT_BTN = 10000;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.view_pager) LockableViewPager viewPager;

    /**
     * Stays null until onCreateOptionsMenu runs, so code reading it before the menu exists must
     * check for null.
     */
    private MenuItem btnNext = null;

    /**
     * Set from the launch intent. onBackPressed clears it once the user backs out of phone
     * verification.
     */
    private boolean comingFromSkip = false;

    @Override
    protected ViewPager viewPager() {
        return viewPager;
    }

    /**
     * Builds the normal launch intent plus COMING_FROM_SKIP=true, so onCreate opens the phone
     * verification page directly.
     */
    public static Intent getSkipCallingIntent(Context context) {
        Intent intent = getCallingIntent(context);
        intent.putExtra(COMING_FROM_SKIP, true);
        return intent;
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle counts as not coming from skip.
        comingFromSkip = bundle != null && bundle.getBoolean(COMING_FROM_SKIP);

        setUpViewPagerNavigation(PageNumbers.WELCOME);
        setUpToolbar(toolbar, false, false);

        setOnFragmentChangedListener(this);

        // Posted to the pager's queue so the jump runs after onCreate has finished setting up the
        // pager and its navigation.
        viewPager().post(() -> {
            if (comingFromSkip) {
                navigateToAuthPhoneScreen();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setUpNextButton(menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void setUpNextButton(Menu menu) {
        btnNext = menu.add(Menu.NONE, NEXT_BTN, 0, R.string.next);
        btnNext.setActionView(R.layout.action_bar_next_layout);
        btnNext.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // On first creation the skip flag forces the button visible even on pages where
        // btnNextVisible is false. Later page changes in onPageSelected use btnNextVisible alone.
        btnNext.setVisible(comingFromSkip || btnNextVisible(viewPager.getCurrentItem()));
        updateToolbar(shouldUpdateToolbar(viewPager.getCurrentItem()));

        // The click goes to whichever fragment is registered at the current page. Sign-up pages
        // handle it themselves, and verification pages go through verifyPhoneNumber. The keyboard
        // is hidden in every case.
        btnNext.getActionView().setOnClickListener(v -> {
            Fragment fragment = getNavController().getRegisteredFragment(viewPager.getCurrentItem());
            if (fragment instanceof SignUpFragment) {
                ((SignUpFragment)fragment).nextBtnClicked();
            }
            if (fragment instanceof VerifyRegistrationFragment) {
                verifyPhoneNumber();
            }
            UiUtils.hideSoftKeyboard(v, RegisterActivity.this);
        });
    }

    /**
     * Hides the next action only on WELCOME (3) and SOCIAL_LOGIN (2). For example, page 4 (EMAIL)
     * returns true.
     */
    private boolean btnNextVisible(int page) {
        return page != PageNumbers.WELCOME && page != PageNumbers.SOCIAL_LOGIN;
    }


    public void navigateToNextFragment() {
        // Means we have a next page
        int nextPosition = viewPager.getCurrentItem() + 1;
        if (getNavController().getCount() > nextPosition) {
            viewPager.setCurrentItem(nextPosition, false);
            LogUtils.debugLog(this, "Viewpager next page: " + nextPosition);
        }
    }


    public void returnResultToCaller(String token) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("token", token);
        // The created-user flag is read before clearPreferences runs, so its value goes out in the
        // result before the preferences are cleared.
        returnIntent.putExtra("PARAM_IS_NEW_USER", userPreferencesHelper.isUserCreated());
        clearPreferences();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item is acted on, yet true is returned for every item.
        final int id = item.getItemId();

        if (id == android.R.id.home) {
            View v = getCurrentFocus();
            // A first tap on up while a text field has focus only hides the keyboard and drops
            // focus. A second tap then acts as back.
            if (v instanceof EditText) {
                UiUtils.hideSoftKeyboard(v, this);
                v.clearFocus();
            }
            else
                onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        int currentPosition = viewPager.getCurrentItem();
        // In skip mode, backing out of the phone page without hard progress leaves skip mode and
        // makes WELCOME the root before jumping there. Every other page uses the default back.
        if (comingFromSkip) {
            if (getNavController().getRegisteredFragment(currentPosition) instanceof VerifyRegistrationFragment
                    && ((VerifyRegistrationFragment) getNavController().getRegisteredFragment(currentPosition)).fragmentType().equalsIgnoreCase("VERIFY_PHONE_LAYOUT")
                    && !isHardProgress()) {
                comingFromSkip = false;
                resetRootPosition(PageNumbers.WELCOME);
                navigateToWelcome();
            }
            else {
                super.onBackPressed();
            }
        }
        else if (getNavController().getRegisteredFragment(currentPosition) instanceof VerifyRegistrationFragment) {
            String fragmentType = ((VerifyRegistrationFragment) getNavController().getRegisteredFragment(currentPosition)).fragmentType();
            // The VERIFY_PHONE_LAYOUT and RE_VERIFY_CODE_LAYOUT pages return to WELCOME when
            // isHardProgress() is false. VERIFY_CODE_LAYOUT and any page in hard progress fall
            // through to the default back.
            if (fragmentType.equalsIgnoreCase("VERIFY_PHONE_LAYOUT") && !isHardProgress()) {
                navigateToWelcome();
            }
            else if (fragmentType.equalsIgnoreCase("RE_VERIFY_CODE_LAYOUT") && !isHardProgress()) {
                navigateToWelcome();
            }
            else {
                super.onBackPressed();
            }
        }
        else if (getNavController().getRegisteredFragment(currentPosition) instanceof SignUpFragment) {
            // Only the login variant of SignUpFragment (page 1) goes back to WELCOME. The email,
            // password and reset pages use the default back.
            if (((SignUpFragment)getNavController().getRegisteredFragment(currentPosition)).getFragmentType().equalsIgnoreCase("LOGIN_LAYOUT")
                    && !isHardProgress())
                navigateToWelcome();
            else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    public void navigateToWelcome() {
        viewPager.setCurrentItem(PageNumbers.WELCOME, false);
    }

    public void navigateToSocialLogIn() {
        viewPager.setCurrentItem(PageNumbers.SOCIAL_LOGIN, true);
    }

    public void navigateToRegister() {
        viewPager.setCurrentItem(PageNumbers.EMAIL, true);
    }

    public void navigateToReverificationFragment() {
        viewPager.setCurrentItem(PageNumbers.RE_VERIFY_PHONE, false);
    }

    public void navigateToLogin() {
        viewPager.setCurrentItem(PageNumbers.LOGIN, false);
    }

    public void navigateToResetPassword() {
        viewPager.setCurrentItem(PageNumbers.RESET_PASSWORD, true);
    }

    public void navigateToPhoneScreen() {
        viewPager.setCurrentItem(PageNumbers.VERIFY_PHONE, false);
    }

    public void navigateToAuthPhoneScreen() {
        // The page is switched before the fragment lookup. If no fragment is registered yet at
        // that position, the instanceof check fails and no flag is set.
        viewPager.setCurrentItem(PageNumbers.VERIFY_PHONE, false);
        Fragment fragment = getNavController().getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment instanceof VerifyRegistrationFragment) {
            VerifyRegistrationFragment verifyRegistrationFragment = (VerifyRegistrationFragment) fragment;
            if ("VERIFY_PHONE_LAYOUT".equals(verifyRegistrationFragment.getFragmentType())) {
                // Set after the page change, because onPageSelected sets this flag back to false
                // whenever VERIFY_PHONE is selected.
                verifyRegistrationFragment.setUnverified(true);
            }
        }
    }

    public void verifyPhoneNumber() {
        Fragment fragment = getNavController().getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment instanceof VerifyRegistrationFragment) {
            // The activated state of the next action's view decides whether the input may be
            // submitted. The fragment type then picks the call: the phone page creates the user,
            // the code page registers, and any other type re-verifies.
            if(getBtnNext().getActionView().isActivated()) {
                VerifyRegistrationFragment verifyRegistrationFragment = (VerifyRegistrationFragment) fragment;
                if ("VERIFY_PHONE_LAYOUT".equals(verifyRegistrationFragment.getFragmentType())) {
                    verifyRegistrationFragment.createUser();
                } else if("VERIFY_CODE_LAYOUT".equals(verifyRegistrationFragment.getFragmentType())) {
                    verifyRegistrationFragment.registerUser();
                } else {
                    verifyRegistrationFragment.reverifyUser();
                }
            } else {
                // When the input is not activated, the phone page shows a phone-format error and
                // other pages show an invalid-code error. Nothing is shown when no message bar
                // exists.
                if ("VERIFY_PHONE_LAYOUT".equals(((VerifyRegistrationFragment) fragment).getFragmentType())) {
                    if (getMessageBar() != null) {
                        getMessageBar().setText(R.string.phoneFormatError);
                        getMessageBar().show(MessageBar.LENGTH_MEDIUM);
                    }
                } else {
                    if (getMessageBar() != null) {
                        getMessageBar().setText(R.string.invalidVerifCode);
                        getMessageBar().show(MessageBar.LENGTH_MEDIUM);
                    }
                }
            }
        }
    }

    public MenuItem getBtnNext() {
        return btnNext;
    }

    /**
     * Determines if the toolbar should be updated for the given viewpager page
     * @param position the selected page
     * @return true on the social login page, false on the re-verification page,
     * otherwise whether the next button is visible
     */
    private boolean shouldUpdateToolbar(int position) {
        boolean result = false;
        if (position == PageNumbers.SOCIAL_LOGIN)
            result = true;
        else if (position == PageNumbers.RE_VERIFY_PHONE)
            result = false;
        else
            result = !(btnNext == null) && btnNext.isVisible();
        return result;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // This is skipped when a page is selected before the options menu has been created.
        if (btnNext != null) {
            btnNext.setVisible(btnNextVisible(position));
            updateToolbar(shouldUpdateToolbar(position));
        }
        LogUtils.debugLog(this, "Viewpager selected page: " + position);
        // The fragment at this position is taken as registered. Each case below checks its
        // concrete type before using it.
        ViewPagerFragment fragmentAt = (ViewPagerFragment) getNavController().getRegisteredFragment(position);
        switch (position) {
            case PageNumbers.RESET_PASSWORD:
                break;
            case PageNumbers.LOGIN:
                if (fragmentAt instanceof SignUpFragment) {
                    // The login page is prefilled with the email stored in preferences, and focus
                    // moves to the password field. Any failure is only logged, so the page still
                    // shows.
                    try {
                        ((SignUpFragment) fragmentAt).emailField.setText(getUserPreferencesHelper().getRegisterEmail());
                        ((SignUpFragment) fragmentAt).passwordField.requestFocus();
                    } catch (Exception e) {
                        LogUtils.errorLog(this, "Unable to set email from prefs.");
                    }
                }
                break;
            case PageNumbers.SOCIAL_LOGIN:
                break;
            case PageNumbers.WELCOME:
                break;
            case PageNumbers.EMAIL:
                if (fragmentAt instanceof SignUpFragment) {
                    ((SignUpFragment) fragmentAt).emailWrapper.requestFocus();
                    UiUtils.showSoftKeyboard(this);
                }
                break;
            case PageNumbers.PASSWORD:
                break;
            case PageNumbers.VERIFY_PHONE:
                if (fragmentAt instanceof VerifyRegistrationFragment) {
                    ((VerifyRegistrationFragment) fragmentAt).setUnverified(false);
                }
                break;
            case PageNumbers.VERIFY_CODE:
                break;
            case PageNumbers.RE_VERIFY_PHONE:
                if (fragmentAt instanceof VerifyRegistrationFragment) {
                    if ("RE_VERIFY_CODE_LAYOUT".equals(((VerifyRegistrationFragment) fragmentAt).fragmentType())) {
                        // Only the re-verification layout is refreshed on selection.
                        fragmentAt.update();
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UiUtils.hideSoftKeyboard(this);
    }

    @Override
    public void refreshFragment(int fragmentType, int position) {
        Fragment fragmentAt = getNavController().getRegisteredFragment(position);
        // The fragmentType argument is not used. The concrete fragment type at the position
        // decides which refresh runs.
        if (fragmentAt instanceof SignUpFragment) {
            ((SignUpFragment) fragmentAt).refreshFragment();
        }
        if (fragmentAt instanceof VerifyRegistrationFragment) {
            ((VerifyRegistrationFragment) fragmentAt).refreshFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Page indices 0 to 8, in the order RegisterPagerAdapter creates its fragments. Its count of 9
     * must stay in step with this list.
     */
    public static class PageNumbers {
        public static final int RESET_PASSWORD = 0;
        public static final int LOGIN = 1;
        public static final int SOCIAL_LOGIN = 2;
        public static final int WELCOME = 3;
        public static final int EMAIL = 4;
        public static final int PASSWORD = 5;
        public static final int VERIFY_PHONE = 6;
        public static final int VERIFY_CODE = 7;
        public static final int RE_VERIFY_PHONE = 8;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void inject() {
        // Injection is skipped when no core subcomponent is available.
        if (getCoreSubcomponent() != null) {
            getCoreSubcomponent().inject(this);
        }
    }
}
