package engine;

/** The listener a load job tells when its resource is no longer used by any request. */
public interface ResourceListener {
}
