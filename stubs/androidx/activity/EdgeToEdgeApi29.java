// Stand-in for androidx.activity's EdgeToEdge implementation for API 29.
package androidx.activity;

/**
 * Unlike androidx.activity's API 29 version, this one does not set the system bars' contrast
 * enforcement.
 */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
}
