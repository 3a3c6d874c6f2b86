// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (no registry here
// serves it). This app defines no binding components.
package androidx.databinding;

public interface DataBindingComponent {
}
