/*
 * Binds BatteryConnection items to summary cards. Name and MAC always show; when a battery detail
 * exists, the card also shows state of charge, voltage, current, power, temperature, cycles and
 * capacity. The charge percentage drives the progress bar and picks one of three colour bands.
 * Without a detail, each field shows a "--" placeholder. Taps on the name and on the to-single
 * view are reported as child clicks to the hosting list.
 */
package yep.panel.solaire.view.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.DataFormatUtils;
import app.util.ParseUtils;
import app.ble.battery.BatteryConnection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import config.app.unit.UnitSettings;

import java.util.List;

import yep.panel.solaire.R;

public class AdapterMoreDetail extends BaseQuickAdapter<BatteryConnection,BaseViewHolder> {


    public AdapterMoreDetail(@Nullable List<BatteryConnection> data) {
        super(R.layout.adapter_more_detail,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BatteryConnection item) {
        helper.setText(R.id.id_adapter_detail_more_item_name,item.getName());
        helper.setText(R.id.id_adapter_detail_more_item_mac,"MAC:"+item.getMac());

        // Filled from the charge percentage in the detail branch and reset to 0 when there is no
        // detail.
        ProgressBar pb = helper.getView(R.id.id_adapter_detail_more_item_soc_bg);


        if (item.getBatteryDetail()!=null){

            helper.setText(R.id.id_adapter_detail_more_item_soc,item.getBatteryDetail().getResidualCapacityPercentage()+"%");
            helper.setText(R.id.id_adapter_detail_more_item_voltage,item.getBatteryDetail().getTotalVoltage()+"V");
            helper.setText(R.id.id_adapter_detail_more_item_current,item.getBatteryDetail().getCurrent()+"A");
            helper.setText(R.id.id_adapter_detail_more_item_power,item.getBatteryDetail().getPower()+"W");
            // Temperature follows the global UnitSettings choice: in Fahrenheit it goes through
            // DataFormatUtils.toFahrenheitText and ends in ℉; otherwise the raw value gets ℃.
            helper.setText(R.id.id_adapter_detail_more_item_temp,UnitSettings.isFahrenheit()?DataFormatUtils.toFahrenheitText(item.getBatteryDetail().getTemperature())+"℉":item.getBatteryDetail().getTemperature() +"℃");
            helper.setText(R.id.id_adapter_detail_more_item_cycles,item.getBatteryDetail().getCycles());

            // Standard capacity appears twice: alone in parentheses here, and as the denominator
            // of residual/standard below, for example 50/100Ah.
            helper.setText(R.id.id_adapter_detail_more_item_capacity,"("+item.getBatteryDetail().getStandarCapacity()+"Ah)");

            helper.setText(R.id.id_adapter_detail_more_item_capacity_2,item.getBatteryDetail().getResidualCapacity()+"/"+item.getBatteryDetail().getStandarCapacity()+"Ah");

            // The percentage string is parsed to a float, then truncated to an int for the bar, so
            // 37.8 shows as 37.
            float per = ParseUtils.parseFloat(item.getBatteryDetail().getResidualCapacityPercentage());
            pb.setProgress((int) per);
            // Bands: below 20 uses draw_pro_1 and color_soc_1; from 20 up to but not including 40
            // uses band 2; 40 and above uses band 3. For example, 39.9 falls in band 2 and 40.0 in
            // band 3.
            if(per<20.0F){
                pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.draw_pro_1));
                helper.setTextColor(R.id.id_adapter_detail_more_item_soc,ContextCompat.getColor(mContext,R.color.color_soc_1));
                helper.setTextColor(R.id.id_adapter_detail_more_item_capacity_2,ContextCompat.getColor(mContext,R.color.color_soc_1));
            }else if(per<40.0F){
                pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.draw_pro_2));
                helper.setTextColor(R.id.id_adapter_detail_more_item_soc,ContextCompat.getColor(mContext,R.color.color_soc_2));
                helper.setTextColor(R.id.id_adapter_detail_more_item_capacity_2,ContextCompat.getColor(mContext,R.color.color_soc_2));
            }else{
                pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.draw_pro_3));
                helper.setTextColor(R.id.id_adapter_detail_more_item_soc,ContextCompat.getColor(mContext,R.color.color_soc_3));
                helper.setTextColor(R.id.id_adapter_detail_more_item_capacity_2,ContextCompat.getColor(mContext,R.color.color_soc_3));
            }
        }else{
            // The bar is reset to 0 so a recycled card does not keep the previous battery's level.
            pb.setProgress(0);
            helper.setText(R.id.id_adapter_detail_more_item_soc,"--%");
            helper.setText(R.id.id_adapter_detail_more_item_voltage,"--V");
            helper.setText(R.id.id_adapter_detail_more_item_current,"--A");
            helper.setText(R.id.id_adapter_detail_more_item_power,"--W");
            helper.setText(R.id.id_adapter_detail_more_item_temp,UnitSettings.isFahrenheit()?"--℉":"--℃");
            helper.setText(R.id.id_adapter_detail_more_item_cycles,"--");
            helper.setText(R.id.id_adapter_detail_more_item_capacity,"--/--Ah");
            helper.setText(R.id.id_adapter_detail_more_item_capacity_2,"--/--Ah");

        }
        // Registering both ids lets the adapter's item-child click listener receive taps on the
        // name or on the to-single view.
        helper.addOnClickListener(R.id.id_adapter_detail_more_item_name,R.id.id_adapter_detail_more_item_to_single);

    }
}
