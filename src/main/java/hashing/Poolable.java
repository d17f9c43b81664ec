package hashing;

/** A pooled object that reports the state checker guarding its reuse. */
public interface Poolable {
    StateVerifier getState();
}
