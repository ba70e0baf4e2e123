// Stand-in for shrunk kotlinx.coroutines flow helpers used by the DelegateLambda fragment: i(flow) awaits the first value.
package h2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object F_2 {
    suspend fun i(flow: Flow<*>): Any? = flow.first()
}
