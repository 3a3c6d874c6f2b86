/*
 * Turns a club model into a Club entity and fills each missing field with a fallback: id 0, an
 * empty name and a black default color. Icons come from ClubData, looked up by the model's id,
 * even when the model is null.
 */
package com.telrotra.live.android.core.data.mappers.myclub

import android.graphics.Color
import android.os.Bundle

import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.myclub.ClubData
import com.telrotra.live.android.core.data.model.myclub.ClubModel
import com.telrotra.live.android.core.domain.entity.myclub.Club

class ClubMapper: BaseMapper<ClubModel, Club> {

    /**
     * Opaque black in ARGB, used when the model or its color is absent or the color text lacks a
     * leading hash.
     */
    private val defaultColor: Long = 0xFF000000

    override fun map(input: ClubModel?, params: Bundle): Club {
        return Club(
            id = input?.id ?: 0,
            name = input?.name ?: "",
            logo = input?.logo,
            logoRes = ClubData.findById(input?.id).icon,
            color = input?.parseColor() ?: defaultColor,
            bottomNavigationIconActiveTrue = ClubData.findById(input?.id).bottomNavigationIconActiveTrue,
            bottomNavigationIconActiveFalse = ClubData.findById(input?.id).bottomNavigationIconActiveFalse
        )
    }

    private fun ClubModel.parseColor(): Long {
        val color = this.color
        return if (color != null && color.startsWith("#")) {
            // Only strings beginning with '#' reach the parser, so a value such as "red" gets the
            // default.
            Color.parseColor(color).toLong()
        } else {
            defaultColor
        }
    }

}
