package com.obtenia.povertyreliefjob.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Disables the button and shows the seconds left while counting down; at the end it enables the
 * button again with finishText, or with the text it had before when finishText is null.
 */
public class ButtonCountDownTimer extends CountDownTimer {
    private final Button button;
    private final String finishText;
    private final CharSequence originalText;

    public ButtonCountDownTimer(long millisInFuture, Button button, String finishText) {
        super(millisInFuture, 1000);
        this.button = button;
        this.finishText = finishText;
        this.originalText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(finishText != null ? finishText : originalText);
    }
}
