// Stand-in for Paper (not served): key-value books kept in folders, one file a key.
package io.paperdb;

import android.content.Context;

import java.io.File;

public final class Paper {

    private static File defaultFolder;

    private Paper() {
    }

    public static void init(Context context) {
        defaultFolder = new File(context.getFilesDir(), "io.paperdb");
    }

    /** The default book. */
    public static Book book() {
        return new Book(defaultFolder);
    }

    /** The book kept in the given folder. */
    public static Book bookOn(String location) {
        return new Book(new File(location));
    }
}
