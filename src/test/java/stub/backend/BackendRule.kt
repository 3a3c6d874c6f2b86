package stub.backend

import org.junit.rules.ExternalResource

/**
 * Runs the backend stand-in around a test (as a @Rule) or a test class (as a @ClassRule) and points
 * the app at it through the `backend.url` setting. As a @ClassRule it starts before the first
 * Application, so the SDKs that Application hosts take its URL too.
 */
class BackendRule(private val port: Int = 0) : ExternalResource() {
    lateinit var server: BackendServer
        private set

    override fun before() {
        server = BackendServer.start(port)
        System.setProperty("backend.url", server.url())
    }

    override fun after() {
        System.clearProperty("backend.url")
        server.stop()
    }
}
