/*
 * Singleton navigator that opens the country code picker for a result, passing whether to show
 * calling codes and using a custom slide-in transition.
 */
package com.telrotra.login;

import android.app.Activity;
import android.content.Intent;

import javax.inject.Singleton;

/**
 * Navigate to a different activity in the login module
 */
@Singleton
public class NavigatorHelper implements Navigator {

    public NavigatorHelper() {
        // Do nothing.
    }


    @Override
    public void navigateToCountryPickerScreen(Activity context, boolean showCallingCode) {
        // A null activity is ignored, with no navigation.
        if (context != null) {
            Intent intent = CountryCodeActivity.getCallingIntent(context);
            intent.putExtra("showCallingCode", showCallingCode);
            // NO_HISTORY keeps the picker off the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            context.startActivityForResult(intent, CountryCodeActivity.COUNTRY_REQUEST_CODE);
            context.overridePendingTransition(R.anim.slide_in, R.anim.activity_stay);
        }
    }

}
