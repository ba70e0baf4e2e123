// Stand-in for a shrunk library class (Kotlin lambda class used as a bounds provider) that only the ModifierProvider fragment references; members it uses only.
package C;

public class m0_2 {
}
