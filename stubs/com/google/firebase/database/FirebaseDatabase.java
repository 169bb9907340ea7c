// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, which no registry
// here serves). Only the members the app calls. Instead of a Realtime Database server it keeps one
// tree in memory: every node has a value or named children, and what the app writes through a
// DatabaseReference stays there for the rest of the process, where a reader or a test can see it
// (DatabaseReference.getValueInMemory, a member of this stand-in only).
package com.google.firebase.database;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    static final String TAG = "FirebaseDatabase";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The root of the tree; guarded by this object's monitor. */
    private final Node root = new Node();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- the tree, used by DatabaseReference ----

    static final class Node {
        Object value; // a leaf's value; null when the node has children or is empty
        final LinkedHashMap<String, Node> children = new LinkedHashMap<>();

        boolean isEmpty() {
            return value == null && children.isEmpty();
        }
    }

    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.value = null;
            root.children.clear();
            fill(root, value);
            Log.i(TAG, "setValue /: " + value);
            return;
        }
        Node node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            node.value = null; // a node with children holds no value of its own
            node = node.children.computeIfAbsent(path.get(i), k -> new Node());
        }
        node.value = null;
        Node leaf = new Node();
        fill(leaf, value);
        if (leaf.isEmpty()) {
            node.children.remove(path.get(path.size() - 1));
        } else {
            node.children.put(path.get(path.size() - 1), leaf);
        }
        prune(root);
        Log.i(TAG, "setValue /" + String.join("/", path) + ": " + value);
    }

    synchronized Object read(List<String> path) {
        Node node = root;
        for (String key : path) {
            node = node.children.get(key);
            if (node == null) {
                return null;
            }
        }
        return toValue(node);
    }

    /** Lists become children "0", "1", ...; maps become named children; anything else a leaf. */
    private static void fill(Node node, Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Node child = new Node();
                fill(child, entry.getValue());
                if (!child.isEmpty()) {
                    node.children.put(String.valueOf(entry.getKey()), child);
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Node child = new Node();
                fill(child, list.get(i));
                if (!child.isEmpty()) {
                    node.children.put(Integer.toString(i), child);
                }
            }
        } else {
            node.value = value;
        }
    }

    private static void prune(Node node) {
        node.children.values().removeIf(child -> {
            prune(child);
            return child.isEmpty();
        });
    }

    /** A leaf gives its value; children with keys 0..n-1 give a List; other children a Map. */
    private static Object toValue(Node node) {
        if (node.value != null) {
            return node.value;
        }
        if (node.children.isEmpty()) {
            return null;
        }
        boolean sequential = true;
        int index = 0;
        for (String key : node.children.keySet()) {
            if (!key.equals(Integer.toString(index++))) {
                sequential = false;
                break;
            }
        }
        if (sequential) {
            List<Object> list = new ArrayList<>();
            for (Node child : node.children.values()) {
                list.add(toValue(child));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Node> entry : node.children.entrySet()) {
            map.put(entry.getKey(), toValue(entry.getValue()));
        }
        return map;
    }
}
