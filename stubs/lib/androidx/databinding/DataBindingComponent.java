// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (runtime not
// served by the registry): the marker the generated bindings take.
package androidx.databinding;

public interface DataBindingComponent {
}
