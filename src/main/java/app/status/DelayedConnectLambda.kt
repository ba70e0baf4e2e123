package app.status

import G.I0_2
import G.K0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedConnectLambda(private val controller: K0_2) {
    suspend fun invoke(scope: CoroutineScope) {
        // Dismiss whatever is showing, show the new entry and dismiss it again after 1.3 s.
        controller.b.value?.a()
        // The call runs in its own job, so the 1.3 s timer starts while it is still pending.
        val result: Job = scope.launch {
            controller.a(I0_2(3, null, false))
        }
        delay(1300L)
        controller.b.value?.a()
        result.join()
    }
}
