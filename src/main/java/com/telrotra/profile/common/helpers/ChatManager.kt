package com.telrotra.profile.common.helpers

import android.content.Context
import com.telrotra.profile.domain.entity.user.User
import zendesk.chat.Chat
import zendesk.chat.ChatEngine
import zendesk.chat.VisitorInfo
import zendesk.messaging.MessagingActivity

object ChatManager {
    /**
     * Opens the live chat, with the user's name and email as the visitor's. Does nothing without a
     * context.
     */
    @JvmStatic
    @JvmOverloads
    fun openChat(context: Context?, user: User? = null) {
        context ?: return
        Chat.INSTANCE.providers()?.profileProvider()?.setVisitorInfo(
            VisitorInfo.builder().withName(user?.getFullName(context)).withEmail(user?.email).build(), null
        )
        MessagingActivity.builder().withEngines(ChatEngine.engine()).show(context)
    }
}
