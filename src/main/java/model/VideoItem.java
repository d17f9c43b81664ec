package model;

/** The video model under the name the lists and the player use; see media.VideoItem. */
public class VideoItem extends media.VideoItem {
    public VideoItem() {
    }

    public VideoItem(String title, String path, String duration, String size, String resolution) {
        super(title, path, duration, size, resolution);
    }
}
