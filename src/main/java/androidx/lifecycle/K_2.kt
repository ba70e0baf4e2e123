/*
 * A zero-argument lambda bound to one ComponentActivity, whose integer kind picks one of five
 * actions in invoke. Kind 0 fetches or creates the M_2 model held in the activity's store under a
 * fixed key. Kind 1 builds an N_2 from the application, the activity and the intent extras. Kind 2
 * calls reportFullyDrawn, and kind 3 hands a kind-2 instance to b.q_2 along with the activity's
 * executor. Any other kind builds a dispatcher and ties it to the activity's lifecycle. Both
 * fields are set once at construction and only read in invoke.
 */
package androidx.lifecycle

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

/**
 * Activity lambdas grouped in one class; [e] selects which one [invoke] runs.
 */
class K_2(activity: ComponentActivity, kind: Int) : Lambda<Any?>(0), () -> Any? {
    @JvmField
    val e: Int = kind

    @JvmField
    val f: ComponentActivity = activity

    override fun invoke(): Any? {
        when (e) {
            0 -> {
                // Looks up the SavedStateHandlesVM in the activity's store, creating it when missing
                val owner = f
                val store = owner.c()
                val extras: s1.b_2
                // When the activity is a j_2, the default extras are copied into a fresh mutable
                // container and filled with the application, the activity under two keys, and the
                // intent extras. Otherwise the shared default extras are used as they are.
                if (owner is j_2) {
                    val initialExtras = s1.a_2.b
                    val mutableExtras = s1.c_2()
                    mutableExtras.a.putAll(initialExtras.a)
                    extras = mutableExtras
                    val application = owner.application
                    val values = mutableExtras.a
                    // A null application leaves its key absent rather than mapped to null.
                    if (application != null) {
                        values[O_2.b] = owner.application
                    }
                    values[J_2.a] = owner
                    values[J_2.b] = owner
                    val intent = owner.intent
                    val args: Bundle? = if (intent != null) intent.extras else null
                    // With no intent, or an intent without extras, this key is simply not written.
                    if (args != null) {
                        values[J_2.c] = args
                    }
                } else {
                    extras = s1.a_2.b
                }
                val modelClass = M_2::class
                val viewModels = store.a
                var viewModel = viewModels["androidx.lifecycle.internal.SavedStateHandlesVM"] as M_2?
                if (!modelClass.isInstance(viewModel)) {
                    val modelExtras = LinkedHashMap<Any?, Any?>()
                    modelExtras.putAll(extras.a)
                    modelExtras[t1.b_2.a] = "androidx.lifecycle.internal.SavedStateHandlesVM"
                    viewModel = try {
                        modelClass.java
                        M_2()
                    } catch (error: AbstractMethodError) {
                        try {
                            modelClass.java
                            M_2()
                        } catch (error1: AbstractMethodError) {
                            modelClass.java
                            throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
                        }
                    }
                    // The new model is stored under the same key first, and any entry it replaced
                    // gets its a() call afterwards.
                    val previous = viewModels.put("androidx.lifecycle.internal.SavedStateHandlesVM", viewModel) as M_2?
                    previous?.a()
                }
                return viewModel
            }
            1 -> {
                val owner = f
                val application = owner.application
                // A null intent gives a null bundle to N_2.
                val bundle = if (owner.intent != null) owner.intent.extras else null
                return N_2(application, owner, bundle)
            }
            2 -> {
                f.reportFullyDrawn()
                return Unit
            }
            3 -> {
                val owner = f
                val executor = owner.reportFullyDrawnExecutor
                // A kind-2 instance on the same activity, so the action passed on with the
                // executor is the reportFullyDrawn call of that branch.
                val reportFullyDrawn = K_2(owner, 2)
                return b.q_2(executor, reportFullyDrawn)
            }
            else -> {
                // On API 33+ the dispatcher is attached on the main thread
                val owner = f
                val fallback = F.j_2(6, owner)
                val dispatcher = b.u_2(fallback)
                // Below API 33 the dispatcher is returned without any observer being added.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Observers are added to the lifecycle registry from the main thread. From any
                    // other thread the work is posted to the main looper; on the main thread it
                    // runs directly.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        val mainLooper = Looper.getMainLooper()
                        Handler(mainLooper).post(X.b_2(1, owner, dispatcher))
                    } else {
                        val observer = b.f(dispatcher, owner)
                        owner.lifecycleRegistry.addObserver(observer)
                    }
                }
                // The return does not wait for a posted attach, so the caller may get the
                // dispatcher before its observer is registered.
                return dispatcher
            }
        }
    }
}
