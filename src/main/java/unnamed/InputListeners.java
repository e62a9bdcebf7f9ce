package unnamed;

import java.util.Vector;

/**
 * The nodes that listen to one kind of input, in the order they were added.
 */
class InputListeners
{
    private final Vector listeners = new Vector();

    public void addListener(Node node)
    {
        if(!listeners.contains(node))
            listeners.addElement(node);
    }

    public void removeListener(Node node)
    {
        listeners.removeElement(node);
    }

    /** A copy, so listeners may come and go while an input is handed on. */
    protected Node[] getListeners()
    {
        Node nodes[] = new Node[listeners.size()];
        listeners.copyInto(nodes);
        return nodes;
    }
}
