package fragments;

/** Gallery tab of the downloaded photos, newest first. */
public class SecondTabFragment extends FirstTabFragment {
    @Override
    public boolean showsVideos() {
        return false;
    }
}
