package app.status

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SavedSnackbarLambda(private val snackbarHostState: SnackbarHostState) {
    suspend fun invoke(scope: CoroutineScope) {
        // Dismiss whatever is showing, show the new entry and dismiss it again after 1.3 s.
        snackbarHostState.currentSnackbarData?.dismiss()
        // The call runs in its own job, so the 1.3 s timer starts while it is still pending.
        val result: Job = scope.launch {
            snackbarHostState.showSnackbar("Gespeichert")
        }
        delay(1300L)
        snackbarHostState.currentSnackbarData?.dismiss()
        result.join()
    }
}
