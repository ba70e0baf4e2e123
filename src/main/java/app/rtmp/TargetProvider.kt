package app.rtmp

import android.content.Context
import data.ProxyConfig

/** Keeps the RTMPS target in the app's preferences: saved by the screen, loaded for every client. */
class TargetProvider(context: Context) {
    private val preferences = context.getSharedPreferences("proxy", Context.MODE_PRIVATE)

    fun loadTarget(): ProxyConfig = ProxyConfig(preferences.getString(KEY_URL, null) ?: DEFAULT_URL)

    fun saveTarget(config: ProxyConfig) {
        preferences.edit().putString(KEY_URL, config.url).apply()
    }

    companion object {
        const val DEFAULT_URL = "rtmps://stream.example:1936/live"
        private const val KEY_URL = "target_url"
    }
}
