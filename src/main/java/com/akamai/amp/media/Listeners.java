package com.akamai.amp.media;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener list that may be changed while it is being notified (iteration walks a snapshot).
 */
public class Listeners<T> implements Iterable<T> {
    private final CopyOnWriteArrayList<T> list = new CopyOnWriteArrayList<>();

    public void add(T listener) {
        list.addIfAbsent(listener);
    }

    public void remove(T listener) {
        list.remove(listener);
    }

    public boolean contains(T listener) {
        return list.contains(listener);
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }
}
