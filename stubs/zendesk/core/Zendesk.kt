// Stand-in for Zendesk's core SDK (no registry here serves it): the members the profile SDK calls.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    internal var identity: AnonymousIdentity? = null

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {}

    fun setIdentity(identity: AnonymousIdentity) {
        this.identity = identity
    }
}
