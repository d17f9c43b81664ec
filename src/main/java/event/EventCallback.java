package event;

import java.util.ArrayList;
import java.util.List;

/** A node of a parsed document tree: its children in order. */
public class EventCallback {
    public final List<EventCallback> children = new ArrayList<>();
    public EventCallback parent;

    public EventCallback appendChild(EventCallback child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    /** Walks this subtree depth first, telling the rule of each node on the way in and out. */
    public void traverse(rule.OutcomeRule rule, int depth) {
        rule.onAdded(this, depth);
        for (EventCallback child : children) child.traverse(rule, depth + 1);
        rule.onRemoved(this, depth);
    }
}
