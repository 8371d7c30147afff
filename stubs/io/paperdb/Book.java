// Stand-in for Paper (not served): a book is a folder, one file a key, each value written with
// Java serialization.
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Book {

    private final File folder;

    Book(File folder) {
        this.folder = folder;
    }

    public <T> Book write(String key, T value) {
        folder.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + key, e);
        }
        return this;
    }

    /** The value stored under key, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T read(String key) {
        if (!contains(key)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Can't read " + key, e);
        }
    }

    public boolean contains(String key) {
        return file(key).isFile();
    }

    public void delete(String key) {
        file(key).delete();
    }

    /** The stored keys, in name order. */
    public List<String> getAllKeys() {
        String[] names = folder.list();
        List<String> keys = new ArrayList<>(names == null ? Arrays.asList() : Arrays.asList(names));
        keys.sort(null);
        return keys;
    }

    private File file(String key) {
        return new File(folder, key);
    }
}
