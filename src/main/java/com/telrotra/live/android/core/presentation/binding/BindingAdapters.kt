/*
 * Binding adapters that load an image URL or drawable into an ImageView through the generated
 * GlideApp API, each with its own crop or shape, plus one that tints an ImageView from a color
 * resource.
 */
package com.telrotra.live.android.core.presentation.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.telrotra.live.android.core.common.utils.GlideApp

@BindingAdapter("bindImageUrl")
fun ImageView.bindImageUrl(imageUrl: String?) {
    GlideApp.with(context)
        .load(imageUrl)
        .into(this)
}

@BindingAdapter("bindImageUrlRoundedCorners")
fun ImageView.bindImageUrlRoundedCorners(imageUrl: String?) {
    // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap; the
    // radius of 10 is in pixels.
    GlideApp.with(context)
        .load(imageUrl)
        .transform(CenterCrop(), RoundedCorners(10))
        .into(this)
}

@BindingAdapter("bindCircularImageUrl")
fun ImageView.bindCircularImageUrl(imageUrl: String?) {
    GlideApp.with(context)
        .load(imageUrl)
        .fitCenter()
        .circleCrop()
        .into(this)
}

/**
 * Drawables get the same fit and circle crop as bindCircularImageUrl.
 */
@BindingAdapter("bindImageDrawable")
fun ImageView.bindImageDrawable(drawable: Drawable?) {
    GlideApp.with(context)
        .load(drawable)
        .fitCenter()
        .circleCrop()
        .into(this)
}

@BindingAdapter("app:tint")
fun ImageView.setImageTint(color: Int) {
    // The color argument is a color resource id that ContextCompat resolves, not a ready ARGB
    // value.
    setColorFilter(ContextCompat.getColor(context, color))
}
