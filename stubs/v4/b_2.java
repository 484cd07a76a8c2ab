// Stand-in for the Iterable inbox's date mapper setting under its obfuscated name (not served here).
package v4;

public class b_2 {
}
