package androidx.biometric;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.mehndidesigns.R;

/** The dialog that offers one direct file link for download; its button gets the caller's listener. */
public final class DirectLinkDialog extends Dialog {
    public final DirectLinkItem item;
    public final View downloadButton;

    public DirectLinkDialog(Context context, DirectLinkItem item) {
        super(context);
        this.item = item;
        setContentView(R.layout.dialog_direct_link);
        ((TextView) findViewById(R.id.txt_direct_link)).setText(item.url);
        downloadButton = findViewById(R.id.btn_direct_download);
        findViewById(R.id.btn_direct_cancel).setOnClickListener(v -> dismiss());
    }
}
