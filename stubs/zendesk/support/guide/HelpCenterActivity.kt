// Stand-in for Zendesk's help centre screen (no registry here serves it): opens an empty activity
// that carries the labels it was asked for.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent

class HelpCenterActivity : Activity() {
    class Builder internal constructor() {
        private var labels: Array<out String?> = emptyArray()

        fun withContactUsButtonVisible(visible: Boolean) = this

        fun withLabelNames(vararg labelNames: String?) = apply { labels = labelNames }

        fun show(context: Context) {
            context.startActivity(
                Intent(context, HelpCenterActivity::class.java).putExtra(EXTRA_LABELS, labels.filterNotNull().toTypedArray())
            )
        }
    }

    companion object {
        const val EXTRA_LABELS = "labels"

        @JvmStatic
        fun builder() = Builder()
    }
}
