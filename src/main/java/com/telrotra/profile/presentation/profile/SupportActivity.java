/*
 * Hosts the support screens. On create it sets up fragment navigation in content_support with
 * SupportListFragment as the root and four slide animations, then configures the toolbar. Every
 * fragment transaction copies the new fragment's title into the toolbar and hides the soft
 * keyboard.
 */
package com.telrotra.profile.presentation.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telrotra.profile.R;
import com.telrotra.profile.R2;
import com.telrotra.login.FragNavController;
import com.telrotra.login.FragNavTransactionOptions;
import com.telrotra.profile.common.utils.UiUtils;
import com.telrotra.profile.presentation.base.BaseFragment;
import com.telrotra.profile.presentation.base.NavigationActivity;

public class SupportActivity extends NavigationActivity {

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView txtToolbarTitle;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SupportActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragNavTransactionOptions.Builder builder = FragNavTransactionOptions.newBuilder();
        builder.customAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);

        // The saved state is passed in so the navigation setup can account for a recreated
        // activity instead of only pushing a new root.
        setUpFragmentNavigation(savedInstanceState, R.id.content_support, SupportListFragment.newInstance(), builder.build());

        setUpToolbar(toolbar, true, true);
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
        // Fragments that are not BaseFragment leave the previous title showing; the keyboard is
        // hidden on every transaction regardless.
        if (fragment instanceof BaseFragment) {
            String title = ((BaseFragment) fragment).getFragmentTitle();
            txtToolbarTitle.setText(title);
        }

        UiUtils.hideSoftKeyboard(this);
    }

    @Override
    protected int layoutId() {
        // This layout must contain the toolbar and toolbar_title views that the binding requires,
        // plus the content_support container used in onCreate.
        return R.layout.activity_support;
    }
}
