/*
 * Every query and action first idles Host so pending recomposition is applied. It then finds the
 * Compose root by a depth-first walk of the activity's views and fails with an error when there is
 * none. Text reads use the unmerged semantics tree, so each text node counts alone. Clicks use the
 * merged tree, where a button's label sits on the clickable node itself.
 */
package com.brasaza.droneProxy

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** Reads the Compose screen of an activity through its semantics tree and uses its actions as a user would. */
class Screen(val activity: MainActivity) {
    private val root: ViewRootForTest
        get() = findRoot(activity.window.decorView) ?: error("no Compose view")

    private fun findRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRoot(g.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    /**
     * A text field contributes its current value through EditableText besides any Text entries.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(): List<String> { idle(); return nodes().flatMap { it.texts() } }

    /**
     * Substring match, so part of a longer line is found.
     */
    fun has(text: String) = texts().any { it.contains(text) }

    /**
     * Exact label match on the first clickable node that carries it.
     */
    fun tap(text: String) = click { it.texts().contains(text) }

    /** Taps the clickable without text: the logo. */
    fun tapLogo() = click { it.texts().isEmpty() }

    fun enter(value: String) {
        idle()
        // Takes the first editable node; SetText replaces its whole content.
        val field = nodes().first { it.config.contains(SemanticsProperties.EditableText) }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
    }

    private fun click(match: (SemanticsNode) -> Boolean) {
        idle()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.contains(SemanticsActions.OnClick) && match(it) }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }

    fun idle(millis: Long = 100) = Host.idle(millis)
}
