// Stand-in for the data-binding runtime (not served): the short name under which fragments call
// DataBindingUtil's inflate.
package android.databinding;

public class f extends DataBindingUtil {
}
