package injection;

/** The end of a link-finding run: finishes the injector it holds (PostedAction case 27). */
public final class ScriptInjectionTask {
    public final com.bumptech.glide.DownloadLinkFinder injector;

    public ScriptInjectionTask(com.bumptech.glide.DownloadLinkFinder injector) {
        this.injector = injector;
    }
}
