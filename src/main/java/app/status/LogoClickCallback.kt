package app.status

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/** Logo taps: five taps, each within a second of the one before, show or hide the debug log. */
class LogoClickCallback(
    private val tapCount: MutableIntState,
    private val lastTap: MutableLongState,
    private val debugState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val now = SystemClock.uptimeMillis()
        tapCount.intValue = if (now - lastTap.longValue <= 1000L) tapCount.intValue + 1 else 1
        lastTap.longValue = now
        if (tapCount.intValue >= 5) {
            tapCount.intValue = 0
            debugState.value = !debugState.value
        }
    }
}
