package digest;

import java.security.MessageDigest;

import hashing.DigestProvider;
import hashing.DigestState;

/** A pooled message digest (SHA-256) used to name cache entries. */
public final class DigestWrapper implements DigestProvider {
    public final MessageDigest messageDigest;
    public final DigestState state = new DigestState();

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public DigestState getState() {
        return state;
    }
}
