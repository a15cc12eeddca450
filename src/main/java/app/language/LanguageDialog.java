/*
 * Shows a dialog anchored to the bottom of the screen that lists languages in a RecyclerView.
 * Tapping a row passes that entry's language string to a listener and closes the dialog, while the
 * cancel view or a tap outside closes it without reporting. The views, the backing list and the
 * adapter exist only after onCreate runs initViews, and the first show() triggers onCreate. So
 * create shows the dialog before it sets the listener and adds languages. addLanguages appends to
 * the list given to the adapter, refreshes the rows and, for long lists, fixes the list height.
 */
package app.language;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AutoSizeUtils;
import app.util.LayoutUtil;

import com.ixreno.lib_base.language.AdapterChangeLanguage;
import com.ixreno.lib_base.language.LanguageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;

public class LanguageDialog extends Dialog {

    public Context context;
    public TextView cancelView;
    public RecyclerView recyclerView;

    public LanguageSelectListener listener;

    /**
     * Created in initViews and handed to the adapter there. It stays null until the dialog has
     * been shown once.
     */
    public List<LanguageBean> languages;
    public AdapterChangeLanguage adapter;


    public LanguageDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    /**
     * The order is required: show() runs onCreate, which builds the list and adapter. Calling
     * addLanguages before it would throw NullPointerException on the null list.
     */
    public static LanguageDialog create(Context context, List<LanguageBean> languages, LanguageSelectListener listener) {
        LanguageDialog dialog = new LanguageDialog(context);
        dialog.show();
        dialog.setListener(listener);
        dialog.addLanguages(languages);
        return dialog;
    }

    public final void initViews() {
        cancelView = findViewById(R.id.id_view_change_language_cancel);

        recyclerView = findViewById(R.id.id_view_change_language_recy);

        recyclerView.setLayoutManager(LayoutUtil.createVerticalLayoutManager(context));
        LayoutUtil.addDividerDecoration(recyclerView, ContextCompat.getColor(context, R.color.color_text_999));
        // Starts empty; entries arrive only through addLanguages, which also calls
        // notifyDataSetChanged so the rows match the list.
        languages = new ArrayList<>();
        adapter = new AdapterChangeLanguage(context, languages);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The position indexes the same list shown by the adapter. The dialog closes
                    // whether or not a listener is set.
                    listener.onLanguageSelected(languages.get(position).getLanguage());
                }
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void addLanguages(List<LanguageBean> languages) {
        // Appends rather than replaces, so calling this twice with the same list shows each
        // language twice.
        this.languages.addAll(languages);
        adapter.notifyDataSetChanged();
        adjustHeight();
    }

    public void setListener(LanguageSelectListener listener) {
        this.listener = listener;
    }

    public final void adjustHeight() {
        // Only six or more entries change the height, to 440 converted by dpToPx, so the list
        // scrolls instead of growing. Five or fewer keep the layout's own height. The cast throws
        // ClassCastException if the RecyclerView's params are not LinearLayout params.
        if (languages.size() > 5) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = (int) AutoSizeUtils.dpToPx(context, 440);
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.view_change_language, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        // Reapplied on every show: bottom gravity, full width, height from content, and decor
        // padding cleared so the panel reaches the screen edges, plus the AnimBottom window
        // animation.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.AnimBottom);
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(String language);
    }
}
