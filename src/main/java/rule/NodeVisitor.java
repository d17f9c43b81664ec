package rule;

import event.Node;

/** Visits the nodes of a tree walk: on entering and on leaving each node. */
public interface NodeVisitor {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
