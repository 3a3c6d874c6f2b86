/*
 * Lets the user switch email, push and text notifications. initViews reads the three flags from
 * the hosting SettingsActivity's preferences and hands them to a NotificationsAdapter.
 * onSettingsChanged writes a toggled flag back and mirrors it to an analytics user property. The
 * host must be a SettingsActivity; with no activity, every flag shows as false and toggles do
 * nothing.
 */
package com.telrotra.profile.presentation.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrotra.profile.R;
import com.telrotra.profile.data.entity.setting.Setting;
import com.telrotra.profile.presentation.base.BaseFragment;

public class SettingsNotificationsFragment extends BaseFragment implements NotificationsAdapter.OnItemClickListener {

  @BindView(3277)
  RecyclerView recyclerSettings;

  public static SettingsNotificationsFragment newInstance() {
    return new SettingsNotificationsFragment();
  }

  @Override
  protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setFragmentTitle(getString(R.string.notifications));
    return bindLayout(inflater, R.layout.fragment_settings_notifications, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  public void initViews() {
    // Defaults used when no activity is attached, so every switch starts off.
    boolean emailEnabled = false;
    boolean pushEnabled = false;
    boolean smsEnabled = false;
    SettingsActivity activity = (SettingsActivity) getLifecycleActivity();
    if (activity != null) {
      emailEnabled = activity.getPreferencesHelper().getNotificationsEmail();
      pushEnabled = activity.getPreferencesHelper().getNotificationsPush();
      smsEnabled = activity.getPreferencesHelper().getNotificationsText();
    }
    NotificationsAdapter adapter = new NotificationsAdapter(emailEnabled, pushEnabled, smsEnabled);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
    // The fragment listens for toggles, so each switch change reaches onSettingsChanged.
    adapter.setOnSettingChangeListener(this);
    recyclerSettings.setLayoutManager(layoutManager);
    recyclerSettings.setAdapter(adapter);
  }

  @Override
  public void onSettingsChanged(Setting setting, boolean enabled) {
    SettingsActivity activity = (SettingsActivity) getLifecycleActivity();
    if (activity != null) {
      switch (setting.getAction()) {
        case 0:
          activity.getPreferencesHelper().setNotificationsEmail(enabled);
          getAnalytics().updateUserProperty("emailNotification", enabled);
          break;
        case 1:
          activity.getPreferencesHelper().setNotificationsPush(enabled);
          getAnalytics().updateUserProperty("pushNotification", enabled);
          break;
        case 2:
          activity.getPreferencesHelper().setNotificationsText(enabled);
          getAnalytics().updateUserProperty("textNotification", enabled);
          break;
      }
    }
  }
}
