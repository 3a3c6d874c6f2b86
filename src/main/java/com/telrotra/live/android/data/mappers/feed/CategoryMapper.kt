/*
 * Turns a CategoryModel into a Category. It flags the category as featured when its id is exactly
 * "featured" and copies its streams, replacing missing text fields with empty strings. That flag
 * then chooses which media entry supplies each stream's image URL.
 */
package com.telrotra.live.android.data.mappers.feed

import com.telrotra.live.android.data.mappers.base.BaseMapper
import com.telrotra.live.android.data.model.feed.CategoryModel
import com.telrotra.live.android.data.model.feed.StreamModel
import com.telrotra.live.android.domain.entity.feed.Category
import com.telrotra.live.android.domain.entity.feed.Stream

class CategoryMapper: BaseMapper<CategoryModel, Category> {
    override fun map(input: CategoryModel): Category {
        // This is an exact, case-sensitive match. The one flag drives both Category.isFeatured and
        // the media type chosen for each stream.
        val isFeaturedCategory = input.id == "featured"
        return  Category(
            id = input.id,
            name = input.name,
            isFeatured = isFeaturedCategory,
            streams = parseStreams(input, isFeaturedCategory)
        )
    }

    private fun parseStreams(category: CategoryModel, isFeatured: Boolean) : List<Stream> {
        val streams = category.streams ?: emptyList()
        return streams.map {
            Stream(
                id = it.id,
                description = it.description ?: "",
                name = it.name ?: "",
                url = it.dashUrl ?: "",
                backupUrl = it.dashBackupUrl ?: "",
                widevine = it.drmParameters?.widevine ?: "",
                mediaUrl = parseMediaUrl(it, isFeatured),
                live = it.live,
                vod = it.vod,
                scheduledStart = it.scheduledStart
            )
        }
    }

    /**
     * Returns the url of the first media entry whose metaType is "featured" in featured categories
     * or "thumbnail" otherwise. It returns null when no entry matches or media is null. For
     * example, media [thumbnail, featured] in a featured category yields the second entry's url.
     */
    private fun parseMediaUrl(stream: StreamModel, isFeatured: Boolean) : String? {
        val medias = stream.media ?: emptyList()
        medias.forEach  {
            if (isFeatured && it.metaType == "featured") {
               return it.url
            } else if (!isFeatured && it.metaType == "thumbnail") {
               return it.url
            }
        }
        return null
    }

}
