/*
 * A modal progress dialog with an optional line of message text. Unlike the other dialogs here,
 * its layout is inflated and set in the constructor, and the cancel flags passed in are applied at
 * once. As a result, setMessage can be called at any point after construction, before or during
 * display.
 */
package c.e.a.p.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import yep.panel.solaire.R;

public class LoadingDialog extends Dialog {
    private String message ;
    private TextView tipText;
    private ProgressBar progressBar;
    private Context context;
    /**
     * Nothing in this class changes it, so initView always sets the message text, even when that
     * text is null or empty.
     */
    private boolean showTip = true;
    private boolean cancelable = false;
    private boolean canceledOnTouchOutside = false;



    public LoadingDialog(Context context, String message,  boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.message = message;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        initView();
    }

    private void initView() {
        // It is inflated with a null parent because the view becomes the dialog's content directly
        // through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_loading, null);
        tipText = view.findViewById(R.id.tipTextView);
        progressBar = view.findViewById(R.id.progressBar1);
        if (showTip) {
            tipText.setText(message);
        } else {
            tipText.setVisibility(View.GONE);
        }
        setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Hides the text line for a null or empty message and shows it again otherwise, so repeated
     * calls can switch the line on and off while the spinner keeps running.
     */
    public void setMessage(String message) {
        this.message = message;
        if (TextUtils.isEmpty(message)){
            tipText.setVisibility(View.GONE);
        }else {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(message);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
