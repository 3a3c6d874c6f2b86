/*
 * Post-click handler that ignores the post it receives and does nothing.
 */
package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.core.domain.entity.news.Post

private object MyClubScreenPreviewOnPostClick : (Post) -> Unit {

    override fun invoke(post: Post) {
        // Do nothing
    }
}
