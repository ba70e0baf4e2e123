package bridge

/** The proxy's connection state, as the service reports it and the screen shows it. */
enum class ProxyStatus(val label: String) {
    STOPPED("Gestoppt"),
    STARTING("Startet"),
    WAITING("Wartet auf Verbindung"),
    FORWARDING("Leitet weiter"),
    ERROR("Fehler")
}
