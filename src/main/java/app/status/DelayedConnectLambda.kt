package app.status

import androidx.compose.material3.SnackbarHostState as K0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedConnectLambda(private val controller: K0_2) {
    suspend fun invoke(scope: CoroutineScope) {
        // Dismiss whatever is showing, show the new entry and dismiss it again after 1.3 s.
        controller.currentSnackbarData?.dismiss()
        // The call runs in its own job, so the 1.3 s timer starts while it is still pending.
        val result: Job = scope.launch {
            controller.showSnackbar("Gespeichert")
        }
        delay(1300L)
        controller.currentSnackbarData?.dismiss()
        result.join()
    }
}
