package storage;

/** Where outcome events are kept; getStore gives the backing store. */
public interface OutcomeStorage {
    Object getStore();
}
