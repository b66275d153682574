/*
 * Shows two-button alert dialogs; showDialog fills in both cancel flags and delegates to
 * showConfirmDialog, which builds the dialog and displays it at once.
 */
package com.obtenia.povertyreliefjob.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Two-button alert dialogs. A null listener makes that button just close the dialog.
 */
public class DialogUtils {

    public static void showConfirmDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener,
                                         String positiveText, String negativeText,
                                         boolean cancelable, boolean canceledOnTouchOutside) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(cancelable)
                .create();
        // The touch-outside flag is set on the created dialog rather than on the builder, so it
        // must come after create and before show.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /**
     * Both flags default to true, so the back key or a tap outside closes the dialog without
     * calling either button listener.
     */
    public static void showDialog(Context context, String title, String message,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener,
                                  String positiveText, String negativeText) {
        showConfirmDialog(context, title, message, positiveListener, negativeListener,
                positiveText, negativeText, true, true);
    }
}
