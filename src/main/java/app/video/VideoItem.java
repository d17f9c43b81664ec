package app.video;

/** The video model as the media-store loader creates it; it is every other VideoItem name too. */
public class VideoItem extends videos.VideoItem {
    public VideoItem(String title, String path, String duration, String size, String resolution) {
        super(title, path, duration, size, resolution);
    }
}
