// Stand-in for the data-binding runtime (not served): the base of the generated bindings. It maps
// a layout's views into the binding's slots: the root (tag layout/<name>_<slot>), the views whose
// ids the binding lists, and the included layouts, each bound through its own binding.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** The root view of the bound layout. */
    public final View b;
    /** The binding that includes this one, or null. */
    public ViewDataBinding d;

    protected ViewDataBinding(e bindingComponent, View root, int localFieldCount) {
        this.b = root;
    }

    public View getRoot() {
        return b;
    }

    /** Executes the pending bindings. */
    protected abstract void b();

    /** Marks every binding dirty and asks for a rebind. */
    public abstract void c();

    /** Tells whether bindings are pending. */
    public abstract boolean d();

    /** Asks for a rebind; an included binding asks the binding that includes it. */
    protected void e() {
        if (d != null) {
            d.e();
        } else {
            b();
        }
    }

    /** Remembers this binding on its root view. */
    protected void a(View root) {
        root.setTag(this);
    }

    /** Executes the pending bindings of an included binding. */
    protected static void a(ViewDataBinding other) {
        other.b();
    }

    protected static Object[] a(e bindingComponent, View root, int numBindings, b includes,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(e bindingComponent, View view, Object[] bindings, b includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            String text = (String) tag;
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!bindInclude(bindingComponent, child, bindings, includes, index)) {
                map(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean bindInclude(e bindingComponent, View child, Object[] bindings, b includes,
            int parentIndex) {
        if (includes == null || parentIndex < 0 || includes.a[parentIndex] == null
                || !(child.getTag() instanceof String)) {
            return false;
        }
        String tag = (String) child.getTag();
        for (int i = 0; i < includes.a[parentIndex].length; i++) {
            if (tag.startsWith("layout/" + includes.a[parentIndex][i] + "_")) {
                bindings[includes.b[parentIndex][i]] = DataBindingUtil.bind(
                        (DataBindingComponent) bindingComponent, child, includes.c[parentIndex][i]);
                return true;
            }
        }
        return false;
    }

    /** The layouts that a binding includes, by the slot of the view that holds them. */
    public static final class b {
        public final String[][] a;
        public final int[][] b;
        public final int[][] c;

        public b(int bindingCount) {
            a = new String[bindingCount][];
            b = new int[bindingCount][];
            c = new int[bindingCount][];
        }
    }
}
