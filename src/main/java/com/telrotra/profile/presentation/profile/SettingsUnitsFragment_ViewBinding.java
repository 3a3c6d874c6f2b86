/*
 * Connects the fragment's recyclerSettings field to the recycler_units view inside source and
 * clears it again on unbind. findRequiredViewAsType throws if that view is absent or is not a
 * RecyclerView.
 */
package com.telrotra.profile.presentation.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotra.profile.R;

public class SettingsUnitsFragment_ViewBinding implements Unbinder {
    private SettingsUnitsFragment target;

    public SettingsUnitsFragment_ViewBinding(SettingsUnitsFragment target, View source) {
        this.target = target;

        target.recyclerSettings = Utils.findRequiredViewAsType(source, R.id.recycler_units, "field 'recyclerSettings'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingsUnitsFragment target = this.target;
        // unbind works only once; target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerSettings = null;
    }
}
