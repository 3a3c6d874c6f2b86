/*
 * Data-binding adapters for images and visibility: URLs load through Glide center-cropped,
 * drawables load fit-centered then circle-cropped, and a Boolean switches a view between VISIBLE
 * and GONE.
 */
package com.telrotra.live.android.ui.bindingAdapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.telrotra.live.android.core.common.utils.GlideApp

@BindingAdapter("bindImageUrl")
fun ImageView.bindImageUrl(imageUrl: String?) {
    GlideApp.with(context).load(imageUrl).centerCrop().into(this)
}

@BindingAdapter("bindImageDrawable")
fun ImageView.bindImageDrawable(drawable: Drawable?) {
    GlideApp.with(context).load(drawable).fitCenter().circleCrop().into(this)
}

@BindingAdapter("bindIsVisibleOrGone")
fun View.bindIsVisibleOrGone(isVisible: Boolean) {
    // GONE, unlike INVISIBLE, also frees the view's layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
