package hashing;

/** The reuse state of a pooled object (see DigestProvider). */
public final class DigestState {
}
