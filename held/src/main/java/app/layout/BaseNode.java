/*
 * Abstract node that subclasses apply to a Consumer and that can be placed in a NodeChain.
 */
package app.layout;

import app.dispatch4.IndexedNode;
import app.dispatch4.NodeChain;
import app.dispatch4.WrappedNode;
import app.dispatch4.WrapperNode;
import app.util.SpecialVariant;

import consumers.Consumer;

public abstract class BaseNode extends SpecialVariant {
    public abstract void applyTo(Consumer consumer);

    public final NodeChain toNodeChain() {
        BaseNode indexedNode;
        // A wrapper is unwrapped into an IndexedNode built from its inner node and index, so the
        // chain holds that rather than the wrapper; other nodes go in unchanged.
        if (this instanceof WrapperNode) {
            WrappedNode wrappedNode = (WrappedNode) ((WrapperNode) this);
            indexedNode = new IndexedNode(wrappedNode.node, wrappedNode.index);
        } else {
            indexedNode = this;
        }
        return new NodeChain(indexedNode);
    }
}
