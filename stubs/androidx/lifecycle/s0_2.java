// Alias of AndroidX Lifecycle's ViewModelStore under the obfuscated name s0_2.
package androidx.lifecycle;

public class s0_2 extends ViewModelStore {
}
