/*
 * Builds a dialog with no title whose content is a spinner beside a message, padded 16dp all round
 * with 16dp between them. The Builder collects the message and two cancel flags, both true by
 * default. build() creates the dialog and then applies the flags, and since the constructor is
 * private, instances come from build().
 */
package com.obtenia.povertyreliefjob.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.util.DensityUtil;

/**
 * A small dialog with a spinner and a message, made through its Builder.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context, String message) {
        super(context);
        // requestWindowFeature has to run before any content is set, so setContentView comes last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DensityUtil.dp2px(context, 16);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        // If setMessage was never called, message is null and the text shows empty.
        messageView.setText(message);
        content.addView(messageView);
        setContentView(content);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog build() {
            // The message is fixed here, so changing the Builder afterwards leaves a built dialog
            // as it was.
            LoadingDialog dialog = new LoadingDialog(context, message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
