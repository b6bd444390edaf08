package app.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps listeners in the order they were added, each once, for a subclass to notify.
 */
public class ListenerRegistry<T> {

    private final List<T> listeners = new ArrayList<>();

    public void addListener(T listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    protected List<T> getListeners() {
        return listeners;
    }
}
