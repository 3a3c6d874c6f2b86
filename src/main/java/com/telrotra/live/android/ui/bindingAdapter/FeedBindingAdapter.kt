/*
 * Data-binding adapters for the feed screen: a category's streams become a FeedPagerAdapter on a
 * ViewPager, a TabLayout follows that pager and hides itself when there is at most one page, a
 * stream's date shows as a red dot with a live label or as a formatted date, and a
 * BaseRecyclerView creates its adapter lazily before each list is submitted.
 */
package com.telrotra.live.android.ui.bindingAdapter

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telrotra.live.android.R
import com.telrotra.live.android.common.extensions.getStreamDate
import com.telrotra.live.android.domain.entity.feed.Category
import com.telrotra.live.android.ui.presentation.main.FeedPagerAdapter
import com.telrotra.live.android.ui.presentation.main.FeedStreamItemHandler
import com.telrotra.live.android.ui.recyclerview.BaseItem
import com.telrotra.live.android.ui.recyclerview.BaseItemHandler
import com.telrotra.live.android.ui.recyclerview.BaseRecyclerView

@BindingAdapter(value = ["bindViewPager", "bindPagerHandler"], requireAll = true)
fun ViewPager.bindViewPager(category: Category?, streamItemHandler: FeedStreamItemHandler) {
    // A null category leaves the current adapter in place rather than clearing it.
    val streams = category?.streams ?: return
    adapter = FeedPagerAdapter(streams, streamItemHandler)
}

@BindingAdapter(value = ["bindStreamDate", "bindIsLive"], requireAll = true)
fun TextView.bindStreamDate(unformattedDate: Long, isLive: Boolean) {
    text = if (isLive) {
        // Both branches set the start drawable, so a reused view never keeps a stale dot; each
        // branch's last expression becomes the text.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.circle_red,
            0,
            0,
            0
        )
        context.getString(R.string.live)
    } else {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        getStreamDate(unformattedDate = unformattedDate)
    }
}

@BindingAdapter("bindTabLayoutWithViewPager")
fun TabLayout.bindTabLayoutWithViewPager(viewPager: ViewPager) = setupWithViewPager(viewPager, true)

@BindingAdapter("bindIsVisibleOrInvisible")
fun TabLayout.bindIsVisibleOrInvisible(numberOfItems: Int) {
    // For example, one item gives INVISIBLE, which keeps the tab row's space, and two or more give
    // VISIBLE; zero also hides it.
    visibility = if (numberOfItems <= 1) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter(value = ["bindStreamItems", "bindStreamHandler"], requireAll = true)
fun BaseRecyclerView.showStreamItems(streams: List<BaseItem>, itemHandler: BaseItemHandler<BaseItem>) {
    // The adapter is created only on the first binding, so a handler passed in later bindings is
    // not applied; later bindings only submit the new list.
    if (adapter == null) {
        initAdapter(itemHandler)
    }
    this.submitList(streams)
}
