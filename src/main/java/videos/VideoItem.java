package videos;

/** The video model under the name the folder grouping and the playlist rows use. */
public class VideoItem extends model.VideoItem {
    public VideoItem() {
    }

    public VideoItem(String title, String path, String duration, String size, String resolution) {
        super(title, path, duration, size, resolution);
    }
}
