// Stand-in for Zendesk's Support SDK (no registry here serves it): the members the profile SDK calls.
package zendesk.support

import java.util.Locale
import zendesk.core.Zendesk

enum class Support {
    INSTANCE;

    internal var helpCenterLocale: Locale? = null

    fun init(zendesk: Zendesk) {}

    fun setHelpCenterLocaleOverride(locale: Locale?) {
        helpCenterLocale = locale
    }
}
