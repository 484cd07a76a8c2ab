// Stand-in for an AppCompat delegate callback interface (merged name i.d_2); no members are called.
package i;

public interface d_2 {
}
