/*
 * Shows the settings landing screen: a header with greeting, name, avatar and trip count taken
 * from the user stored in preferences, and a list of settings entries whose clicks are routed by
 * action code. Dependencies come from the activity's user subcomponent in onCreate, and views are
 * bound when the layout is inflated. initViews fills the views once the view exists. Navigation
 * either pushes further fragments through the hosting SettingsActivity's nav controller, opens web
 * links, hands subscription to an SDK listener, or asks to confirm sign-out, which finishes the
 * activity with a sign-out result.
 */
package com.telrotra.profile.presentation.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrotra.profile.R;
import com.telrotra.profile.common.utils.DialogFactory;
import com.telrotra.profile.common.utils.GlideUtils;
import com.telrotra.profile.data.entity.setting.Setting;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.presentation.base.AgentWebViewActivity;
import com.telrotra.profile.presentation.base.BaseActivity;
import com.telrotra.profile.presentation.base.BaseFragment;
import com.telrotra.profile.sdk.ProfileSDK;

public class SettingsListFragment extends BaseFragment implements SettingsAdapter.OnItemClickListener {

  @BindView(3278)
  RecyclerView recyclerSettings;
  @BindView(3269)
  ImageView profileImageView;
  @BindView(3487)
  TextView txtHello;
  @BindView(3485)
  TextView txtFullName;
  @BindView(3494)
  TextView txtTotalTrips;
  @BindView(3496)
  TextView txtWalletStatus;

  /**
   * The arguments bundle is empty; everything the fragment shows is read from preferences in
   * initViews.
   */
  public static SettingsListFragment newInstance() {
    Bundle args = new Bundle();
    SettingsListFragment fragment = new SettingsListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setFragmentTitle("");
    return bindLayout(inflater, R.layout.fragment_settings_sections, container, false);
  }

  /**
   * Injection casts the host to BaseActivity, so this fragment must be attached to one. It runs
   * after super.onCreate and before any view callback uses injected members.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((BaseActivity) getLifecycleActivity()).getUserSubcomponent().inject(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views are bound during inflateView, so they can be used here.
    initViews();
  }

  public void initViews() {
    // With no stored user, the header keeps its layout defaults and only the list is set up.
    UserQuery user = getUserFromPrefs();
    if (user != null) {
      String fullName = user.getFullName(getContext());
      String url = user.getAvatar();
      int placeHolder = R.drawable.ic_avatar_icon;

      String firstName = user.getFirstName();
      // A first name F gives the hello string, a space, then F. An empty or null first name falls
      // back to hello_there.
      if (!TextUtils.isEmpty(firstName)) {
        String welcome = getString(R.string.hello) +" "+ firstName;
        this.txtHello.setText(welcome);
      } else {
        this.txtHello.setText(getString(R.string.hello_there));
      }

      txtHello.setTextColor(Color.WHITE);
      txtFullName.setText(fullName);
      // The avatar URL is built from the access token and the stored avatar path. The placeholder
      // shows while the image loads, all forms are cached on disk, and the result is cropped to a
      // circle.
      Glide.with(requireContext())
          .load(GlideUtils.getProfileUrl(getUserPreferencesHelper().getAccessToken() , url))
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(placeHolder)
          .apply(RequestOptions.circleCropTransform())
          .into(profileImageView);
      // The trip count is shown as decimal text, for example 12 becomes "12".
      txtTotalTrips.setText(String.valueOf(user.getNumberOfTrips()));
    }

    // A new adapter is made on each initViews with this fragment as its click listener, so item
    // clicks land in onItemClick.
    SettingsAdapter adapter = new SettingsAdapter();
    adapter.setOnItemClickListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
    recyclerSettings.setLayoutManager(layoutManager);
    recyclerSettings.setAdapter(adapter);
  }

  /**
   * Shows a given bitmap as the avatar with the same circle crop. It is skipped when the image
   * view is null, that is, before binding or after unbinding.
   */
  public void updateImage(Bitmap bitMap) {
    if (profileImageView != null) {
      Glide.with(requireContext())
          .load(bitMap)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
           .apply(RequestOptions.circleCropTransform())
          .into(profileImageView);
    }

  }

  /**
   * Tapping the name or the avatar opens the SettingsFragment screen.
   */
  @OnClick(3485)
  public void onNameClicked() {
   navigateToProfileScreen();
  }

  @OnClick(3269)
  public void onImageClicked() {
   navigateToProfileScreen();
  }

  @OnClick(3482)
  public void onTripsClicked() {
   navigateToTripsScreen();
  }

  @OnClick(3522)
  public void onWaletClicked() {
   navigateToWalletScreen();
  }

  /**
   * Routes by the item's action code: 0 profile, 1 notifications, 2 services, 3 units, 4
   * subscription, 5 language, 6 support, 7 terms, 8 privacy, 9 about, 10 sign-out. Any other code
   * does nothing.
   */
  @Override
  public void onItemClick(Setting item) {
    switch (item.getAction()) {
      case 0:
        navigateToProfileScreen();
        break;
      case 1:
        navigateToNotificationsScreen();
        break;
      case 2: //Services
        navigateToServicesScreen();
        break;
      case 3:
        navigateToUnitsScreen();
        break;
      case 4:
        // Subscription is delegated to ProfileSDK.listener; when none is set, the tap does
        // nothing.
        if (ProfileSDK.listener != null) {
          ProfileSDK.listener.onSubscription(requireActivity());
        }
        break;
      case 5:
        navigator.navigateToLanguageScreen(requireActivity());
        break;
      case 6:
        navigator.navigateToSupportScreen(requireActivity());
        break;
      case 7:
        showTerms();
        break;
      case 8:
        showPrivacy();
        break;
      case 9:
        navigateToAboutScreen();
        break;
      case 10:
        showSignOutPopUp();
        break;
    }
  }

  /**
   * Each push helper skips when there is no activity. It casts the activity to SettingsActivity,
   * so the fragment must be hosted there for these routes.
   */
  private void navigateToProfileScreen() {
    if (getLifecycleActivity() != null) {
      ((SettingsActivity) getLifecycleActivity())
          .getNavController()
          .pushFragment(SettingsFragment.newInstance());
    }
  }

  private void navigateToNotificationsScreen() {
    if (getLifecycleActivity() != null) {
      ((SettingsActivity) getLifecycleActivity())
          .getNavController()
          .pushFragment(SettingsNotificationsFragment.newInstance());
    }
  }

  private void navigateToServicesScreen() {
  }

  private void navigateToUnitsScreen() {
    if (getLifecycleActivity() != null) {
      ((SettingsActivity) getLifecycleActivity())
          .getNavController()
          .pushFragment(SettingsUnitsFragment.newInstance());
    }
  }

  private void navigateToTripsScreen() {
  }

  private void navigateToWalletScreen() {
  }

  private void navigateToAboutScreen() {
    if (getLifecycleActivity() != null) {
      ((SettingsActivity) getLifecycleActivity())
          .getNavController()
          .pushFragment(SettingsAboutFragment.newInstance());
    }
  }

  private void showTerms() {
      // Terms and privacy URLs come from ProfileSDK.appData; without it, the tap is ignored.
      if (ProfileSDK.appData != null) {
      showWebLink(ProfileSDK.appData.getTermsUrl());
    }
  }

  private void showPrivacy() {
      if (ProfileSDK.appData != null) {
      showWebLink(ProfileSDK.appData.getPrivacyUrl());
    }
  }

  /**
   * Tries any installed app that can view the URI first. If none exists, ActivityNotFoundException
   * routes to the in-app AgentWebViewActivity with the same link.
   */
  private void showWebLink(String link) {
    try {
      final Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(link));
      startActivity(intent);
    }
    catch (ActivityNotFoundException e) {
      startActivity(AgentWebViewActivity.getCallingIntent(getContext(), link));
    }
  }

  /**
   * Two-option dialog labelled cancel and OK, where only the negative-button callback acts. It
   * calls signOutUser with both preference helpers, returns RESULT_SIGN_OUT to the caller and
   * finishes the activity, and it returns early if the fragment no longer has an activity.
   */
  private void showSignOutPopUp() {
    String tittle = getString(R.string.signout);
    String message = getString(R.string.sureSignout);
    DialogFactory.createTwoOptionDialog(getLifecycleActivity(), tittle, message,
            getString(android.R.string.cancel), getString(android.R.string.ok), true,
            new DialogFactory.OnDialogClickListener() {
              @Override
              public void onDialogPositiveButtonClick() {}
              @Override
              public void onDialogNegativeButtonClick() {
                if (getLifecycleActivity() == null) return;
                signOutUser(getPreferencesHelper(), getUserPreferencesHelper());
                getLifecycleActivity().setResult(ProfileSDK.RESULT_SIGN_OUT);
                getLifecycleActivity().finish();
              }
            }).show();
  }
}
