/*
 * Tracks a node's Request and Notification children. The node reports each child through addNode$
 * and removeNode$, which keep two typed lists in step. componentList$ merges those children into
 * the node list the Layer base reports. Component and every family under it build on this class,
 * and each subclass adds its own child kinds after calling super.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Layer;
import io.mitenix.magritte.framework.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A view that keeps its Request and Notification children.
 */
public class PassiveView extends Layer {
    protected java.util.List<Request> requestList = new ArrayList<>();
    protected java.util.List<Notification> notificationList = new ArrayList<>();

    public PassiveView(Node node) {
        super(node);
    }

    public java.util.List<Request> requestList() {
        // These are read-only views: callers can't add, but children added later through addNode$
        // appear in a view already handed out.
        return Collections.unmodifiableList(requestList);
    }

    public java.util.List<Notification> notificationList() {
        return Collections.unmodifiableList(notificationList);
    }

    protected java.util.List<Node> componentList$() {
        // The order is the parent's list, then requests, then notifications. The set drops any
        // node already listed, so none appears twice.
        final Set<Node> components = new LinkedHashSet<>(super.componentList$());
        this.requestList.forEach(c -> components.add(c.core$()));
        this.notificationList.forEach(c -> components.add(c.core$()));
        return new ArrayList<>(components);
    }

    protected void addNode$(Node node) {
        super.addNode$(node);
        // The two checks are independent, so a node that is both concepts lands in both lists.
        // Concept names are matched as these exact strings.
        if (node.is("PassiveView$Request")) this.requestList.add(node.as(Request.class));
        if (node.is("PassiveView$Notification")) this.notificationList.add(node.as(Notification.class));
    }

    protected void removeNode$(Node node) {
        super.removeNode$(node);
        // Removal finds the entry only if node.as returns an object equal to the one addNode$
        // stored.
        if (node.is("PassiveView$Request")) this.requestList.remove(node.as(Request.class));
        if (node.is("PassiveView$Notification")) this.notificationList.remove(node.as(Notification.class));
    }

    public static class Request extends Layer {
        public Request(Node node) {
            super(node);
        }
    }

    public static class Notification extends Layer {
        public Notification(Node node) {
            super(node);
        }
    }
}
