// Stand-in for a shrunk Compose VectorizedAnimationSpec that RtmpProxyServer's animation-spec fragment implements.
package m;

public interface e0_2 {
    r_2 c(long playTimeNanos, r_2 initialValue, r_2 targetValue, r_2 initialVelocity);

    r_2 f(long playTimeNanos, r_2 initialValue, r_2 targetValue, r_2 initialVelocity);

    long i(r_2 initialValue, r_2 targetValue, r_2 initialVelocity);

    r_2 j(r_2 initialValue, r_2 targetValue, r_2 initialVelocity);
}
