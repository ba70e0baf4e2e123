package ui

import app.rtmp.TargetProvider
import com.brasaza.droneProxy.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Loads the saved target into the screen when the activity is created. */
class TargetLoadLambda(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.streamUrl.value = TargetProvider(activity).loadTarget()
    }
}
