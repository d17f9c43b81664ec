package rule;

import event.EventCallback;

/** Visits the nodes of a tree walk: on entering and on leaving each node. */
public interface OutcomeRule {
    void onAdded(EventCallback node, int depth);

    void onRemoved(EventCallback node, int depth);
}
