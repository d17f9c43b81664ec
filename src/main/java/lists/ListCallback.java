package lists;

import java.util.ArrayList;

/** Gets a freshly loaded list; as a video loader listener it takes the scanned videos. */
public interface ListCallback extends app.video.VideoLoaderListener {
    void refreshList(ArrayList list);

    @Override
    default void onVideosLoaded(ArrayList videos) {
        refreshList(videos);
    }
}
