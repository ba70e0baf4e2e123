/*
 * Renders a proxy status screen in Compose from state objects the caller creates and passes in.
 * Invoking the instance draws a scrolling column: a header with a title and logo, an optional
 * highlight card, the status card, the controls, the log list while the debug flag is true, and a
 * version label. Logo taps go to LogoClickCallback along with the tap counter, last-tap time and
 * debug flag, and that same debug flag decides whether the log section shows. The controls get an
 * ActionHandler built from onAction, scope and the snackbar host state.
 */
package app.status

import androidx.compose.material3.SnackbarHostState

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableIntState

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import controls.ProxyControls

import kotlinx.coroutines.CoroutineScope

import logs.LogList

import bridge.ProxyStatus
import com.brasaza.droneProxy.R
import data.ProxyConfig

import status.ProxyInfoCard

import theme.AccentColor

/**
 * The mutable states are held by reference, so writes made elsewhere to the same objects appear on
 * the next recomposition that reads them.
 */
class ProxyStatusScreen(
    private val showHighlight: Boolean,
    private val config: ProxyConfig,
    private val onAction: (ProxyConfig) -> Unit,
    private val scope: CoroutineScope,
    private val tapCount: MutableIntState,
    private val lastTap: MutableLongState,
    private val debugState: MutableState<Boolean>,
    private val connectionState: MutableState<ProxyStatus>,
    private val bytesState: MutableState<Long>,
    private val sessionState: MutableState<Long?>,
    private val errorState: MutableState<String?>,
    private val snackbarHostState: SnackbarHostState,
    private val logsState: MutableState<List<String>>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // innerPadding is applied before the 16 dp margin, and both before verticalScroll, so the
        // scrollable area sits inside the insets and margin instead of scrolling them away.
        Column(
            modifier = Modifier.padding(innerPadding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Drohne112 - Proxy", style = MaterialTheme.typography.titleLarge)
                // Both the interaction source and the click callback are remembered without keys,
                // so one instance of each survives recompositions. indication = null removes the
                // visual press feedback from the logo.
                Image(
                    painter = painterResource(R.drawable.logo),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember { LogoClickCallback(tapCount, lastTap, debugState) }
                    )
                )
            }
            // The card's content comes from HighlightCardContent.content, so what it shows is
            // defined outside this class. Only its width and tinted background are set here.
            if (showHighlight) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = AccentColor.copy(alpha = 0.15f)),
                    content = HighlightCardContent.content
                )
            }
            // Reading each value here makes the screen recompose whenever connection, bytes,
            // session or error changes.
            ProxyInfoCard(connectionState.value, bytesState.value, sessionState.value, errorState.value, null)
            // The handler is rebuilt only when onAction or scope changes; the snackbar host state
            // is not a key.
            ProxyControls(config, remember(onAction, scope) { ActionHandler(onAction, scope, snackbarHostState) }, null)
            // Reading debugState.value here re-runs this block when the flag changes, so the log
            // section appears or disappears as soon as anything holding the same state updates it.
            if (debugState.value) {
                Text("Protokoll", style = MaterialTheme.typography.titleMedium)
                LogList(logsState.value, null)
            }
            // The version label is a fixed literal, drawn centred across the full width at half
            // the onSurfaceVariant opacity.
            Text(
                "v1.0.0",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
