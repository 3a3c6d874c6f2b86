/*
 * Hosts the language picker. On creation it places a LanguageFragment in the content area through
 * NavigationActivity's fragment navigation and sets up the toolbar. NavigatorHelper starts this
 * activity for a result, and the fragment sets that result before finishing it.
 */
package com.telrotra.profile.presentation.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telrotra.profile.R;
import com.telrotra.profile.R2;
import com.telrotra.login.FragNavController;
import com.telrotra.profile.presentation.base.NavigationActivity;

public class LanguageActivity extends NavigationActivity {

    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    /**
     * A plain explicit intent with no extras; NavigatorHelper starts it with
     * CHANGE_LANGUAGE_REQUEST_CODE.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LanguageActivity.class);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFragmentNavigation(savedInstanceState, R.id.content_main, LanguageFragment.newInstance());
        setUpToolbar(toolbar, true, true);
    }

    /**
     * Every fragment transaction refreshes the toolbar with false, whatever the fragment or
     * transaction type.
     */
    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
        updateToolbar(false);
    }

}
