package permission

import androidx.activity.result.ActivityResultCallback
import com.brasaza.droneProxy.MainActivity
import logging.Logger

/** The answer to the notification permission: the proxy starts either way, without a notification when denied. */
class PermissionResultCallback(private val activity: MainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (!result) Logger.warn("Notification permission denied")
        activity.startProxyService()
    }
}
