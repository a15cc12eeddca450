/*
 * Shows battery charge in two ways: a stepped icon chosen from eleven images, and a percentage
 * label, an amp-hour label and an animated VerticalView bar. The two setData overloads drive these
 * parts separately, so a caller wanting both the icon and the text must call both. initView runs
 * in the constructor and must finish before either setData, since both write into the views it
 * finds.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ParseUtils;

import com.ixreno.lib_base.view.widget.VerticalView;

import yep.panel.solaire.R;

public class CapacityView extends LinearLayout {
    public ImageView capacityImage;
    public TextView percentText;
    public TextView capacityText;
    /**
     * Index i is the image for the i-th tenth of charge, from 0 through 10, so the array needs
     * eleven entries to match the clamp in setData.
     */
    public int capacityIcons[] = new int[]{R.mipmap.img_detail_capacity_0,R.mipmap.img_detail_capacity_1,R.mipmap.img_detail_capacity_2,R.mipmap.img_detail_capacity_3,R.mipmap.img_detail_capacity_4,R.mipmap.img_detail_capacity_5,R.mipmap.img_detail_capacity_6,R.mipmap.img_detail_capacity_7,R.mipmap.img_detail_capacity_8,R.mipmap.img_detail_capacity_9,R.mipmap.img_detail_capacity_10,};
    public VerticalView chargeView;
    public CapacityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_capacity,this);
        capacityImage = findViewById(R.id.id_capacity_img);
        chargeView = findViewById(R.id.id_capacity_charge);
        percentText = findViewById(R.id.id_capacity_p);
        capacityText = findViewById(R.id.id_capacity_text);
    }
    public void setData(String percent) {
        // Dividing by ten and truncating toward zero picks the step: "57.9" gives 5, "100" gives
        // 10, "120" gives 12 and is clamped to 10 below, and a negative reading is clamped to 0.
        int capacity = (int) (ParseUtils.parseFloat(percent) / 10);
        if (capacity < 0) capacity = 0;
        if (capacity > 10) capacity = 10;
        capacityImage.setImageResource(capacityIcons[capacity]);
    }

    /**
     * "%" and "Ah" are appended to the raw strings, so callers pass bare numbers; percent is also
     * parsed to a float to drive the bar animation.
     */
    public void setData(String percent, String capacity,boolean isCharg) {
        percentText.setText(percent + "%");
        capacityText.setText(capacity + "Ah");
        chargeView.animateTo(ParseUtils.parseFloat(percent));
    }
}
