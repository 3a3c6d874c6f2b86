/*
 * Converts a possibly null UserModel into a User domain entity and always returns a non-null User.
 * Plain fields are copied with safe calls. Flags turn null into false. Member-since and renewal
 * dates are formatted through DateUtils. Subscription fields come from the helbizlive block, which
 * counts only when its active flag is true.
 */
package com.telrotra.live.android.data.mappers.user

import com.telrotra.live.android.common.utils.DateUtils
import com.telrotra.live.android.data.mappers.base.BaseMapper
import com.telrotra.live.android.data.model.user.UserModel
import com.telrotra.live.android.domain.entity.user.User

class UserMapper : BaseMapper<UserModel?, User?> {

    /**
     * A null input still gives a User, with every nullable field null and both flags false.
     */
    override fun map(input: UserModel?): User {
        return with(input) {
            User(id = this?.id,
                email = this?.email,
                firstName = this?.firstName,
                lastName = this?.lastName,
                avatar = this?.avatar,
                phone = this?.phone,
                agreedToTerms = this?.agreedToTerms == true,
                language = this?.language,
                memberSince = parseMemberSince(this),
                hasSubscription = this?.helbizlive?.active == true,
                subscriptionType = this?.helbizlive?.nickname,
                subscriptionRenewalDate = parseSubscriptionRenewalDate(this),
                subscriptionVia = parseSubscriptionVia(this))
        }
    }

    private fun parseMemberSince(input: UserModel?): String? {
        input?.memberSince?.let {
            return DateUtils.memberSince(it)
        }

        return null
    }

    private fun parseSubscriptionRenewalDate(input: UserModel?): String? {
        input?.helbizlive?.let {
            // A renewal date is made only for an active subscription, so subscriptionRenewalDate
            // is null whenever hasSubscription is false.
            if (input.helbizlive?.active == true) {
                return DateUtils.renewalDate(input.helbizlive!!.currentPeriodEnd)
            }
        }
        return null
    }

    // Unknown or missing source yields an empty label; only a missing user yields null
    private fun parseSubscriptionVia(input: UserModel?): String? {
        input?.let {
            // Matching is exact and case-sensitive, so a lowercase source or a missing helbizlive
            // block falls through to the else branch.
            when(input.helbizlive?.source) {
                "UNLIMITED" -> return "Telrotra Unlimited"
                "APPLE" -> return "App Store"
                "GOOGLE" -> return "Google Play"
                "STRIPE" -> return "Credit or Debit Card"
                "VOUCHER" -> return "Voucher"
                else -> return ""
            }
        }
        return null
    }

}
