/*
 * A centred confirmation dialog that shows a title with cancel and confirm buttons. Confirm calls
 * the optional TipsListener, and then both buttons dismiss the dialog. The title is stored at
 * construction and written into its view in onCreate, which runs on the first show. show then
 * stretches the window to full width and applies an animation style. showDialog creates the
 * dialog, shows it and returns it in one step.
 */
package c.e.a.p.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import yep.panel.solaire.R;

public class TipsDialog extends Dialog {
    private TextView titleText;
    private TextView contentTextView;
    private LinearLayout buttonGroup;
    private TextView cancelText;
    private TextView confirmText;
    private TipsListener listener;
    private String title;
    private String content;
    private Context context;

    public TipsDialog(@NonNull Context context, String title, TipsListener listener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.listener = listener ;
        this.title = title;
    }

    public static TipsDialog showDialog(final Context context, final String title, final TipsListener listener) {
        TipsDialog dialog = new TipsDialog(context,title,listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tips_dialo);
        titleText =  findViewById(R.id.id_view_title);
        contentTextView =  findViewById(R.id.id_view_context);
        buttonGroup = findViewById(R.id.id_view_but_group);
        cancelText = findViewById(R.id.id_view_te_cancel);
        confirmText = findViewById(R.id.id_view_te_confirm);
        // With no listener, the cancel button is forced visible; otherwise its visibility is
        // whatever the layout declares.
        if (listener==null){
            cancelText.setVisibility(View.VISIBLE);
        }
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, confirm acts like cancel and the dialog just closes.
                if (listener!=null){
                    listener.onConfirm();
                }
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                dismiss();
            }
        });
        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(content)){
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(content);
        }
    }



    @Override
    public void show() {
        super.show();
        // This is changed after super.show so that onCreate has already set the content. Only the
        // width is set to match parent, so the height follows the layout, and centre gravity
        // places the dialog in the middle of the screen.
        android.view.WindowManager.LayoutParams params = getWindow()
                .getAttributes();
// 设置对话框四边适应屏幕
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
// 最后把属性设置给窗口
        getWindow().setAttributes(params);
// 设置布局动画
        getWindow().setWindowAnimations(R.style.AnimLeftInRightOut);

    }

    public interface  TipsListener{
        void onConfirm();
    }


}
