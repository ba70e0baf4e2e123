package app.status

import androidx.compose.material3.SnackbarHostState
import data.ProxyConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Saves a new target through [onAction] and confirms it with a short snackbar. */
class ActionHandler(
    private val onAction: (ProxyConfig) -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (ProxyConfig) -> Unit {
    override fun invoke(config: ProxyConfig) {
        onAction(config)
        scope.launch { SavedSnackbarLambda(snackbarHostState).invoke(this) }
    }
}
