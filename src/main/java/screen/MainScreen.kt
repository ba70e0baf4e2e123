package screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.status.ProxyStatusScreen
import app.ui.ComposeContentLambda
import data.ProxyConfig
import data.ProxyStatus
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

/** The screen: the status screen as content, a start/stop button and the snackbar host. */
@Composable
fun MainScreen(
    status: ProxyStatus?,
    config: ProxyConfig,
    running: Boolean,
    warning: Boolean,
    onToggle: () -> Unit,
    onSave: (ProxyConfig) -> Unit
) {
    val snackbarState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val tapCount = remember { mutableIntStateOf(0) }
    val lastTap = remember { mutableLongStateOf(0L) }
    val debug = remember { mutableStateOf(false) }
    // Without a bound service the card shows the stopped state and no values
    val connection = status?.status.asMutableState(bridge.ProxyStatus.STOPPED)
    val bytes = status?.bytesReceived.asMutableState(0L)
    val session = status?.session.asMutableState(null)
    val error = status?.error.asMutableState(null)
    val logs = Logger.lines.asMutableState(emptyList())
    Scaffold(
        snackbarHost = { ComposeContentLambda(2, snackbarState).invoke(currentComposer, 0) },
        bottomBar = {
            Button(
                onClick = onToggle,
                modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
                colors = if (running) ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error) else ButtonDefaults.buttonColors()
            ) {
                Text(if (running) "Proxy stoppen" else "Proxy starten")
            }
        }
    ) { padding ->
        ProxyStatusScreen(warning, config, onSave, scope, tapCount, lastTap, debug, connection, bytes, session, error, snackbarState, logs)
            .invoke(padding)
    }
}

@Composable
private fun <T> StateFlow<T>?.asMutableState(initial: T): MutableState<T> {
    val state = remember(this) { mutableStateOf(this?.value ?: initial) }
    LaunchedEffect(this) { this@asMutableState?.collect { state.value = it } }
    return state
}
