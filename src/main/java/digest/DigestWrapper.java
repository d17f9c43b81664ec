package digest;

import java.security.MessageDigest;

import hashing.Poolable;
import hashing.StateVerifier;

/** A pooled message digest (SHA-256) used to name cache entries. */
public final class DigestWrapper implements Poolable {
    public final MessageDigest messageDigest;
    public final StateVerifier state = new StateVerifier();

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public StateVerifier getState() {
        return state;
    }
}
