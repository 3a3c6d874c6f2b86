/*
 * Shows the unit choice as a list and writes changes back to the user preferences held by the host
 * SettingsActivity. inflateView sets the title and inflates the layout. Once the view exists,
 * initViews builds a UnitsAdapter seeded with the current units setting and registers this
 * fragment as its listener, so onUnitsChanged stores each new choice. Both paths cast the host to
 * SettingsActivity, so any other host throws ClassCastException.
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
import com.telrotra.profile.R2;
import com.telrotra.profile.presentation.base.BaseFragment;

public class SettingsUnitsFragment extends BaseFragment implements UnitsAdapter.OnItemClickListener {

    @BindView(R2.id.recycler_units)
    RecyclerView recyclerSettings;

    public static SettingsUnitsFragment newInstance() {
        return new SettingsUnitsFragment();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragmentTitle(getString(R.string.units));
        return bindLayout(inflater, R.layout.fragment_settings_units, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after super.onViewCreated, once the layout from inflateView is in place for
        // the recycler to be configured.
        initViews();
    }

    private void initViews() {
        SettingsActivity settingsActivity = (SettingsActivity) getLifecycleActivity();
        // The adapter gets the stored units value at creation time; later changes reach storage
        // only through onUnitsChanged.
        UnitsAdapter adapter = new UnitsAdapter(settingsActivity.getUserPreferencesHelper().getUnits(settingsActivity));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        adapter.setOnSettingChangeListener(this);
        recyclerSettings.setLayoutManager(layoutManager);
        recyclerSettings.setAdapter(adapter);
    }

    @Override
    public void onUnitsChanged(boolean isMetric) {
        ((SettingsActivity) getLifecycleActivity()).getUserPreferencesHelper().setUnits(isMetric);
    }
}
