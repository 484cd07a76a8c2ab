// Stand-in for an AppCompat widget callback interface (merged name p1_2); no members are called.
package androidx.appcompat.widget;

public interface p1_2 {
}
