package logging;

/** Log tags of the work runtime. */
public final class LogTags {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
}
