package common;

import android.content.DialogInterface;

/** A dialog button's action. */
public interface DialogClickListener extends DialogInterface.OnClickListener {
}
