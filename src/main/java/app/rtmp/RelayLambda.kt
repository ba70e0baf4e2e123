package app.rtmp

import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pumps data in both directions. When the client-to-remote relay ends,
 * the remote-to-client relay is cancelled and awaited.
 */
class RelayLambda(
    private val clientInput: InputStream,
    private val remoteOutput: OutputStream,
    private val server: RtmpProxyServer,
    private val remoteInput: InputStream,
    private val clientOutput: OutputStream
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val clientToRemote = scope.launch(block = ClientToRemoteRelay(clientInput, remoteOutput, server, null) as suspend CoroutineScope.() -> Unit)
        val remoteToClient = scope.launch(block = RemoteToClientRelay(remoteInput, clientOutput, null) as suspend CoroutineScope.() -> Unit)
        // Only the client-to-remote relay decides when the connection ends.
        clientToRemote.join()
        // Cancelling does not end a blocking read: closing the remote stream does.
        runCatching { remoteInput.close() }
        remoteToClient.cancel(null)
        // Waits for the cancelled relay to finish, so neither relay outlives this call.
        remoteToClient.join()
    }
}
