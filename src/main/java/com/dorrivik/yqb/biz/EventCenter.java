/*
 * Instance-held listener registry keyed by EventType. registEvent appends a listener to that
 * type's list, creating the list on first use and ignoring duplicates, and unregistEvent removes
 * it. sendType wraps the type in a fresh HcbEvent and calls every listener registered for it, in
 * registration order.
 */
package com.dorrivik.yqb.biz;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * In-process bus: listeners register per type; sendType calls them at once on the sender's thread.
 */
public class EventCenter {
    public enum EventType {
        EVT_AuthPaySuccess, EVT_BINDPHONE, EVT_CARTSUBMIT, EVT_CHANGEORDERTYPE, EVT_DOORDER, EVT_EDITINFO,
        EVT_LOGIN, EVT_LOGOUT, EVT_Location, EVT_LocationSuccess, EVT_PaySuccess, EVT_REGISTER,
        EVT_RZSUCCESS, EVT_ShopPaySuccess, EVT_TOHOME, EVT_TOSHOPPING, EVT_WxPay
    }

    public interface EventListener {
        void onEvent(HcbEvent e);
    }

    public static class HcbEvent {
        public EventType type;

        public HcbEvent(EventType type) {
            this.type = type;
        }
    }

    /**
     * An EnumMap key with no entry means no listener has ever registered for that type.
     */
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);

    public void registEvent(EventListener l, EventType t) {
        List<EventListener> list = listeners.get(t);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(t, list);
        }
        // contains uses equals, so registering the same listener twice for a type still gives one
        // call per send.
        if (!list.contains(l)) {
            list.add(l);
        }
    }

    public void unregistEvent(EventListener l, EventType t) {
        List<EventListener> list = listeners.get(t);
        if (list != null) {
            // The list stays in the map even when it becomes empty; sendType then loops over
            // nothing.
            list.remove(l);
        }
    }

    public void sendType(EventType t) {
        List<EventListener> list = listeners.get(t);
        // Sending a type nobody ever registered for does nothing, and no event object is created.
        if (list == null) {
            return;
        }
        // a copy, as listeners may unregister while being called
        HcbEvent event = new HcbEvent(t);
        for (EventListener l : new ArrayList<>(list)) {
            l.onEvent(event);
        }
    }
}
