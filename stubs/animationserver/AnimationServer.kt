/*
 * Stand-in for the charging animation module's server, which can't be had here: a small HTTP
 * server on this machine (the JDK's com.sun.net.httpserver) over one folder of files.
 * GET /v1/anims lists each .mp4 in the folder as {"url", "thumbnail"} (the .png of the same name),
 * on the address the request came to; GET /files/<name> serves a file of the folder.
 * The app reaches it through its base-URL setting (mn_ca_base_url); no app code calls this class.
 */
package animationserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class AnimationServer(private val dir: File, port: Int) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/v1/anims") { exchange ->
            val base = "http://${exchange.requestHeaders.getFirst("Host")}/files/"
            val animations = dir.listFiles { file -> file.extension == "mp4" }.orEmpty().sortedBy { it.name }
                .map { mapOf("url" to base + it.name, "thumbnail" to base + it.nameWithoutExtension + ".png") }
            send(exchange, 200, "application/json", Gson().toJson(animations).toByteArray())
        }
        server.createContext("/files/") { exchange ->
            val file = File(dir, exchange.requestURI.path.removePrefix("/files/"))
            if (file.parentFile == dir && file.isFile) {
                send(exchange, 200, if (file.extension == "png") "image/png" else "video/mp4", file.readBytes())
            } else {
                send(exchange, 404, "text/plain", ByteArray(0))
            }
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    fun start(): AnimationServer = apply { server.start() }

    fun stop() = server.stop(0)
}
