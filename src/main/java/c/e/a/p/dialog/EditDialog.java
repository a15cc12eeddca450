/*
 * A full-screen text-entry dialog: onCreate binds the views, and the confirm button hands the
 * trimmed input to an EditConfirmListener. showDialog builds the dialog and shows it in one call.
 * setContent and setTitle write into views that exist only after onCreate has run during show, so
 * they must be called afterwards. With a listener, a tap on confirm is ignored while the input is
 * empty.
 */
package c.e.a.p.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DataFormatUtils;

import yep.panel.solaire.R;

public class EditDialog extends Dialog {
    private TextView titleText;
    private TextView centerText;
    private EditText inputEdit;
    private TextView cancelText;
    private TextView confirmText;
    private TextView unitText;
    private EditConfirmListener listener;
    private Context context;

    public EditDialog(@NonNull Context context, EditConfirmListener listener) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.listener = listener ;
    }

    public static EditDialog showDialog(final Context context,final EditConfirmListener listener) {
        EditDialog dialog = new EditDialog(context,listener);
        dialog.show();
        return dialog;
    }
    /**
     * Call this only after show; before that inputEdit is still null and this line throws a
     * NullPointerException.
     */
    public void setContent(String hint,String value){
        inputEdit.setText(value);
        inputEdit.setHint(hint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_edit_dialo);
        titleText =  findViewById(R.id.id_view_title);
        centerText =  findViewById(R.id.id_view_center);
        cancelText = findViewById(R.id.id_view_te_cancel);
        confirmText = findViewById(R.id.id_view_te_confirm);
        unitText = findViewById(R.id.id_view_ed_unit);
        inputEdit = findViewById(R.id.id_view_ed_pwd);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    String content = inputEdit.getText().toString().trim();
                    // An empty entry leaves the dialog open and reports nothing, so the user can
                    // keep typing.
                    if (TextUtils.isEmpty(content)){
                        return;
                    }
                    listener.onConfirm(content);
                }
                // Passes the context and the input field to DataFormatUtils.hideKeyboard before
                // dismissing. When no listener is set, this path is reached even for empty input.
                DataFormatUtils.hideKeyboard(context,inputEdit);
                dismiss();
            }
        });
    }

    @Override
    public void setTitle(int titleId) {
        titleText.setText(titleId);
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show, so the layout is already set. The match-parent width and
        // height together with zero decor padding make the dialog cover the whole window, and the
        // animation style is applied last.
        android.view.WindowManager.LayoutParams params = getWindow()
                .getAttributes();

        // 设置对话框的宽高
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
// 最后把属性设置给窗口
        getWindow().setAttributes(params);
// 设置布局动画
        getWindow().setWindowAnimations(R.style.AnimLeftInRightOut);

    }

    public interface EditConfirmListener{
        void onConfirm(String pwd);
    }


}
