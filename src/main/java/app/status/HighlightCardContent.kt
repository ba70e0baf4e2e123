package app.status

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The battery warning shown in the highlight card. */
object HighlightCardContent {
    val content: @Composable ColumnScope.() -> Unit = {
        Text(
            "Akku-Optimierung ist aktiv: Android kann den Proxy im Hintergrund beenden. " +
                "Bitte die App in den Einstellungen von der Akku-Optimierung ausnehmen.",
            modifier = Modifier.padding(16.dp)
        )
    }
}
