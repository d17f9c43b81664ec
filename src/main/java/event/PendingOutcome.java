package event;

/** An element node of a parsed document tree. */
public class PendingOutcome extends EventCallback {
}
