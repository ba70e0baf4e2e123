// Stand-in for shrunk DataStore state data used by RtmpProxyServer's data-store init fragment.
package j1;

public class c_2 {
}
