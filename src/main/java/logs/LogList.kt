package logs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily

/** The app's log lines, oldest first. */
@Composable
fun LogList(lines: List<String>, modifier: Modifier?) {
    Column(modifier ?: Modifier) {
        for (line in lines) {
            Text(line, style = MaterialTheme.typography.bodySmall, fontFamily = FontFamily.Monospace)
        }
    }
}
