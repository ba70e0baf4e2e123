// Stand-in for a shrunk library interface (Compose DelegatableNode) that only the ModifierProvider fragment references; members it uses only.
package u0;

public interface k_2 {
}
