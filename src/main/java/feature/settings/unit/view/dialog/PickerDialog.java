package feature.settings.unit.view.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

import yep.panel.solaire.R;

/**
 * Picks one of the history periods. Positions are 1-based in the order of FmSingleHistory's
 * searchType: 1 today, 2 yesterday, 3 last 7 days, 4 this month, 5 last 180 days, 6 this year,
 * 7/8/9/10 the last 1/6/12/24 hours.
 */
public class PickerDialog {
    /**
     * This order defines the positions. Reordering changes what each pos means to the caller.
     */
    private static final int[] PERIODS = {R.string.str_history_state_today, R.string.str_history_state_yesterday,
            R.string.str_history_state_last_week, R.string.str_history_state_current_month, R.string.str_history_state_6month,
            R.string.str_history_state_year, R.string.str_history_state_hour, R.string.str_history_state_6hour,
            R.string.str_history_state_12hour, R.string.str_history_state_24hour};

    public static AlertDialog showPicker(Context context, String current, OnPickListener listener) {
        String[] names = new String[PERIODS.length];
        for (int i = 0; i < names.length; i++) names[i] = context.getString(PERIODS[i]);
        return new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, Arrays.asList(names).indexOf(current), (dialog, which) -> {
                    dialog.dismiss();
                    // which is 0-based. For example, row which 6 gives pos 7, the last hour.
                    listener.onPick(which + 1, names[which]);
                })
                .show();
    }

    public interface OnPickListener {
        void onPick(int pos, String value);
    }
}
