package comparators;

import com.fenbenix.mehndidesigns.models.dlapismodels.VideoModel;
import com.fenbenix.mehndidesigns.webservices.VideoLookupTask;

import java.util.Comparator;

/**
 * Orders video qualities by their number (such as 1080 in "1080p"), highest first; two equal
 * numbers count as the same quality.
 */
public class ModelComparator implements Comparator<VideoModel> {
    public final VideoLookupTask owner;
    public final int kind;

    public ModelComparator(VideoLookupTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(VideoModel first, VideoModel second) {
        return Integer.compare(number(second.getQuality()), number(first.getQuality()));
    }

    private static int number(String quality) {
        String digits = quality == null ? "" : quality.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
    }
}
