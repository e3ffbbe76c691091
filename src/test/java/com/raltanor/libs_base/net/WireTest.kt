/*
 * Runs the app's network layer against a JDK HttpServer bound to a free local port. The server
 * records each request's body and lowercased headers and replies with whatever `answer` holds at
 * that moment. The service is built lazily: it first stores the server's address, then clears
 * RetrofitClient's cached retrofit field through reflection so a client is built for this server.
 * @After clears that field again and stops the server. The tests cover the AES-wrapped request
 * body, the token and version headers, the success and failure envelope, encrypted answers,
 * byte-exact multipart uploads and the user_id that CommonInterceptor adds.
 */
package com.raltanor.libs_base.net

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.net.gsonConverter.DataResultException
import com.raltanor.libs_base.net.interceptor.CommonInterceptor
import com.raltanor.libs_base.utils.AESUtils
import com.raltanor.libs_base.utils.getMmkv
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Base64

/** The request and answer path of libs_base/net: HeaderInterceptor's AES body, the envelope converter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WireTest {
    private val bodies = mutableListOf<String>()
    private val headers = mutableListOf<Map<String, String>>()
    private var answer = ""
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address wherever a
     * URL is needed.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            bodies += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // Only the first value of each header is kept, and keys are lowercased so lookups such
            // as "h_token" match whatever case was sent.
            headers += exchange.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() }
            // `answer` is read when the request arrives, so each test assigns it before calling
            // the service.
            val bytes = answer.toByteArray()
            // The length is the UTF-8 byte count, not the character count: a four-character
            // Chinese message takes 12 bytes.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * This field handle is used both to reset the cached client in the lazy block and in stop().
     */
    private val cached = RetrofitClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }

    private val service: NewApiService by lazy {
        // The address is stored before the cached client is cleared and rebuilt below, so the
        // rebuild can pick it up.
        getMmkv().encode("cha_mi_url", "http://127.0.0.1:${server.address.port}/")
        // RetrofitClient keeps one client per process; this test builds one for its own server.
        cached.set(RetrofitClient, null)
        RetrofitClient.getNewRetrofit().create(NewApiService::class.java)
    }

    @After
    fun stop() {
        // Clearing the field again keeps a later test from reusing a client bound to this server's
        // port after it stops.
        cached.set(RetrofitClient, null)
        server.stop(0)
    }

    @Test
    fun requestIsSentEncryptedWithHeadersAndAnswerIsParsed() = runBlocking {
        getMmkv().encode("token", "tk-1")
        answer = """{"code":200,"msg":"ok","message":"ok","is_encrypt":0,"data":{"is_open_social":1}}"""
        val model = service.getConfig(mapOf("page" to 2, "keywords" to "abc"))
        assertTrue(model.isSuccess)
        assertEquals(1, model.data?.is_open_social)
        // The request arrives as a JSON object whose "data" string is the Base64 form of the
        // AES-encrypted parameter JSON.
        val wrapped = JsonParser.parseString(bodies.single()).asJsonObject["data"].asString
        val params = String(AESUtils.decryptAES(Base64.getDecoder().decode(wrapped))!!)
        // Gson reads untyped JSON numbers as Double, so page 2 comes back as 2.0.
        assertEquals(mapOf("page" to 2.0, "keywords" to "abc"), Gson().fromJson(params, Map::class.java))
        assertEquals("tk-1", headers.single()["h_token"])
        assertEquals("2.8.6", headers.single()["h_version"])
    }

    @Test
    fun failedEnvelopeThrowsWithItsMessage() = runBlocking {
        answer = """{"code":403,"msg":"请先登录","message":"请先登录","data":null}"""
        try {
            service.getConfig(emptyMap())
            // fail throws an AssertionError rather than a DataResultException, so the catch below
            // does not swallow it.
            fail("a failed envelope must throw")
        } catch (e: DataResultException) {
            assertEquals("请先登录", e.msg)
            assertEquals(403, e.code)
        }
    }

    @Test
    fun encryptedAnswerIsDecrypted() = runBlocking {
        // An encrypted answer carries Base64 ciphertext as its data string and is marked with
        // is_encrypt 1.
        val data = Base64.getEncoder().encodeToString(AESUtils.encryptAES("""{"is_open_social":0}""".toByteArray()))
        answer = """{"code":200,"msg":"ok","message":"ok","is_encrypt":1,"data":"$data"}"""
        assertEquals(0, service.getConfig(emptyMap()).data?.is_open_social)
    }

    @Test
    fun binaryUploadIsEncryptedByteForByte() {
        // 0x00, 0xFF and the lone 0xC3 are not valid UTF-8 text, so any text round trip on the way
        // would change these bytes.
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x00, 0xFF.toByte(), 0xC3.toByte())
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "head.png", png.toRequestBody("image/png".toMediaType())).build()
        // Reading the lazy property runs its setup: the address is stored and the cached client is
        // cleared, so getNewRetrofit below builds one for this server.
        service
        val url = "http://127.0.0.1:${server.address.port}/upload"
        // The call factory sends the multipart body without a service method, but it still passes
        // through the client's interceptors.
        RetrofitClient.getNewRetrofit().callFactory().newCall(Request.Builder().url(url).post(body).build()).execute().close()
        val wrapped = JsonParser.parseString(bodies.single()).asJsonObject["data"].asString
        val sent = AESUtils.decryptAES(Base64.getDecoder().decode(wrapped))!!
        // The expected bytes are the same body object written out in full, so the boundary and
        // part headers must match as well as the file bytes.
        assertArrayEquals(Buffer().also { body.writeTo(it) }.readByteArray(), sent)
    }

    @Test
    fun commonParamsCarryTheStoredUserId() {
        // Stored as a Long, the way saveLoginData and saveUserInfo write it.
        getMmkv().encode("user_id", 42L)
        // This bare client has only CommonInterceptor and no encryption, so the form body arrives
        // as plain URL-encoded text.
        val client = OkHttpClient.Builder().addInterceptor(CommonInterceptor()).build()
        val url = "http://127.0.0.1:${server.address.port}/form"
        client.newCall(Request.Builder().url(url).post(FormBody.Builder().add("a", "1").build()).build()).execute().close()
        // The body is passed as the assertion message, so a failure shows what was sent.
        assertTrue(bodies.single(), bodies.single().contains("user_id=42"))
    }
}
