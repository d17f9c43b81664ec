package app.imagecache;

import java.security.MessageDigest;

import hashing.Poolable;
import hashing.StateVerifier;

/**
 * Each holder creates one StateVerifier, and getState always returns that same instance.
 */
public final class DigestHolder implements Poolable {
    public final StateVerifier state = new StateVerifier();
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final StateVerifier getState() {
        return this.state;
    }
}
