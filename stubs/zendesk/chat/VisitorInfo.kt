// Stand-in for Zendesk's Chat SDK (no registry here serves it): the chat visitor's name and email.
package zendesk.chat

class VisitorInfo private constructor(val name: String?, val email: String?) {
    class Builder internal constructor() {
        private var name: String? = null
        private var email: String? = null

        fun withName(name: String?) = apply { this.name = name }

        fun withEmail(email: String?) = apply { this.email = email }

        fun build() = VisitorInfo(name, email)
    }

    companion object {
        fun builder() = Builder()
    }
}
