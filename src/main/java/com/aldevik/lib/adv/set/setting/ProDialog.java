/*
 * A centred dialog with a progress bar that is set from elapsed and total seconds.
 */
package com.aldevik.lib.adv.set.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.aldevik.lib.adv.set.R;

public class ProDialog extends AlertDialog {

    public ProgressBar progressBar;

    public ProDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Calling show() runs onCreate, which binds progressBar, so setProgress can be used on the
     * returned dialog.
     */
    public static ProDialog createAndShow(Context context) {
        ProDialog dialog = new ProDialog(context);
        dialog.show();
        return dialog;
    }

    public final void initProgressBar() {
        progressBar = findViewById(R.id.id_pro);
    }

    /**
     * Counts the current second as done. For 4 of 10, (4 + 1) / 10 * 100 = 50. Results above 100
     * are capped at 100. progressBar must be bound first, or this throws.
     */
    public void setProgress(float currentSecond, int totalSecond) {
        float value = (currentSecond + 1) / totalSecond * 100;
        value = value > 100 ? 100 : value;
        value = (int) value;
        progressBar.setProgress((int) value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pro_dialog);
        initProgressBar();
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show(), once the dialog's window has been
        // set up.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.AnimBottom);
    }
}
