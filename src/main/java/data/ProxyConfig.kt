package data

/** The RTMPS target that the proxy forwards to. */
data class ProxyConfig(val url: String)
