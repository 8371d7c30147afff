// Stand-in for the view-binding interface (not served), which the served data-binding runtime's
// ViewDataBinding implements: the one method it declares.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
