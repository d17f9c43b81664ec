package app.imagecache;

import java.security.MessageDigest;

import hashing.DigestProvider;
import hashing.DigestState;

/**
 * Each holder creates one DigestState, and getState always returns that same instance.
 */
public final class DigestHolder implements DigestProvider {
    public final DigestState state = new DigestState();
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final DigestState getState() {
        return this.state;
    }
}
