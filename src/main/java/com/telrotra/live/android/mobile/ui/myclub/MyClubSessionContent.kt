/*
 * Turns a list of session sections into lazy list rows, one row per section. An instance is a
 * function from LazyListScope to Unit, so passing it where such a function is expected adds the
 * rows to that list. Each row picks its composable by the section's concrete subtype and forwards
 * the matching stored callback. Category rows also read the width of the enclosing
 * BoxWithConstraints.
 */
package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.domain.entity.myclub.SessionCategory
import com.telrotra.live.android.core.domain.entity.myclub.SessionMatch
import com.telrotra.live.android.core.domain.entity.myclub.SessionPost
import com.telrotra.live.android.core.domain.entity.myclub.SessionPostCategory
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.entity.news.Post
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.mobile.ui.explore.schedule.ScheduleItem
import com.telrotra.live.android.mobile.ui.feed.CategoryItem
import com.telrotra.live.android.mobile.ui.news.NewsCategoryItem
import com.telrotra.live.android.mobile.ui.news.NewsPostItem

class MyClubSessionContent(
    private val sessionSections: List<SessionSection>,
    private val onShowReminder: (ScheduleMatch) -> Unit,
    private val boxWithConstraintsScope: BoxWithConstraintsScope,
    private val onStreamClick: (Stream) -> Unit,
    private val onPostClick: (Post) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val items = sessionSections
        // Row keys come from each section's itemId, and a null id becomes the empty string.
        // Compose needs keys to be unique within the list, so at most one section may lack an id.
        // The contentType is null for every row, so all rows count as one type for reuse.
        lazyListScope.items(
            count = items.size,
            key = { item -> items[item].itemId ?: "" },
            contentType = { null },
            itemContent = { items ->
                val item = sessionSections[items]

                when (item) {
                    is SessionMatch -> {
                        // Match rows get 24 dp padding on both sides. A section that is none of
                        // the four subtypes below still takes a slot but draws nothing.
                        ScheduleItem(
                            item = item.match,
                            onShowReminder = onShowReminder,
                            modifier = Modifier.padding(start = 24.dp, end = 24.dp)
                        )
                    }
                    is SessionCategory -> {
                        // The box's current maxWidth is passed as the screen width, and this row
                        // has top padding only.
                        CategoryItem(
                            item = item.category,
                            screenWidth = boxWithConstraintsScope.maxWidth,
                            onStreamClick = onStreamClick,
                            modifier = Modifier.padding(top = 20.dp)
                        )
                    }
                    is SessionPostCategory -> {
                        // Post category headers are indented on the start side only and spaced 20
                        // dp from the row above.
                        NewsCategoryItem(
                            category = item.category,
                            modifier = Modifier.padding(start = 24.dp, top = 20.dp)
                        )
                    }
                    is SessionPost -> {
                        // The click lambda captures this row's post, so onPostClick receives the
                        // post that was tapped.
                        NewsPostItem(
                            post = item.post,
                            onClick = { onPostClick(item.post) },
                            modifier = Modifier.padding(start = 24.dp, end = 24.dp)
                        )
                    }
                }
            }
        )

    }
}
