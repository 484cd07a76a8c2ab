// Stand-in for the data-binding runtime's DataBindingComponent (not served here; the app declares no binding adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
