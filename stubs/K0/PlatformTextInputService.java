// Stand-in (named here, shrunk name unknown) for Compose PlatformTextInputService, the type of K0.E.b that the SelectionUpdater fragment calls; members it uses only.
package K0;

public interface PlatformTextInputService {
    void b(y_2 value, s_2 offsetMapping, F0.K_2 layoutResult, p.z_2 toRootTransform, b0.c_2 innerBounds, b0.c_2 decorationBounds);
}
