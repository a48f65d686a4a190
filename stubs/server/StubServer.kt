/*
 * Stub server: a stand-in for the merchant backend and the chat server, which can't be had here.
 *
 * One HTTPS server on this machine (okhttp's MockWebServer with a Dispatcher) answers every host
 * name the app calls, doing the work on in-memory state seeded from stubs/server/seed.json: sign-in
 * with a token checked on every call, settings, orders, clients, goods, messages, opinions,
 * invoices, delivery data, uploads, and the chat WebSocket. It is written from the app's own
 * callers and models; nothing of the real services is copied.
 *
 * The run points the host names at it: the server writes a hosts file (read through the JVM's
 * -Djdk.net.hosts.file) that maps every host to a loopback address of its own on port 443, and a
 * trust store (-Djavax.net.ssl.trustStore) holding the certificate authority it makes at start.
 * Tests call StubServer.start() (once per JVM), StubServer.reset() and the test-only calls below;
 * `main` serves until stopped (README, "Stub server").
 */
package stubs.server

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.function.BiFunction
import kotlin.concurrent.thread
import kotlin.random.Random
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/** Host names the app's code calls (BuildConfig, AppConst, di providers, RetrofitModule, screens). */
val APP_HOSTS = listOf(
    "app.example", "tracker.example", "analytics.example",
    "my.marketplace.example", "cabinet.marketplace.example", "merchant.example", "cabinet.example",
    "my.shop.example", "tracker.shop.example", "firebasedynamiclinks.googleapis.com",
    "firebaseremoteconfig.googleapis.com"
)

/**
 * The test API. Robolectric loads test classes once per sandbox, so the one server of the JVM is
 * reached through a JDK function kept in the system properties, whichever class loader asks.
 */
object StubServer {
    private const val CONTROL = "stubs.server.control"

    /** Starts the server once per JVM; returns the loopback address it serves on. */
    @JvmStatic
    fun start(): String = control("address")

    /** Puts all state back to the seed: data, sessions, SMS codes, uploads, chat. */
    @JvmStatic
    fun reset() {
        control<Any?>("reset")
    }

    /** The code the next SMS to this phone carries (sign-in step two, phone check, restore). */
    @JvmStatic
    fun setSmsCode(phone: String, code: String) {
        control<Any?>("sms", phone, code)
    }

    /** Billing answers unpaid; only a test's own call marks an invoice paid. */
    @JvmStatic
    fun markInvoicePaid(invoiceId: Long) {
        control<Any?>("invoicePaid", invoiceId)
    }

    /** Gives the company a paid package; only a test's own call may do this. */
    @JvmStatic
    fun markPackagePaid(companyId: Long, packageId: Long) {
        control<Any?>("packagePaid", companyId, packageId)
    }

    /**
     * The Remote Config value the app's next fetch gets for [key]: for a flag that chooses between
     * two screens, the one the seed does not keep (seed.json, "remote_config").
     */
    @JvmStatic
    fun remoteConfig(key: String, value: String) {
        control<Any?>("remoteConfig", key, value)
    }

    /** A buyer writes in a chat room; returns the message id. */
    @JvmStatic
    fun chatBuyerMessage(roomId: String, body: String): Long = control("chatBuyer", roomId, body)

    /** A buyer starts typing in a chat room. */
    @JvmStatic
    fun chatBuyerTyping(roomId: String) {
        control<Any?>("chatTyping", roomId)
    }

    /** A buyer blocks the company in a chat room. */
    @JvmStatic
    fun chatBuyerBans(roomId: String) {
        control<Any?>("chatBan", roomId)
    }

    /**
     * The backend throttles this session: its calls get 429 until one carries the cookie returned
     * here, which the backend hands the app in a reCaptcha push.
     */
    @JvmStatic
    fun throttle(token: String): String = control("throttle", token)

    /** Buyers leave [count] more opinions about the company: copies of its first, with ids of their own. */
    @JvmStatic
    fun addCompanyOpinions(companyId: Long, count: Int) {
        control<Any?>("companyOpinions", companyId, count)
    }

    /** A copy of the current state of one seed collection, for a test's assertions. */
    @JvmStatic
    fun snapshot(collection: String): String = control("snapshot", collection)

    @Suppress("UNCHECKED_CAST")
    private fun <T> control(name: String, vararg args: Any?): T {
        val props = System.getProperties()
        val fn = synchronized(props) {
            props[CONTROL] ?: Host.start().controlFunction().also { props[CONTROL] = it }
        } as BiFunction<String, List<Any?>, Any?>
        return fn.apply(name, args.toList()) as T
    }
}

/** The running server: TLS, hosts file, trust store, router and state. */
class Host private constructor(val address: String, val root: File) {
    val state = State(File(root, "stubs/server/seed.json"))
    val router = Router(state)
    val server = MockWebServer()

    fun controlFunction() = BiFunction<String, List<Any?>, Any?> { name, args ->
        synchronized(state) {
            when (name) {
                "address" -> address
                "reset" -> state.reset()
                "sms" -> state.smsCodes[normalizePhone(args[0] as String)] = args[1] as String
                "invoicePaid" -> state.markInvoicePaid((args[0] as Number).toLong())
                "packagePaid" -> state.markPackagePaid((args[0] as Number).toLong(), (args[1] as Number).toLong())
                "remoteConfig" -> state.data.obj("remote_config")!!.addProperty(args[0] as String, args[1] as String)
                "chatBuyer" -> router.chat.buyerMessage(args[0] as String, args[1] as String)
                "chatTyping" -> router.chat.buyerTyping(args[0] as String)
                "chatBan" -> router.chat.buyerBans(args[0] as String)
                "throttle" -> java.util.UUID.randomUUID().toString().also { state.throttled[args[0] as String] = it }
                "companyOpinions" -> state.ofCompany("company_opinions", (args[0] as Number).toLong()).first().let { first ->
                    repeat(args[1] as Int) { state.list("company_opinions").add(first.deepCopy().apply { addProperty("id", state.newId()) }) }
                }
                "snapshot" -> state.data.get(args[0] as String)?.toString() ?: "null"
                else -> error("unknown control $name")
            }
        }
    }

    private fun listen() {
        val hosts = (APP_HOSTS + resourceHosts(root)).distinct()
        val ca = HeldCertificate.Builder().certificateAuthority(0).commonName("stub server CA").build()
        val cert = HeldCertificate.Builder().signedBy(ca).commonName(hosts.first())
            .apply { hosts.forEach { addSubjectAlternativeName(it) } }.build()
        val tls = HandshakeCertificates.Builder().heldCertificate(cert, ca.certificate).build()
        writeTrust(ca)
        writeHosts(hosts)
        quietLog.level = java.util.logging.Level.WARNING
        server.useHttps(tls.sslSocketFactory(), false)
        // HTTP/1.1 only: MockWebServer's HTTP/2 reader thread can die when the app cancels a stream,
        // leaving every later request on that connection unanswered.
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = router.dispatch(request)
        }
        server.start(InetAddress.getByAddress(address.split('.').map { it.toInt().toByte() }.toByteArray()), 443)
        // MockWebServer keeps every request it saw; nothing reads them here.
        thread(isDaemon = true, name = "stub-server-drain") { while (true) server.takeRequest() }
    }

    private fun outFile(property: String, name: String): File =
        File(System.getProperty(property) ?: File(root, "target/stub-server/$name").path).also { it.parentFile.mkdirs() }

    private fun writeTrust(ca: HeldCertificate) {
        val store = KeyStore.getInstance("PKCS12")
        store.load(null, null)
        store.setCertificateEntry("stub-server-ca", ca.certificate)
        val file = outFile("javax.net.ssl.trustStore", "trust.p12")
        val password = (System.getProperty("javax.net.ssl.trustStorePassword") ?: TRUST_PASSWORD).toCharArray()
        file.outputStream().use { store.store(it, password) }
        File(file.parentFile, "ca.pem").writeText(ca.certificatePem())
    }

    private fun writeHosts(hosts: List<String>) {
        val machine = runCatching { File("/proc/sys/kernel/hostname").readText().trim() }.getOrDefault("")
        outFile("jdk.net.hosts.file", "hosts")
            .writeText("$address ${hosts.joinToString(" ")}\n127.0.0.1 localhost $machine\n::1 localhost\n")
    }

    companion object {
        const val TRUST_PASSWORD = "stub-server"

        /** MockWebServer logs every request at INFO; kept here so the level stays set. */
        private val quietLog = java.util.logging.Logger.getLogger(MockWebServer::class.java.name)

        fun start(): Host {
            val root = File(System.getProperty("stub.server.root") ?: ".").canonicalFile
            // A loopback address of its own, so parallel runs on this machine don't share port 443.
            val address = "127.${Random.nextInt(1, 255)}.${Random.nextInt(1, 255)}.${Random.nextInt(1, 255)}"
            return Host(address, root).also { it.listen() }
        }

        /** Hosts of the app's `*_url` string resources (chat, chat files, delivery forms). */
        fun resourceHosts(root: File): List<String> {
            val res = File(root, "src/main/res")
            val pattern = Regex("""<string name="\w+_url"[^>]*>\s*\w+://([A-Za-z0-9.-]+)""")
            return res.walkTopDown().filter { it.isFile && it.parentFile.name.startsWith("values") && it.name.endsWith(".xml") }
                .flatMap { f -> pattern.findAll(f.readText()).map { it.groupValues[1] } }
                .filter { it.endsWith(".example") }.toList()
        }
    }
}

/** Serves until stopped: `mvn -B -o test-compile exec:java` (README, "Stub server"). */
fun main() {
    val address = StubServer.start()
    val host = File(System.getProperty("stub.server.root") ?: ".").canonicalFile
    println("stub server on $address:443 for ${(APP_HOSTS + Host.resourceHosts(host)).distinct().joinToString(" ")}")
    println("hosts file and CA: ${File(host, "target/stub-server")}; e.g.")
    println("  curl --cacert target/stub-server/ca.pem --resolve my.marketplace.example:443:$address https://my.marketplace.example/api/_/account/v5/get_power_prefix")
    Thread.currentThread().join()
}
