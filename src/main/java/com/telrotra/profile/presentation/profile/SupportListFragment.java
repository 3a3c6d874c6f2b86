/*
 * Shows the support screen: a list of contact options, where a tap on a row runs the action for
 * that option. initViews reads the customer service number from the host activity's preferences
 * helper and builds a SupportAdapter whose listener is this fragment. onItemClick maps each row's
 * action code to a screen, an email, a phone call or an external link. The userTriedLiveChat flag
 * is set in onActivityResult and read by onLiveChatUpdated, so a chat update opens the chat only
 * after the user has come back from it.
 */
package com.telrotra.profile.presentation.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrotra.profile.R;
import com.telrotra.profile.R2;
import com.telrotra.profile.common.helpers.ChatManager;
import com.telrotra.profile.common.utils.UiUtils;
import com.telrotra.profile.data.entity.support.Support;
import com.telrotra.profile.presentation.base.BaseActivity;
import com.telrotra.profile.presentation.base.BaseFragment;

public class SupportListFragment extends BaseFragment implements SupportAdapter.SupportListener {

    @BindView(R2.id.recycler_support)
    RecyclerView recyclerSupport;

    /**
     * Owned by this fragment; its onResume and onDestroy are called from the matching fragment
     * callbacks.
     */
    private SupportAdapter adapter;
    /**
     * Cached in initViews and reused by the call action, so the number dialled matches the one the
     * adapter was built with.
     */
    private String customerServiceNumber;
    /**
     * Set when the chat screen returns a result; cleared after it is used and in onStop.
     */
    private boolean userTriedLiveChat = false;

    public SupportListFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SupportListFragment.
     */
    public static SupportListFragment newInstance() {
        // The arguments Bundle is empty, but setting it means getArguments() returns a Bundle
        // instead of null.
        Bundle args = new Bundle();
        SupportListFragment fragment = new SupportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is set while inflating, so it is updated each time the view is recreated.
        setFragmentTitle(getString(R.string.support));
        return bindLayout(inflater, R.layout.fragment_support_sections, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void initViews() {
        // The host must be a SupportActivity, or this cast throws ClassCastException; the number
        // may be null.
        customerServiceNumber = ((SupportActivity) getLifecycleActivity()).userPreferencesHelper.getCustomerServiceNumber();
        // initViews runs on each onViewCreated, so any earlier adapter is released before it is
        // replaced.
        if (adapter != null)
            adapter.onDestroy();
        // The flag tells the adapter whether a customer service number exists; a null number
        // passes false.
        adapter = new SupportAdapter(getLifecycleActivity(), customerServiceNumber != null);
        adapter.setSupportListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        recyclerSupport.setLayoutManager(layoutManager);
        recyclerSupport.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 100 sets the flag; other results pass through with no effect.
        super.onActivityResult(requestCode, resultCode, intent);
        // 100: returning from the live chat
        if(requestCode == 100) {
            userTriedLiveChat = true;
        }
    }

    @Override
    public void onItemClick(Support support) {
        // After detach there is no activity for the navigator, intents or casts below, so the tap
        // is ignored.
        if (getLifecycleActivity() == null) return;
        int action = support.getAction();
        // Action codes with no matching case, such as 6, fall out of the switch and do nothing.
        switch (action) {
            case 0:
                ((BaseActivity) getLifecycleActivity()).navigator.navigateToFAQScreenWithLabel((BaseActivity) getLifecycleActivity(), "telrotraLive");
                break;
            case 1:
                ((BaseActivity) getLifecycleActivity()).navigator.navigateToChatScreen((BaseActivity) getLifecycleActivity());
                break;
            case 2:
                if (getLifecycleActivity() != null)
                    UiUtils.sendEmail(getLifecycleActivity(), ((SupportActivity) getLifecycleActivity()).userPreferencesHelper.getUserEmail());
                break;
            case 3:
                UiUtils.makeCall(getLifecycleActivity(), customerServiceNumber);
                break;
            case 5:
                // If the messaging app is installed its link is opened. If not, the web page is
                // tried, and if no activity can handle it the page opens in the in-app web view.
                if (checkIfAppExist("com.facebook.orca")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/sampleapp"));
                    startActivity(i);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleapp")));
                    }catch (ActivityNotFoundException e) {
                        ((SupportActivity) getLifecycleActivity()).getNavigator().navigateToWebViewScreen(getLifecycleActivity(), "https://www.facebook.com/sampleapp");
                    }
                }
                break;
            case 4:
                // The same three-step fallback as above: the installed app's intent, then a
                // browser, then the in-app web view when no browser activity exists.
                if (checkIfAppExist("com.twitter.android")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=@SampleDesk"));
                    startActivity(i);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/SampleDesk")));
                    }catch (ActivityNotFoundException e){
                        ((SupportActivity) getLifecycleActivity()).getNavigator().navigateToWebViewScreen(getLifecycleActivity(), "https://twitter.com/intent/tweet?text=@SampleDesk");
                    }
                }

                break;
            case 7:
                if (getLifecycleActivity() != null)

                    UiUtils.makeCall(getLifecycleActivity(), "+15555550123");
                break;
        }
    }

    @Override
    public void onLiveChatUpdated() {
        // The flag allows one automatic open; resetting it means a later update does not reopen
        // the chat.
        if(userTriedLiveChat) {
            if(getLifecycleActivity() != null) {
                ChatManager.openChat((BaseActivity) getLifecycleActivity());
            }
            userTriedLiveChat = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null)
            adapter.onResume();
    }

    @Override
    public void onStop() {
        // Clearing the flag when the screen stops means a chat update that arrives after the user
        // has left does not open the chat.
        userTriedLiveChat = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The adapter is released before super.onDestroy, while the fragment still holds it.
        if (adapter != null)
            adapter.onDestroy();
        super.onDestroy();
    }

    /**
     * Returns true only when the package manager finds the package. It returns false if it is not
     * installed or the fragment is detached.
     */
    private boolean checkIfAppExist(String packageName) {
        if (getLifecycleActivity() != null) {
            PackageManager pm = getLifecycleActivity().getPackageManager();
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }
}
