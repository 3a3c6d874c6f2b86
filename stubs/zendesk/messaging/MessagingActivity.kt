// Stand-in for Zendesk's messaging screen (no registry here serves it): opens an empty activity.
package zendesk.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent

interface Engine

class MessagingActivity : Activity() {
    class Builder internal constructor() {
        fun withEngines(vararg engines: Engine) = this

        fun show(context: Context) {
            context.startActivity(Intent(context, MessagingActivity::class.java))
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
