package rule;

import event.PendingOutcome;

/** Decides whether an element matches, seen from the root of the search. */
public interface OutcomeChecker {
    boolean matches(PendingOutcome root, PendingOutcome element);
}
