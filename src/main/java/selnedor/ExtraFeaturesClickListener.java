package selnedor;

import android.content.Intent;
import android.view.View;

import com.fenbenix.mehndidesigns.facebookstorysaver.FacebookPrivateWebview;

/**
 * The extra-features screen's buttons (codes as ExtraFeaturesFragment sets them): 0 "get coins"
 * opens the coin shop, 1 and 2 the followers list and the bulk downloader, 3 the private Facebook
 * browser, 4 and 5 remove the ads for coins. All but 3 are ActionClickListener's actions.
 */
public final class ExtraFeaturesClickListener implements View.OnClickListener {
    public final ExtraFeaturesFragment fragment;
    public final int code;

    public ExtraFeaturesClickListener(ExtraFeaturesFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                new ActionClickListener(fragment, 3).onClick(view);
                return;
            case 3:
                fragment.startActivity(new Intent(fragment.requireActivity(), FacebookPrivateWebview.class));
                return;
            default:
                new ActionClickListener(fragment, code).onClick(view);
                return;
        }
    }
}
