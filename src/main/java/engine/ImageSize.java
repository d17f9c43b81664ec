package engine;

/** Told when a load job has finished, with the resource it produced (null on failure). */
public interface ImageSize {
    void onJobComplete(ResourceFactory job, Object resource);
}
