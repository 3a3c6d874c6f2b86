/*
 * Holds one post; its text fields are nullable, while id and categoryId are required Ints.
 */
package com.telrotra.live.android.core.data.model.news

data class PostModel(
    val id: Int,
    val date: String?,
    val link: String?,
    val title: String?,
    val image: String?,
    val categoryId: Int
)
