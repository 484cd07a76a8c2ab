// Stand-in for a merged library configuration kind (e9, library unclear).
package e9;

public enum d_2 {
    DEFAULT
}
