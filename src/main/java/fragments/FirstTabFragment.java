package fragments;

import app.download.callbacks.DownloadFragmentHost;

/** Gallery tab of the downloaded videos, newest first. */
public class FirstTabFragment extends DownloadFragmentHost {
}
