/*
 * Adds Block children to what PassiveView already tracks. The node reports each child through
 * addNode$ and removeNode$, which keep blockList in step after the parent has updated its own
 * lists. componentList$ extends the parent's node list with the block nodes. Every component
 * family in the model builds on this class.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A view that keeps its Block children beside its requests and notifications.
 */
public class Component extends PassiveView {
    protected java.util.List<Block> blockList = new ArrayList<>();

    public Component(Node node) {
        super(node);
    }

    public java.util.List<Block> blockList() {
        // This is a read-only view: callers can't add to it, but blocks added later still show
        // through.
        return Collections.unmodifiableList(blockList);
    }

    protected java.util.List<Node> componentList$() {
        // The LinkedHashSet keeps first-seen order and drops a block node the parent already
        // reported. For example, parent [r, n] plus blocks [b] gives [r, n, b].
        final Set<Node> components = new LinkedHashSet<>(super.componentList$());
        this.blockList.forEach(c -> components.add(c.core$()));
        return new ArrayList<>(components);
    }

    protected void addNode$(Node node) {
        // The parent runs first so that requests and notifications are recorded too.
        super.addNode$(node);
        // Only a Block node is appended here. Removal later finds it only if node.as returns an
        // object equal to the one stored.
        if (node.is("Block")) this.blockList.add(node.as(Block.class));
    }

    protected void removeNode$(Node node) {
        super.removeNode$(node);
        if (node.is("Block")) this.blockList.remove(node.as(Block.class));
    }

    /**
     * Base of the factories that create children of a component under the given name.
     */
    public class Create {
        /**
         * The name given to a child made through this factory.
         */
        protected final String name;

        public Create(String name) {
            this.name = name;
        }
    }

    /**
     * Base of the helpers that delete children of a component.
     */
    public class Clear {
    }
}
