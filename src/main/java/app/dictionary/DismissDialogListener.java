/*
 * Stateless listener, shared through INSTANCE, that cancels the dialog whose button was pressed.
 */
package app.dictionary;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
