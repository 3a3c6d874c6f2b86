/*
 * Binds SettingsListFragment to its layout. The constructor finds each required view by id and
 * fills the fragment's view fields. It also hooks debounced click listeners for the avatar, the
 * full name, and the trips and wallet holders to the fragment's handlers. unbind reverses this
 * once, clearing the fragment fields and detaching the four listeners; a second call throws.
 */
package com.telrotra.profile.presentation.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotra.profile.R;

public class SettingsListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and checks it to refuse a repeat call.
   */
  private SettingsListFragment target;

  private View profileImageView;
  private View fullNameView;
  /**
   * The trips and wallet holders are click targets only, with no fragment field, so these are the
   * only references to them.
   */
  private View tripsHolderView;
  private View walletHolderView;

  public SettingsListFragment_ViewBinding(final SettingsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, naming the field or method in the
    // message.
    target.recyclerSettings = Utils.findRequiredViewAsType(source, R.id.recycler_settings, "field 'recyclerSettings'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImageView' and method 'onImageClicked'");
    target.profileImageView = Utils.castView(view, R.id.profile_image, "field 'profileImageView'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
    target.txtHello = Utils.findRequiredViewAsType(source, R.id.txt_hello, "field 'txtHello'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_full_name, "field 'txtFullName' and method 'onNameClicked'");
    target.txtFullName = Utils.castView(view, R.id.txt_full_name, "field 'txtFullName'", TextView.class);
    fullNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClicked();
      }
    });
    target.txtTotalTrips = Utils.findRequiredViewAsType(source, R.id.txt_total_trips, "field 'txtTotalTrips'", TextView.class);
    target.txtWalletStatus = Utils.findRequiredViewAsType(source, R.id.txt_wallet_status, "field 'txtWalletStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trips_holder, "method 'onTripsClicked'");
    tripsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTripsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_holder, "method 'onWaletClicked'");
    walletHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaletClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment fields be cleared after this.target is nulled.
    SettingsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSettings = null;
    target.profileImageView = null;
    target.txtHello = null;
    target.txtFullName = null;
    target.txtTotalTrips = null;
    target.txtWalletStatus = null;

    // Detaching the listeners drops the anonymous listeners' reference to the fragment.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    fullNameView.setOnClickListener(null);
    fullNameView = null;
    tripsHolderView.setOnClickListener(null);
    tripsHolderView = null;
    walletHolderView.setOnClickListener(null);
    walletHolderView = null;
  }
}
