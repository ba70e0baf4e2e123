// Stand-in for a shrunk coroutine scope type held by the continuation fragments (AcceptContinuation, ConnectContinuation).
package e2;

public interface x_2 {
}
