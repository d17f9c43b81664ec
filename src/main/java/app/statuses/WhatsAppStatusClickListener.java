package app.statuses;

import app.listeners.StringConcat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.View;

import com.fenbenix.mehndidesigns.R;

import common.DialogClickListener;

import java.io.File;

public final class WhatsAppStatusClickListener implements View.OnClickListener {
    public final int action;
    public final StatusesFragment owner;

    @Override
    public final void onClick(View view) {
        int i = 0;
        String replace;
        int action = this.action;
        StatusesFragment owner = this.owner;
        // Action 0 targets the com.whatsapp package. Every other value targets com.whatsapp.w4b.
        switch (action) {
            case 0: {
                DialogClickListener[] listeners = StatusesFragment.dialogListeners;
                System.out.println("mydhfhsdkfsd 00");
                PackageManager packageManager = owner.context.getPackageManager();
                // getPackageInfo throws NameNotFoundException when the package is missing. In that
                // case i stays 0 and only the appnotinstalled message is shown.
                try {
                    packageManager.getPackageInfo("com.whatsapp", 0);
                    i = 1;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (i != 0) {
                    StorageManager storageManager = (StorageManager) owner.context.getSystemService("storage");
                    // The newer folder under Android/media is preferred. Without checking, this
                    // branch falls back to the older WhatsApp/Media path. Slashes are
                    // percent-encoded as %2F because the path goes into a document URI.
                    if (new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses").isDirectory()) {
                        replace = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F" + ".Statuses";
                    } else {
                        replace = "WhatsApp%2FMedia%2F.Statuses";
                    }

                    // Open the folder picker at the statuses folder
                    Intent intent;
                    // StorageVolume.createOpenDocumentTreeIntent exists only from API 29. Its
                    // initial URI points at the volume root.
                    if (Build.VERSION.SDK_INT >= 29) {
                        intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        Uri initialUri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");

                        // A tree root URI is turned into a document URI, so …/root/X becomes
                        // …/document/X. The encoded colon %3A and the relative path are then added
                        // after it, to open the picker inside the statuses folder.
                        String replace2 = initialUri.toString().replace("/root/", "/document/");
                        String statusesUri = StringConcat.concat(replace2, "%3A", replace);
                        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(statusesUri));
                        System.out.println("mydhfhsdkfsd " + statusesUri);
                    } else {
                        // Before API 29, the initial URI is only the encoded relative path.
                        intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(replace));
                    }
                    // Flags 2, 1, 128 and 64 are write, read, prefix and persistable URI grants.
                    // Together they let the chosen folder and everything under it stay accessible
                    // after the picker returns.
                    intent.addFlags(2);
                    intent.addFlags(1);
                    intent.addFlags(128);
                    intent.addFlags(64);
                    // Request code 1012 marks the WhatsApp folder. The Business branch uses 1013.
                    owner.startActivityForResult(intent, 1012);
                    return;
                }
                com.bumptech.glide.AppUtils.showLongToast(owner.context, owner.context.getString(R.string.appnotinstalled));
                return;
            }

            default: {
                DialogClickListener[] listeners = StatusesFragment.dialogListeners;
                System.out.println("mydhfhsdkfsd 00");
                PackageManager packageManager2 = owner.context.getPackageManager();
                try {
                    packageManager2.getPackageInfo("com.whatsapp.w4b", 0);
                    i = 1;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (i != 0) {
                    StorageManager storageManager2 = (StorageManager) owner.context.getSystemService("storage");
                    String replace2;
                    // Space is encoded as %20 in WhatsApp Business. When neither folder exists,
                    // this branch returns without any message, unlike the other branch.
                    if (new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/" + ".Statuses").isDirectory()) {
                        replace2 = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F" + ".Statuses";
                    } else if (!new File(Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media" + "/.Statuses").isDirectory()) {
                        return;
                    } else {
                        replace2 = "WhatsApp%20Business%2FMedia%2F.Statuses";
                    }

                    // Open the folder picker at the statuses folder
                    Intent intent2;
                    if (Build.VERSION.SDK_INT >= 29) {
                        intent2 = storageManager2.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        Uri initialUri = intent2.getParcelableExtra("android.provider.extra.INITIAL_URI");
                        String replace22 = initialUri.toString().replace("/root/", "/document/");
                        String statusesUri = StringConcat.concat(replace22, "%3A", replace2);
                        intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(statusesUri));
                        System.out.println("mydhfhsdkfsd " + statusesUri);
                    } else {
                        intent2 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(replace2));
                    }
                    intent2.addFlags(2);
                    intent2.addFlags(1);
                    intent2.addFlags(128);
                    intent2.addFlags(64);
                    owner.startActivityForResult(intent2, 1013);
                    return;
                }
                com.bumptech.glide.AppUtils.showLongToast(owner.context, owner.context.getString(R.string.appnotinstalled));
            }
        }
    }

    public WhatsAppStatusClickListener( StatusesFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
