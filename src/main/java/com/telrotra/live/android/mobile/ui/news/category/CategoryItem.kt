/*
 * Supplies two composables for a category listing: a heading that shows the category name in bold
 * at size 20, and a row for a post.
 */
package com.telrotra.live.android.mobile.ui.news.category

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.telrotra.live.android.core.domain.entity.news.Post
import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.ui.news.NewsPostItem

@Composable
fun CategoryTitleItem(category: PostCategory) {
    Text(category.name, style = AppTextStyle.bold(20f))
}

@Composable
fun CategoryPostItem(post: Post, onClick: () -> Unit) {
    // Delegates wholly to NewsPostItem, passing the click handler through unchanged.
    NewsPostItem(post, onClick)
}
