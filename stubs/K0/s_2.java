// Stand-in for a shrunk library interface (Compose OffsetMapping) that only the SelectionUpdater fragment references; members it uses only.
package K0;

public interface s_2 {
}
