/*
 * A recycler view of video items. onDestroy releases the player held by the first item's player
 * view, but only while that item is bound.
 */
package com.telrotra.live.android.mobile.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.PlayerView
import com.telrotra.live.android.core.presentation.recyclerview.BaseRecyclerView
import com.telrotra.live.android.mobile.R

class ExoPlayerRecyclerView(
    context: Context, attrs: AttributeSet? = null
) : BaseRecyclerView(context, attrs) {

    fun onDestroy() {
        findViewHolderForAdapterPosition(0)
            ?.itemView
            ?.findViewById<PlayerView>(R.id.player_view)
            ?.player
            ?.release()
    }
}
