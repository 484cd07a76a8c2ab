// Stand-in for the Iterable inbox's filter setting under its obfuscated name (not served here).
package v4;

public class e_2 {
}
