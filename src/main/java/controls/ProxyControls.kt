package controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import data.ProxyConfig

/** The RTMPS target: a text field holding the URL and a button that saves it. */
@Composable
fun ProxyControls(config: ProxyConfig, onSave: (ProxyConfig) -> Unit, modifier: Modifier?) {
    var url by remember(config) { mutableStateOf(config.url) }
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = url,
            onValueChange = { url = it },
            label = { Text("RTMPS-Ziel") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Button(onClick = { onSave(ProxyConfig(url.trim())) }) { Text("Speichern") }
    }
}
