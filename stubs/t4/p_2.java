// Stand-in for a merged library status (t4.p_2, library unclear).
package t4;

public enum p_2 {
    SUCCESS
}
