package media;

/**
 * One video of the device library. The same model is used under model.VideoItem, videos.VideoItem
 * and app.video.VideoItem, which extend this class so that every cast between them holds.
 */
public class VideoItem {
    public String title;
    public String path = "";
    public String duration;
    public String size;
    public String resolution;
    // The list rows and the mini bar load the thumbnail from the video file itself.
    public String thumbnailUrl;
    public String thumbnail;
    public boolean selected;

    public VideoItem() {
    }

    public VideoItem(String title, String path, String duration, String size, String resolution) {
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.resolution = resolution;
        this.thumbnailUrl = path;
        this.thumbnail = path;
    }
}
