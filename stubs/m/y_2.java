// Stand-in for a shrunk Compose FloatAnimationSpec used by RtmpProxyServer's animation-spec fragment.
package m;

public interface y_2 {
    float c(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float b(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long d(float initialValue, float targetValue, float initialVelocity);

    float e(float initialValue, float targetValue, float initialVelocity);
}
