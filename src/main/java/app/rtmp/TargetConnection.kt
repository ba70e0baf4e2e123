package app.rtmp

import java.net.URI
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Kind 3: the TLS connection to the RTMPS target; [connect] opens it, [value] holds the socket, [close] closes it.
 * Other kinds hold [value] for the animation fragments of RtmpProxyServer.
 */
class TargetConnection(@JvmField val kind: Int, value: Any?) {
    @JvmField
    var value: Any? = if (kind == 3) null else value

    /** Opens a TLS socket to the host and port of `rtmps://host[:port]/...` (443 when none is given). */
    fun connect(url: String) {
        val uri = URI(url)
        val host = uri.host ?: throw IllegalArgumentException("No host in $url")
        val socket = SSLSocketFactory.getDefault().createSocket(host, if (uri.port > 0) uri.port else 443) as SSLSocket
        socket.startHandshake()
        value = socket
    }

    fun close() {
        runCatching { (value as SSLSocket?)?.close() }
        value = null
    }

    fun animationSpec(index: Int): m.y_2 = value as m.y_2
}
