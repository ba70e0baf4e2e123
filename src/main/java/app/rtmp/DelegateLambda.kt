package app.rtmp

import app.state.StateHolder
import app.task.SuspendTask
import kotlinx.coroutines.flow.first

/**
 * Suspending call whose work depends on [kind]:
 * 0 reads the flow of a [StateHolder], any other value runs a [SuspendTask].
 */
class DelegateLambda(
    private val target: Any,
    private val kind: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (kind) {
            // The cast depends on kind; a target of the wrong type throws ClassCastException.
            0 -> (target as StateHolder).flow.first()
            else -> (target as SuspendTask).execute()
        }
    }
}
