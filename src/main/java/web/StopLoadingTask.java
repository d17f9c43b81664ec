package web;

/** The due stop of a page load (posted through PostedTask case 26). */
public final class StopLoadingTask {
    public final WebPageLoader loader;

    public StopLoadingTask(WebPageLoader loader) {
        this.loader = loader;
    }
}
