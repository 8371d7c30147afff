package android.databinding;

/**
 * The component that the bindings take. The app has no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
