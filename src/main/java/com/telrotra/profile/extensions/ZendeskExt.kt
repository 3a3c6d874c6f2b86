package com.telrotra.profile.extensions

import android.content.Context
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.module.R
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Sets Zendesk up for support requests in the user's name; a null user stays anonymous.
 */
fun Context.initializeZendesk(user: User?) {
    Zendesk.INSTANCE.init(
        this, getString(R.string.zendesk_url), getString(R.string.zendesk_app_id), getString(R.string.zendesk_client_id)
    )
    Zendesk.INSTANCE.setIdentity(
        AnonymousIdentity.Builder().withNameIdentifier(user?.getFullName(this)).withEmailIdentifier(user?.email).build()
    )
    Support.INSTANCE.init(Zendesk.INSTANCE)
}
