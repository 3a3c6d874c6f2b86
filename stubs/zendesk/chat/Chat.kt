// Stand-in for Zendesk's Chat SDK (no registry here serves it): the members the profile SDK calls.
package zendesk.chat

enum class Chat {
    INSTANCE;

    private val providers = Providers()

    fun providers(): Providers? = providers
}

class Providers internal constructor() {
    private val profileProvider = ProfileProvider()

    fun profileProvider(): ProfileProvider = profileProvider
}

class ProfileProvider internal constructor() {
    internal var visitorInfo: VisitorInfo? = null

    fun setVisitorInfo(visitorInfo: VisitorInfo, callback: Any?) {
        this.visitorInfo = visitorInfo
    }
}
