/*
 * Shows a dialog for editing one parameter held in an AdvancedBean. The bean's key is the label,
 * its result is the editable value and its value field is the unit. The views are bound in
 * onCreate, which runs on the first show, so the bean must be passed in at construction. Confirm
 * passes the trimmed text to the optional ConfirmListener, and both buttons dismiss the dialog.
 */
package c.e.a.p.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import yep.panel.solaire.R;

import com.ixreno.lib_base.bean.AdvancedBean;

public class ChangeParamDialog extends Dialog {
    private TextView nameText;
    private EditText valueEdit;
    private TextView unitText;
    private TextView cancelButton;
    private TextView confirmButton;

    private ConfirmListener listener;
    private AdvancedBean advancedBean;
    private Context context;

    public ChangeParamDialog(@NonNull Context context,  AdvancedBean advancedBean) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.advancedBean = advancedBean;
    }

    /**
     * This can be called before or after show, because the confirm handler reads the field only at
     * click time; if it is never set, confirm just dismisses.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_change_parament);
        nameText = findViewById(R.id.id_view_change_parament_name);
        valueEdit = findViewById(R.id.id_view_change_parament_value);
        unitText = findViewById(R.id.id_view_change_parament_unit);
        cancelButton = findViewById(R.id.id_view_change_parament_but_no);
        confirmButton = findViewById(R.id.id_view_change_parament_but_yes);
        // The unit label is filled from the bean's value field, not from the edit box; the
        // editable text comes from getResult.
        nameText.setText(advancedBean.getKey());
        valueEdit.setText(advancedBean.getResult());
        unitText.setText(advancedBean.getValue());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is passed on as an empty string, because there is no emptiness check
                // here, unlike EditDialog.
                String content = valueEdit.getText().toString().trim();
                if (listener!=null){
                    listener.onConfirm(content);
                }
                dismiss();
            }
        });
    }
    /**
     * Receives the trimmed input, which may be empty.
     */
    public interface ConfirmListener{
        void onConfirm(String content);
    }
}
