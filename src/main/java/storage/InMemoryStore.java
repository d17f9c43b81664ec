package storage;

/** Where outcome events are kept in memory until they are sent. */
public final class InMemoryStore {
}
