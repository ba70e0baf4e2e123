package logging

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's log: timestamped lines kept for the screen's log list, each also sent to logcat. */
object Logger {
    private const val TAG = "DroneBridgeProxy"
    private const val MAX_LINES = 200

    @JvmField
    val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.GERMANY)

    private val _lines = MutableStateFlow<List<String>>(emptyList())
    val lines: StateFlow<List<String>> = _lines

    @JvmStatic
    fun write(level: String, message: String) {
        when (level) {
            "E" -> Log.e(TAG, message)
            "W" -> Log.w(TAG, message)
            else -> Log.i(TAG, message)
        }
        val line = synchronized(dateFormat) { dateFormat.format(Date()) } + " " + level + " " + message
        synchronized(_lines) { _lines.value = (_lines.value + line).takeLast(MAX_LINES) }
    }

    @JvmStatic
    fun log(level: String, message: String) = write(level, message)

    @JvmStatic
    fun log(message: String) = write("I", message)

    @JvmStatic
    fun info(message: String) = write("I", message)

    @JvmStatic
    fun warn(message: String) = write("W", message)

    @JvmStatic
    fun error(message: String) = write("E", message)
}
