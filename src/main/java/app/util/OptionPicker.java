/*
 * Shows a single-column picker over a list of strings, logs the chosen entry and passes the three
 * indexes the picker reports on to the listener.
 */
package app.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class OptionPicker {


    public interface OptionSelectListener {
        void onOptionSelected(int position, int i2, int i3);
    }

    public static void showOptionPicker(Context context, List<String> dataList , OptionSelectListener listener) {
        // A new picker is built and shown on every call; option1 indexes dataList for the log
        // line.
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(context, (option1, option2, option3, view) -> {
            LogUtil.debug("openPicker--> " +dataList.get(option1));
            listener.onOptionSelected(option1, option2, option3);
        }).build();
        pvOptions.setPicker(dataList);
        pvOptions.show();
    }
}
