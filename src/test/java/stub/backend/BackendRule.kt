package stub.backend

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    /** Calls the stand-in as another client would (a TV, another phone): a GET, or a POST of [json]. */
    fun call(path: String, token: String? = null, json: String? = null): JsonElement {
        val request = Request.Builder().url(server.url() + path)
        token?.let { request.header("x-access-token", it) }
        json?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()) }
    }
}
