package event;

/** An element node of a parsed document tree. */
public class Element extends Node {
}
