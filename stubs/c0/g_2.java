// Stand-in for the Iterable inbox's comparator setting under its obfuscated name (not served here).
package c0;

public class g_2 {
}
