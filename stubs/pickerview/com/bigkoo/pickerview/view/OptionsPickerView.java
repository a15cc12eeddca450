// Stand-in for Android-PickerView's OptionsPickerView: a one-column picker shown as a plain list
// dialog; tapping a row reports its index (the other columns are 0) and closes the dialog.
// Written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        CharSequence[] rows = new CharSequence[options.size()];
        for (int i = 0; i < rows.length; i++) {
            // Rows use String.valueOf, where the library's wheel shows getPickerViewText() for
            // IPickerViewData items.
            rows[i] = String.valueOf(options.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(rows, (dialog, which) -> listener.onOptionsSelect(which, 0, 0, null))
                .show();
    }
}
