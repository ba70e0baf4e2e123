package com.brasaza.droneProxy

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and taps the Compose screen of an activity through its semantics tree. */
class Screen(private val activity: MainActivity) {
    private val root: ViewRootForTest
        get() = findRoot(activity.window.decorView) ?: error("no Compose view")

    private fun findRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRoot(g.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(): List<String> { idle(); return nodes().flatMap { it.texts() } }

    fun has(text: String) = texts().any { it.contains(text) }

    fun tap(text: String) = tapNode(nodes().first { n -> n.texts().any { it == text } })

    /** Taps the first node that has a click action and no text (the logo). */
    fun tapLogo() = tapNode(nodes().first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) && it.texts().isEmpty() && it.children.isEmpty() })

    fun enter(label: String, value: String) {
        idle()
        val field = nodes().first { n -> n.config.contains(SemanticsProperties.EditableText) && n.texts().any { it.contains(label) } }
        field.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(value))
        idle()
    }

    private fun tapNode(node: SemanticsNode) {
        val b = node.boundsInRoot
        val x = (b.left + b.right) / 2
        val y = (b.top + b.bottom) / 2
        val t = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Lets the paused main looper run: Compose recomposes on frames at least 16 ms apart. */
    fun idle(millis: Long = 100) {
        repeat((millis / 20).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
    }
}
