package hashing;

/** The reuse state of a pooled object (see Poolable). */
public final class StateVerifier {
}
