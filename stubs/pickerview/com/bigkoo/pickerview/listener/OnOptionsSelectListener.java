// Stand-in for Android-PickerView's OnOptionsSelectListener (com.contrarywind:Android-PickerView):
// told the chosen indexes of the picker's columns. Written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
