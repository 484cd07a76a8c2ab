// Stand-in for an R8-merged callback interface of unknown library (no member is called).
package cc;

public interface a_2 {
}
