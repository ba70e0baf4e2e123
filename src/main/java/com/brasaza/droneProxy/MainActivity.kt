/*
 * Drives a foreground proxy service from a Compose UI, keeping Compose state for the service
 * status, the running flag, the configured target and a battery warning. Construction registers a
 * notification-permission request with the activity result registry, which is only allowed before
 * the lifecycle reaches STARTED. onCreate sets up edge-to-edge system bars, launches a coroutine
 * that loads the target, and installs the Compose content. onStart binds to an already running
 * service and refreshes the battery warning, and onStop unbinds. toggleService reads proxyRunning
 * to choose between asking for permission, starting the service, or stopping it.
 */
package com.brasaza.droneProxy

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import app.rtmp.TargetProvider
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.DetectDarkMode
import androidx.activity.EdgeToEdge
import androidx.activity.EdgeToEdgeApi28
import androidx.activity.EdgeToEdgeApi29
import androidx.activity.EdgeToEdgeApi30
import androidx.activity.EdgeToEdgeBase
import androidx.activity.SystemBarStyle
import androidx.activity.compose.DefaultActivityContentLayoutParams
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.RequestCodeGenerator
import androidx.activity.result.ResultCallbackObserver
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import com.brasaza.droneProxy.service.ProxyForegroundService
import data.ProxyConfig
import logging.Logger
import permission.PermissionResultCallback
import app.ui.ComposeContentLambda
import app.ui.ProxyServiceConnection
import ui.TargetLoadLambda

class MainActivity : ComponentActivity() {
    /**
     * Created on the first read of its value, not at construction.
     */
    val lazyViewModel: Lazy<Any?> = lazy(b2.i_2(1, this))
    /**
     * Null while no status is known; stopping the service resets it to null.
     */
    @JvmField val serviceStatus: MutableState<data.ProxyStatus?> = mutableStateOf(null)
    @JvmField val proxyRunning: MutableState<Boolean>
    @JvmField val streamUrl: MutableState<ProxyConfig>
    @JvmField val batteryWarning: MutableState<Boolean>
    val serviceConnection: ProxyServiceConnection
    val permissionLauncher: ActivityResultLauncher

    init {
        proxyRunning = mutableStateOf(false)
        // Starts at the default target until saveConfig replaces it.
        streamUrl = mutableStateOf(ProxyConfig(TargetProvider.DEFAULT_URL))
        batteryWarning = mutableStateOf(false)
        // One connection object is used for every bind and unbind, so each unbind matches an
        // earlier bind.
        serviceConnection = ProxyServiceConnection(this)
        val contract = ActivityResultContract(12)
        val callback = PermissionResultCallback(this)

        // Registers the callback under a fresh key with a request code that is not yet in use
        val registry = activityResultRegistry
        // The counter makes each registration's key distinct.
        val key = "activity_rq#" + nextLocalRequestCode.getAndIncrement()
        // Registering at or after STARTED throws, which is why this runs during construction,
        // while the lifecycle is still earlier.
        if (lifecycleRegistry.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            val message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycleRegistry.currentState +
                ". LifecycleOwners must call register before they are STARTED."
            throw IllegalStateException(message)
        }
        val keyToRequestCode = registry.keyToRc
        // A code is assigned only when the key has none yet. Codes are drawn from the generator
        // until one is missing from rcToKey; if the first drawn is already taken, the next one is
        // tried. Both maps are then filled so key and code can each be looked up from the other.
        if ((keyToRequestCode[key] as Int?) == null) {
            val generator = RequestCodeGenerator.INSTANCE
            val sequence = generateSequence(generator)
            val iterator = sequence.iterator()
            var number: Number
            var intValue: Int
            var requestCodes: MutableMap<Any?, Any?>
            do {
                if (!iterator.hasNext()) {
                    throw NoSuchElementException("Sequence contains no element matching the predicate.")
                }
                number = iterator.next() as Number
                intValue = number.toInt()
                requestCodes = registry.rcToKey
            } while (requestCodes.containsKey(intValue))
            val requestCode = number.toInt()
            requestCodes[requestCode] = key
            keyToRequestCode[key] = requestCode
        }
        // An existing container for the key is reused, or a new one is made on this activity's
        // lifecycle. The observer is both added to that lifecycle and recorded in the container.
        val containers = registry.keyToLifecycleContainers
        var container = containers[key] as ActivityResultRegistry.LifecycleContainer?
        if (container == null) {
            container = ActivityResultRegistry.LifecycleContainer(lifecycleRegistry)
        }
        val observer = ResultCallbackObserver(registry, key, callback, contract)
        container.lifecycle.addObserver(observer)
        container.observers.add(observer)
        containers[key] = container
        // The launcher keeps the registry, key and contract, so a later launch reaches the
        // callback registered above through the key.
        permissionLauncher = ActivityResultLauncher(registry, key, contract)
    }

    fun toggleService() {
        if (!proxyRunning.value) {
            // From API 33 the notification needs the permission; the callback starts the service
            // whatever the answer
            if (Build.VERSION.SDK_INT >= 33 &&
                checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                startProxyService()
            }
        } else {
            // unbindService throws when the connection is not bound, for example after onStop, so
            // a failure is ignored and the stop still goes ahead.
            runCatching { unbindService(serviceConnection) }
            stopService(Intent(this, ProxyForegroundService::class.java))
            // The state is reset right away, without waiting for the service to confirm it has
            // stopped.
            proxyRunning.value = false
            serviceStatus.value = null
            Logger.log("Stopping proxy service")
        }
    }

    fun saveConfig(config: ProxyConfig) {
        // The UI state changes before the target is written to storage.
        streamUrl.value = config
        TargetProvider(this).saveTarget(config)
        Logger.log("Target saved: ${config.url}")
    }

    fun startProxyService() {
        val intent = Intent(this, ProxyForegroundService::class.java)
        // Because the service is started as well as bound, it keeps running when the activity
        // later unbinds.
        startForegroundService(intent)
        // BIND_AUTO_CREATE makes this bind also create the service if it is not yet running.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        Logger.log("Starting proxy service")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge setup for the system bars
        val detectDarkMode = DetectDarkMode.INSTANCE
        val statusBarStyle = SystemBarStyle(0, 0, detectDarkMode)
        val navigationLightScrim = EdgeToEdge.DefaultLightScrim
        val navigationDarkScrim = EdgeToEdge.DefaultDarkScrim
        val navigationBarStyle = SystemBarStyle(navigationLightScrim, navigationDarkScrim, detectDarkMode)
        val decorView = window.decorView
        // The same dark-mode check, on the decor view's resources, feeds both bars.
        val statusBarDark = detectDarkMode(decorView.resources)
        val navigationBarDark = detectDarkMode(decorView.resources)
        val sdkInt = Build.VERSION.SDK_INT
        val edgeToEdge: EdgeToEdgeBase
        // The class for the highest API level the device meets is chosen; a device on API 29, for
        // instance, gets EdgeToEdgeApi29.
        if (sdkInt >= 30) {
            edgeToEdge = EdgeToEdgeApi30()
        } else if (sdkInt >= 29) {
            edgeToEdge = EdgeToEdgeApi29()
        } else if (sdkInt >= 28) {
            edgeToEdge = EdgeToEdgeApi28()
        } else {
            edgeToEdge = EdgeToEdgeBase()
        }
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark)
        edgeToEdge.adjustLayoutInDisplayCutoutMode(window)

        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = TargetLoadLambda(this))

        val content = ComposeContentLambda(1, this)
        val composable = composableLambdaInstance(-69851039, true, content) as @Composable () -> Unit
        val childAt = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val existingView: ComposeView? = if (childAt is ComposeView) childAt else null
        // When the content frame's first child is already a ComposeView, it is given the new
        // content instead of a second view being added.
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(composable)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(composable)
            // Attach this activity as the view tree owners where none are set yet
            // Each owner tag is set only where none can be found yet, so owners already in place
            // are kept.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            // The owner tags are set before the view is attached, so the composition can find
            // them.
            setContentView(composeView, DefaultActivityContentLayoutParams)
        }
    }

    override fun onStart() {
        super.onStart()
        // Flag 0 binds only to a service that already exists and never creates it, so opening the
        // activity alone does not start the proxy.
        bindService(Intent(this, ProxyForegroundService::class.java), serviceConnection, 0)
        val systemService = getSystemService(Context.POWER_SERVICE)
        // The warning shows whenever the app is not exempt from battery optimizations, and it is
        // rechecked on each start.
        val showWarning = !(systemService as PowerManager).isIgnoringBatteryOptimizations(packageName)
        batteryWarning.value = showWarning
    }

    override fun onStop() {
        super.onStop()
        // The bind in onStart may have failed, so an unbind failure is ignored.
        runCatching {
            unbindService(serviceConnection)
        }
    }
}
