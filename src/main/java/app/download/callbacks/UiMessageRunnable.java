package app.download.callbacks;

import android.view.View;
import android.widget.TextView;

import com.fenbenix.mehndidesigns.R;
import com.bumptech.glide.AppUtils;

/**
 * Runs on the UI thread for the host fragment. Modes 0 and any unknown value pass error_occ to
 * AppUtils.showLongToast, and mode 2 passes file_del to AppUtils.showToast.
 */
public final class UiMessageRunnable implements Runnable {
    public final int mode; // 0: error, 1: empty view, 2: file_del, otherwise: error
    public final AudioGalleryFragment host;

    public UiMessageRunnable(AudioGalleryFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppUtils.showLongToast(host.requireActivity(), host.requireActivity().getString(R.string.error_occ));
                break;
            case 1:
                ((TextView) host.binding.context).setVisibility(View.VISIBLE);
                break;
            case 2:
                AppUtils.showToast(host.requireActivity(), host.requireActivity().getString(R.string.file_del));
                break;
            default:
                AppUtils.showLongToast(host.requireActivity(), host.requireActivity().getString(R.string.error_occ));
                break;
        }
    }
}
