// Stand-in for a shrunk Compose animation interface that RtmpProxyServer's animation-spec fragment implements.
package W;

public interface f {
}
