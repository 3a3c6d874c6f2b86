/*
 * Abstract holder for the featured stream row. It exposes the play button, the stream image, the
 * description text and the name text as final fields, which the constructor sets once from the
 * views the concrete binding located.
 */
package com.telrotra.live.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.item_stream_featured: the views the code reads, found by their ids.
 */
public abstract class ItemStreamFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnPlay;

  @NonNull
  public final android.widget.ImageView imgStream;

  @NonNull
  public final android.widget.TextView txtDescription;

  @NonNull
  public final android.widget.TextView txtName;

  /**
   * The subclass passes the views in this parameter order. The two ImageViews and the two
   * TextViews share a type, so swapping two arguments would still compile but fill the wrong
   * field.
   */
  protected ItemStreamFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnPlay, android.widget.ImageView imgStream, android.widget.TextView txtDescription, android.widget.TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.imgStream = imgStream;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
  }
}
