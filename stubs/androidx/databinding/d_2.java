// Stand-in for a library interface under the obfuscated name androidx.databinding.d_2 (library unclear, no member is called).
package androidx.databinding;

public interface d_2 {
}
