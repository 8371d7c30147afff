// Stand-in for the data-binding runtime (not served): the component that the mappers hand to the
// bindings they create.
package android.databinding;

public interface DataBindingComponent extends e {
}
