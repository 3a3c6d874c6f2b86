/*
 * Binds the activity's content layout and toolbar to its fields, and clears them again on unbind.
 */
package com.telrotra.profile.presentation.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotra.profile.R;

public class AgentWebViewActivity_ViewBinding implements Unbinder {
  private AgentWebViewActivity target;

  public AgentWebViewActivity_ViewBinding(AgentWebViewActivity target) {
    // Looks the views up from the window's decor view, which is the root of the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AgentWebViewActivity_ViewBinding(AgentWebViewActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or holds a view of another type; the quoted field name is
    // used in that error message.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AgentWebViewActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.toolbar = null;
  }
}
