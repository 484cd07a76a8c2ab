// Stand-in for an AppCompat widget callback interface (merged name g1_2); no members are called.
package androidx.appcompat.widget;

public interface g1_2 {
}
