package videos;

/** The video loader's listener under the video list's name; see app.video.VideoLoaderListener. */
public interface ResultCallback extends app.video.VideoLoaderListener {
}
