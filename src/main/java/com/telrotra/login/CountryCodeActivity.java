/*
 * Screen for picking a country. It hosts CountryCodeFragment in the content area, and
 * changeCountry returns the chosen Country under the COUNTRY key with RESULT_OK and closes.
 * Callers build the Intent with getCallingIntent and may add a showCallingCode boolean extra to
 * hide the calling codes.
 */
package com.telrotra.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

public class CountryCodeActivity extends NavigationActivity
{
    public static final int COUNTRY_REQUEST_CODE = 12345;
    public static final String COUNTRY = "COUNTRY";

    @BindView(R2.id.toolbar) Toolbar toolbar;
    @BindView(R2.id.toolbar_title) TextView toolbarTitle;

    private boolean showCallingCode = false;

    // region Static Methods
    public static Intent getCallingIntent(Context context)
    {
        return new Intent(context, CountryCodeActivity.class);
    }
    // endregion

    // region Activity Methods
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A missing extra counts as true, but a null intent gives false.
        showCallingCode = (getIntent() != null && getIntent().getBooleanExtra("showCallingCode", true));

        setUpFragmentNavigation(savedInstanceState, R.id.content_country_code, CountryCodeFragment.newInstance(showCallingCode));

        setUpToolbar(toolbar, true, true);
    }

    @Override protected int layoutId()
    {
        return R.layout.activity_country_code;
    }

    @Override public void inject()
    {
        // Injection is skipped when there is no core subcomponent, which leaves the injected
        // fields unset.
        if (getCoreSubcomponent() != null) {
            getCoreSubcomponent().inject(this);
        }
    }

    public void changeCountry(Country country)
    {
        Intent intent = new Intent();
        // Country must be Parcelable or Serializable to go into the Intent, and the caller reads
        // it back under COUNTRY.
        intent.putExtra(COUNTRY, country);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Hides the keyboard before closing. The exit animation is set after super.finish, because
     * overridePendingTransition only applies to the transition just requested.
     */
    @Override public void finish()
    {
        UiUtils.hideSoftKeyboard(this);
        super.finish();

        //      animation
        overridePendingTransition(R.anim.activity_stay, R.anim.slide_out);
    }
    // endregion

    //region NavigationActivity
    @Override public void onFragmentTransaction(Fragment f, FragNavController.TransactionType t)
    {
    }

    //endregion
}
