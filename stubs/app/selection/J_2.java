// Stand-in for a shrunk library enum (Compose text field HandleState) that only the SelectionUpdater fragment references; members it uses only.
package app.selection;

public enum J_2 {
    Selection,
    Cursor
}
