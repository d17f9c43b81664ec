package engine;

/** The provider of the disk cache a decode job writes to. */
public interface DiskCacheProvider {
}
