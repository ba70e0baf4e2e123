// Stand-in for a shrunk library interface (Compose WindowInfo) that only the SelectionUpdater fragment references; members it uses only.
package v0;

public interface N0_2 {
}
