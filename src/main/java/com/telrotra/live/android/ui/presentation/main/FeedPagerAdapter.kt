/*
 * Builds one featured-stream page for each element of a fixed stream list. Each page inflates a
 * data-bound layout, and the page's root view is itself the key object. instantiateItem adds that
 * view to the container and destroyItem removes it, so isViewFromObject only has to compare the
 * view with the object. Clicks go to the handler along with the stream of that page.
 */
package com.telrotra.live.android.ui.presentation.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.telrotra.live.android.R
import com.telrotra.live.android.databinding.ItemStreamFeaturedBinding
import com.telrotra.live.android.domain.entity.feed.Stream
import com.telrotra.live.android.ui.bindingAdapter.bindImageUrl
import com.telrotra.live.android.ui.bindingAdapter.bindIsVisibleOrGone

class FeedPagerAdapter(private val streams: List<Stream>, streamHandler: FeedStreamItemHandler) : PagerAdapter() {

    /**
     * Listeners read this property when they are clicked, so a handler assigned later is also used
     * by pages that already exist.
     */
    var clickHandler: FeedStreamItemHandler = streamHandler

    override fun getCount(): Int {
        return streams.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val itemStreamFeaturedBinding =
            DataBindingUtil.inflate<ItemStreamFeaturedBinding>(
                inflater,
                R.layout.item_stream_featured,
                container,
                false
            )

        // A position equal to either PagerAdapter sentinel, both of which are negative, gets a
        // view that is neither bound nor added to the container.
        if (position == PagerAdapter.POSITION_UNCHANGED || position == PagerAdapter.POSITION_NONE) {
            return itemStreamFeaturedBinding.root
        }

        val stream = streams[position]

        // show the play button only for streams with a URL
        itemStreamFeaturedBinding.btnPlay.bindIsVisibleOrGone(stream.url.isNotEmpty())

        // bind image
        itemStreamFeaturedBinding.imgStream.bindImageUrl(stream.mediaUrl)

        ContextCompat.getColor(container.context, R.color.colorVerticalDivider)
        // The click target follows the visibility set above. A stream with a URL is clicked
        // through its play button, and one with an empty URL through its image, so each page has
        // one clickable view.
        if(itemStreamFeaturedBinding.btnPlay.visibility == View.VISIBLE) {
            itemStreamFeaturedBinding.btnPlay.setOnClickListener {
                clickHandler.onStreamClick(stream)
            }
        } else {
            itemStreamFeaturedBinding.imgStream.setOnClickListener {
                clickHandler.onStreamClick(stream)
            }
        }

        itemStreamFeaturedBinding.txtDescription.run {
            text = stream.description
        }

        itemStreamFeaturedBinding.txtName.run {
            text = stream.name
        }

        container.addView(itemStreamFeaturedBinding.root)

        return itemStreamFeaturedBinding.root

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
