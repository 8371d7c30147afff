// Stand-in for the data-binding runtime (not served): the binding component type that the
// generated bindings take. The app's bindings use no adapters, so it has no members.
package android.databinding;

public interface e {
}
