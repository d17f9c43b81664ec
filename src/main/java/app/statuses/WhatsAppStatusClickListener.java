/*
 * Opens the system folder picker at a WhatsApp statuses folder so the user can grant access to it.
 * Action 0 targets the com.whatsapp package and uses request code 1012. Any other action targets
 * com.whatsapp.w4b and uses request code 1013. Each path first checks that the package is
 * installed and shows the appnotinstalled toast if it is not. It then chooses between the folder
 * under Android/media and the older top-level folder by testing which one exists on external
 * storage.
 */
package app.statuses;

import app.listeners.StringConcat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.View;

import com.fenbenix.mehndidesigns.R;

import java.io.File;

public final class WhatsAppStatusClickListener implements View.OnClickListener {
    public final int action;
    public final StatusesFragment owner;

    @Override
    public final void onClick(View view) {
        // Starts false, so a package that is not found falls through to the toast.
        boolean installed = false;
        String statusesPath;
        int action = this.action;
        StatusesFragment owner = this.owner;
        switch (action) {
            case 0: {
                System.out.println("mydhfhsdkfsd 00");
                PackageManager packageManager = owner.context.getPackageManager();
                // getPackageInfo throws NameNotFoundException when the package is missing. In that
                // case installed stays false and only the appnotinstalled message is shown.
                try {
                    packageManager.getPackageInfo("com.whatsapp", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (installed) {
                    // Only used on Android 10 and later, where the primary storage volume can
                    // build the picker intent.
                    StorageManager storageManager = (StorageManager) owner.context.getSystemService(Context.STORAGE_SERVICE);
                    // The newer Android/media location is checked first. If it is absent, the
                    // older WhatsApp/Media/.Statuses path is chosen without checking that it
                    // exists.
                    if (new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses").isDirectory()) {
                        // The path is percent-encoded (%2F for '/') because it is appended to a
                        // document URI as the part of the document id after the volume name.
                        statusesPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F" + ".Statuses";
                    } else {
                        statusesPath = "WhatsApp%2FMedia%2F.Statuses";
                    }

                    // Open the folder picker at the statuses folder
                    Intent intent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        // createOpenDocumentTreeIntent puts the volume's root URI in this extra.
                        // It is read back here so the statuses path can be appended to it.
                        Uri initialUri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");

                        // Replacing /root/ with /document/ turns the root URI into a document URI,
                        // which is the form used as a starting location. Example: a URI ending in
                        // /root/primary becomes /document/primary. The %3A (an encoded ':') and
                        // the path are then appended, giving
                        // /document/primary%3AWhatsApp%2FMedia%2F.Statuses.
                        String documentUri = initialUri.toString().replace("/root/", "/document/");
                        String statusesUri = StringConcat.concat(documentUri, "%3A", statusesPath);
                        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(statusesUri));
                        System.out.println("mydhfhsdkfsd " + statusesUri);
                    } else {
                        // Before Android 10 the intent is built from the plain action. Its initial
                        // URI is only the bare encoded path, not a full document URI.
                        intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(statusesPath));
                    }
                    // Together these grants let the chosen folder and everything under it stay
                    // accessible after the picker returns.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    // The owner fragment receives the picker result under 1012, which separates it
                    // from the business picker's 1013.
                    owner.startActivityForResult(intent, 1012);
                    return;
                }
                com.bumptech.glide.AppUtils.showLongToast(owner.context, owner.context.getString(R.string.appnotinstalled));
                return;
            }

            default: {
                System.out.println("mydhfhsdkfsd 00");
                PackageManager packageManager2 = owner.context.getPackageManager();
                try {
                    packageManager2.getPackageInfo("com.whatsapp.w4b", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (installed) {
                    StorageManager storageManager2 = (StorageManager) owner.context.getSystemService(Context.STORAGE_SERVICE);
                    String businessStatusesPath;
                    // This is the same check for WhatsApp Business, whose folder name contains a
                    // space that is encoded as %20 below.
                    if (new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/" + ".Statuses").isDirectory()) {
                        businessStatusesPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F" + ".Statuses";
                    } else if (!new File(Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media" + "/.Statuses").isDirectory()) {
                        return;
                    } else {
                        businessStatusesPath = "WhatsApp%20Business%2FMedia%2F.Statuses";
                    }

                    // Open the folder picker at the statuses folder
                    Intent intent2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        intent2 = storageManager2.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        Uri initialUri = intent2.getParcelableExtra("android.provider.extra.INITIAL_URI");
                        String documentUri = initialUri.toString().replace("/root/", "/document/");
                        String statusesUri = StringConcat.concat(documentUri, "%3A", businessStatusesPath);
                        intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(statusesUri));
                        System.out.println("mydhfhsdkfsd " + statusesUri);
                    } else {
                        intent2 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(businessStatusesPath));
                    }
                    intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent2.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                    intent2.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    // Request code 1013 marks the result as coming from the business picker.
                    owner.startActivityForResult(intent2, 1013);
                    return;
                }
                // Reached only when com.whatsapp.w4b is not installed, because the installed path
                // always returns before this line.
                com.bumptech.glide.AppUtils.showLongToast(owner.context, owner.context.getString(R.string.appnotinstalled));
            }
        }
    }

    public WhatsAppStatusClickListener( StatusesFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
