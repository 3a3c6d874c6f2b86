/*
 * Binds the activity's toolbar and title views and nulls them on unbind. The one-argument
 * constructor searches from the window's decor view, so it covers the whole activity layout. The
 * two-argument form accepts any root view. Each lookup throws if the id is missing or the view has
 * the wrong type.
 */
package com.telrotra.profile.presentation.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotra.profile.R;

public class SupportActivity_ViewBinding implements Unbinder {
    private SupportActivity target;

    public SupportActivity_ViewBinding(SupportActivity target) {
        // getWindow() must already hold the content view here, otherwise the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    public SupportActivity_ViewBinding(SupportActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportActivity target = this.target;
        // unbind works only once; target is nulled before the fields are cleared, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtToolbarTitle = null;
    }
}
