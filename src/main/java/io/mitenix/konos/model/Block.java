/*
 * A Component kind that Component.addNode$ collects into blockList when a node is a Block.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Node;

public class Block extends Component {
    public Block(Node node) {
        super(node);
    }
}
