package com.zensalio.drug.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Named in-process events of the older screens: a listener registers for a name, and each post
 * of that name calls its notify with the sender and the data, on the posting thread.
 */
public class EventManager {

    public interface EventListener {
        void notify(String event, Object sender, Object data);
    }

    private final Map<String, List<EventListener>> mListeners = new HashMap<>();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized void register(String event, EventListener listener) {
        List<EventListener> list = mListeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            mListeners.put(event, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregister(String event, EventListener listener) {
        List<EventListener> list = mListeners.get(event);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Removes the listener from every event name.
     */
    public synchronized void unregister(EventListener listener) {
        for (Iterator<List<EventListener>> it = mListeners.values().iterator(); it.hasNext(); ) {
            it.next().remove(listener);
        }
    }

    public void post(String event, Object sender, Object data) {
        List<EventListener> copy;
        synchronized (this) {
            List<EventListener> list = mListeners.get(event);
            if (list == null) {
                return;
            }
            copy = new ArrayList<>(list);
        }
        for (EventListener listener : copy) {
            listener.notify(event, sender, data);
        }
    }

    private static class SingletonHolder {
        private static final EventManager INSTANCE = new EventManager();
    }
}
