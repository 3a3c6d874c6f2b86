/*
 * Describes one feed category with its streams and leagues, usable both as a list item and as a
 * Parcelable. The parcel carries the two nullable ids, the name, the type as its enum name, then
 * each list prefixed by its size. The Parcel constructor reads them back in that exact order.
 */
package com.telrotra.live.android.core.domain.entity.feed

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem

class Category(
    val id: String?,
    val categoryId: String?,
    val name: String,
    val type: CategoryType,
    val streams: List<Stream>,
    val leagues: List<League>
) : BaseItem, Parcelable {
    /**
     * "null" when id is null, because id is nullable.
     */
    override val itemId: String = id.toString()

    /**
     * name and type use !! because writeToParcel always writes them non-null. A type name unknown
     * to CategoryType makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        CategoryType.valueOf(parcel.readString()!!),
        parcel.readInt().let { size ->
            ArrayList<Stream>(size).also { result ->
                repeat(size) {
                    result.add(Stream.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<League>(size).also { result ->
                repeat(size) {
                    result.add(League.CREATOR.createFromParcel(parcel))
                }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryId)
        parcel.writeString(name)
        parcel.writeString(type.name)
        parcel.writeInt(streams.size)
        streams.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(leagues.size)
        leagues.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only name, type, streams and leagues, so two categories that differ just in their
     * ids count as having the same content. Any non-Category gives false. Leagues compare through
     * League.equals, which skips several fields.
     */
    override fun isContentSameAs(other: BaseItem): Boolean {
        return (other as? Category)?.let {
            it.name == name &&
            it.type == type &&
            it.streams == streams &&
            it.leagues == leagues
        } ?: false
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
