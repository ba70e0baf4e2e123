package app.state

import kotlinx.coroutines.flow.Flow

/** Something that exposes a flow of its state. */
interface StateHolder {
    val flow: Flow<*>
}
