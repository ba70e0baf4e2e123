package A

import java.net.URI
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Kind 3: the TLS connection to the RTMPS target; [l] opens it, [e] holds the socket, [n] closes it.
 * Other kinds hold [e] for the animation fragments of RtmpProxyServer.
 */
class C_2(@JvmField val kind: Int, value: Any?) {
    @JvmField
    var e: Any? = if (kind == 3) null else value

    /** Opens a TLS socket to the host and port of `rtmps://host[:port]/...` (443 when none is given). */
    fun l(url: String) {
        val uri = URI(url)
        val host = uri.host ?: throw IllegalArgumentException("No host in $url")
        val socket = SSLSocketFactory.getDefault().createSocket(host, if (uri.port > 0) uri.port else 443) as SSLSocket
        socket.startHandshake()
        e = socket
    }

    fun n() {
        runCatching { (e as SSLSocket?)?.close() }
        e = null
    }

    fun o(index: Int): m.y_2 = e as m.y_2
}
