/*
 * Builds the domain User from a user record, taking subscription details from its helbizlive
 * sub-object and handing the nested club to ClubMapper with an empty Bundle. A null input still
 * yields a User, with null fields, false flags and an empty subscription source.
 */
package com.telrotra.live.android.core.data.mappers.user

import android.os.Bundle

import androidx.core.os.bundleOf

import com.telrotra.live.android.core.common.utils.DateUtils
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.mappers.myclub.ClubMapper
import com.telrotra.live.android.core.data.model.user.UserModel
import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.domain.entity.user.User
import com.telrotra.live.android.core.domain.entity.user.UserProduct

class UserMapper(private val clubMapper: ClubMapper) : BaseMapper<UserModel, User> {

    override fun map(
        input: UserModel?,
        params: Bundle
    ): User =
        User(
            id = input?.id,
            email = input?.email,
            firstName = input?.firstName,
            lastName = input?.lastName,
            avatar = input?.avatar,
            phone = input?.phone,
            agreedToTerms = input?.agreedToTerms == true,
            language = input?.language,
            product = parseUserProduct(input),
            myClub = parseMyClub(input)
        )

    private fun parseUserProduct(input: UserModel?) =
        UserProduct(
            memberSince = parseMemberSince(input),
            hasSubscription = input?.helbizlive?.active == true,
            subscriptionType = input?.helbizlive?.nickname,
            subscriptionRenewalDate = parseSubscriptionRenewalDate(input),
            subscriptionVia = parseSubscriptionVia(input),
            subCancelAtPeriodEnd = input?.helbizlive?.cancelAtPeriodEnd == true,
            product = input?.helbizlive?.product
        )

    /**
     * DateUtils is only called when memberSince is present.
     */
    private fun parseMemberSince(input: UserModel?) = input?.memberSince?.let {
        DateUtils.memberSince(it)
    }

    /**
     * Returns a date only for an active subscription, and an active value of null or false gives
     * null. The return inside the inline with exits this whole function.
     */
    private fun parseSubscriptionRenewalDate(input: UserModel?): String? =
        if (input?.helbizlive != null) {
            with(input.helbizlive) {
                if (this.active == true) {
                    return DateUtils.renewalDate(this.currentPeriodEnd)
                }
            }
            null
        } else {
            null
        }

    /**
     * Turns the source code into a readable label. Null or unknown codes, including other letter
     * cases such as "stripe", give an empty string.
     */
    private fun parseSubscriptionVia(input: UserModel?): String =
        when (input?.helbizlive?.source) {
            "STRIPE" -> "Credit or Debit Card"
            "APPLE" -> "App Store"
            "GOOGLE" -> "Google Play"
            "VOUCHER" -> "Voucher"
            "UNLIMITED" -> "Telrotra Unlimited"
            else -> ""
        }

    /**
     * Null when there is no subscription or it has no club, and ClubMapper is then never called.
     */
    private fun parseMyClub(input: UserModel?): Club? =
        input?.helbizlive?.myClub?.let {
            clubMapper.map(
                it,
                bundleOf()
            )
        }

}
