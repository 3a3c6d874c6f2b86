/*
 * Binding adapters for feed screens. Stream status drives the description text, the lock icon and
 * the play button. They also link tabs to a pager and fade the app bar in on scroll. The featured
 * play button and the featured image split click handling between them, so that each stream state
 * has one clickable target.
 */
package com.telrotra.live.android.core.presentation.binding

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.presentation.recyclerview.BaseRecyclerView

@BindingAdapter("bindFeaturedStreamDescription")
fun TextView.bindFeaturedStreamDescription(stream: Stream) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (stream.live) R.drawable.circle_red else 0,
        0,
        0,
        0
    )

    text = if (stream.live) {
        context.getString(R.string.live)
    } else {
        stream.startTime
    }

    // Cases are checked in order. A live stream or one with a startTime is shown. Otherwise a
    // locked stream collapses, and any other stream keeps its space while hidden.
    visibility = if (stream.live || stream.startTime != null) {
        View.VISIBLE
    } else if (!stream.live && stream.isLocked) {
        View.GONE
    } else {
        View.INVISIBLE
    }
}

@BindingAdapter("bindStreamDescription")
fun TextView.bindStreamDescription(stream: Stream) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (stream.live) R.drawable.circle_red else 0,
        0,
        0,
        0
    )

    // When the stream is not live and startTime is null, the text becomes null.
    text = if (stream.live) {
        context.getString(R.string.live)
    } else {
        stream.startTime
    }

    // Unlike the featured variant, this one never collapses, so list rows keep a steady height.
    visibility = if (stream.live || stream.startTime != null) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

@BindingAdapter("bindFeaturedLockVisibility")
fun ImageView.bindFeaturedLockVisibility(stream: Stream) {
    visibility = if (stream.isLocked) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("bindTabLayoutWithViewPager")
fun TabLayout.bindTabLayoutWithViewPager(viewPager: ViewPager) {
    setupWithViewPager(viewPager, true)
}

@BindingAdapter("bindIsVisibleOrInvisible")
fun TabLayout.bindIsVisibleOrInvisible(numberOfItems: Int) {
    // A single page hides the tabs but keeps their space. For example, numberOfItems 1 gives
    // INVISIBLE and 2 gives VISIBLE.
    visibility = if (numberOfItems > 1) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("bindFeaturedPlayVisibility", "bindFeaturedPlayOnClick", requireAll = true)
fun ImageView.bindFeaturedPlay(stream: Stream, onClickHandler: View.OnClickListener) {
    // The handler is attached only when the stream is unlocked and playable. In every other case
    // the button is hidden.
    visibility = if (!stream.isLocked && stream.isPlayable) {
        setOnClickListener(onClickHandler)
        View.VISIBLE
    } else View.INVISIBLE
}

@BindingAdapter("bindFeaturedImageClickable", "bindFeaturedImageOnClick", requireAll = true)
fun ImageView.bindFeaturedImage(stream: Stream, onClickHandler: View.OnClickListener) {
    // This is the complement of bindFeaturedPlay. The image takes clicks only for locked or
    // unplayable streams, where the play button is hidden.
    if (!stream.isLocked && stream.isPlayable) return
    setOnClickListener(onClickHandler)
}

/**
 * Use only once
 **/
fun BaseRecyclerView.bindAppBarColor(hasFeatured: Boolean, appBarLayout: AppBarLayout) {
    // Each call adds another scroll listener, which is why the function is called once per list.
    // Without featured content the bar is solid black at once.
    if (!hasFeatured) {
        appBarLayout.setBackgroundColor(context.resources.getColor(R.color.colorBlack))
    } else {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                val scrollExtent = recyclerView.computeVerticalScrollExtent()
                val scrollRange = recyclerView.computeVerticalScrollRange()

                // Scroll progress is truncated to whole percent and then scaled by ten to give an
                // alpha value. For example, 5% gives 50, and anything past 25% is capped at 255,
                // so the bar is fully black after about a quarter of the scroll.
                val percentage =
                    (scrollOffset * 100.0 / (scrollRange - scrollExtent)).toInt() * 10
                appBarLayout.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        Color.BLACK,
                        if (percentage > 255) 255 else percentage
                    )
                )
            }
        })
    }
}
