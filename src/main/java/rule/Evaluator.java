package rule;

import event.Element;

/** Decides whether an element matches, seen from the root of the search. */
public interface Evaluator {
    boolean matches(Element root, Element element);
}
