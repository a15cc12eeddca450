/*
 * Decodes battery frames that arrive as ASCII text inside BLE notifications. handleNotify turns
 * each packet's bytes into text, appends it to the shared buffer str and strips the filler
 * characters ÿ and á. It then cuts out a frame either at '^' delimiters or at a trailing run of
 * eight '!'. parseFrame reads the fields left to right and stores the detail and cell voltages in
 * BatteryDataCache. getWriteBeans returns an empty list.
 */
package app.battery.protocol;

import app.log.BmobLogger;
import app.util.DataFormatUtils;
import app.util.DateUtil;
import app.util.HexStringUtil;
import app.util.HexUtil;
import app.util.LogUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拓邦（TB）协议解析
 */
public class TbParser implements BleLink {

    /**
     * Text received but not yet consumed as a frame. It persists between notifications and is
     * emptied once it exceeds 800 characters.
     */
    public StringBuilder str = new StringBuilder();


    @Override
    public boolean handleNotify(int format, byte[] value) {
        String newStr = HexStringUtil.hexToAscii(HexUtil.bytesToHex(value));
        // Clearing happens before the append, so the new packet starts a fresh buffer and a frame
        // spanning that point is lost.
        if (str.length() > 800) {
            str.delete(0, str.length());
        }
        str.append(newStr);
        while (str.toString().contains("ÿ")) {
            str.replace(str.indexOf("ÿ"), str.indexOf("ÿ") + 1, "");
        }
        while (str.toString().contains("á")) {
            str.replace(str.indexOf("á"), str.indexOf("á") + 1, "");
        }
        LogUtil.debug("TB "+str.length()+" --> " + str.toString());
        try {
            // The second-to-last '^' segment is taken: for A^B^C it parses B and keeps C as the
            // start of the next frame. Only segments of exactly 112 characters are parsed.
            if (str.toString().contains("^")) {
                String[] datas = str.toString().split("\\^");
                if (datas.length >= 2) {
                    String data = datas[datas.length - 2].trim();
                    str.delete(0, str.lastIndexOf("^") + 1);
                    if (data.length() == 112) {
                        parseFrame(data);
                    }
                }
            } else if (str.toString().endsWith("!!!!!!!!")) {
                String data = str.toString().replaceAll("!", "").replaceAll("ÿ", "").replaceAll("á", "");
                str.delete(0, str.length());
                parseFrame(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public String getType() {
        return "TB";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        return new ArrayList<>();
    }

    /**
     * Fields are hex text read left to right, with dataStr trimmed after each. Voltage, current
     * and rated capacity take 8 characters each, cycles and SOC 4 each, and temperature 2. One
     * byte is skipped, state takes 2, and 6 more are skipped, so cell voltages start at character
     * 44. A 112-character frame leaves 68 characters, enough for 17 cells.
     */
    public void parseFrame(String dataStr) {
        BmobLogger.logLine("拓邦 ----> start");
        BmobLogger.logLine("拓邦 --data--> " + dataStr);
        LogUtil.debug("BT --> msg --> " + dataStr);
        BatteryDetailBean batteryDetail = new BatteryDetailBean();
        // Date, mac, name and raw data are set only while a device is connected.
        if(BleManager.getConnectedBean()!=null) {
            batteryDetail.setInstDate(DateUtil.nowDateTime());
            batteryDetail.setMac(BleManager.getConnectedMac());
            batteryDetail.setName(BleManager.getConnectedBean().getName());
            batteryDetail.setData(dataStr);
        }
        // Voltage, current and capacity are thousandths after swapWordBytes, shown with one
        // decimal. Current goes through hexToInt32, while the others use hexToLong.
        String voltage = NumberUtil.formatDecimal((float) NumberUtil.hexToLong(DataFormatUtils.swapWordBytes(DataFormatUtils.substr(dataStr, 0, 8))) / 1000, 1);
        dataStr = dataStr.substring(8);
        batteryDetail.setTotalVoltage(voltage);
        String current = NumberUtil.formatDecimal((float) NumberUtil.hexToInt32(DataFormatUtils.swapWordBytes(DataFormatUtils.substr(dataStr, 0, 8))) / 1000, 1);
        dataStr = dataStr.substring(8);
        batteryDetail.setCurrent(current);
        String ddrl = DataFormatUtils.substr(dataStr, 0, 8);
        BmobLogger.logLine("拓邦 --额定容量--> " + ddrl);
        String standar_capacity = NumberUtil.formatDecimal((float) NumberUtil.hexToLong(DataFormatUtils.swapWordBytes(ddrl)) / 1000, 1);
        batteryDetail.setStandarCapacity(standar_capacity);
        dataStr = dataStr.substring(8);
        String circle = NumberUtil.hexToDecimal(DataFormatUtils.reverseByteOrder(DataFormatUtils.substr(dataStr, 0, 4)));
        batteryDetail.setCycles(circle);
        dataStr = dataStr.substring(4);
        String soc_percent = DataFormatUtils.substr(dataStr, 0, 4);
        BmobLogger.logLine("拓邦 --soc--> " + soc_percent);
        soc_percent = NumberUtil.hexToDecimal(DataFormatUtils.reverseByteOrder(soc_percent));
        batteryDetail.setResidualCapacityPercentage(soc_percent);
        // SOC times rated capacity over 100: 50% of 20.0 gives 10.0.
        batteryDetail.setResidualCapacity(NumberUtil.formatDecimal(ParseUtils.parseFloat(soc_percent) * ParseUtils.parseFloat(standar_capacity) / 100, 1));
        dataStr = dataStr.substring(4);
        //温度：原始值加 85 后除以 10
        String temp = NumberUtil.formatDecimal((float) (NumberUtil.hexToLong(DataFormatUtils.substr(dataStr, 0, 2)) + 85) / 10, 1);
        List<Float> temps = new ArrayList<>();
        temps.add(ParseUtils.parseFloat(temp));
        batteryDetail.setTemperature(temp);
        batteryDetail.setListNTC(temps);
        dataStr = dataStr.substring(2);
        dataStr = dataStr.substring(2);
        String bms_state = DataFormatUtils.substr(dataStr, 0, 2);
        // 00 leaves the state unset. Only the exact values 80, 40, 20 and 10 get their own codes,
        // so any other value, including combinations such as C0, becomes TE.
        if (!"00".equals(bms_state)) {
            if ("80".equals(bms_state)) {
                bms_state = "COV";
            } else if ("40".equals(bms_state)) {
                bms_state = "CUV";
            } else if ("20".equals(bms_state)) {
                bms_state = "OCC";
            } else if ("10".equals(bms_state)) {
                bms_state = "OCD";
            } else {
                bms_state = "TE";
            }
            batteryDetail.setState(bms_state);
        }
        dataStr = dataStr.substring(2);
        dataStr = dataStr.substring(6);
        String volList = dataStr;
        BmobLogger.logLine("拓邦 --cells--> " + volList);
        List<String> listCells = new ArrayList<>();
        // Cells are read until fewer than 4 characters remain or a cell decodes to 0 V. That cell
        // ends the list and is not added.
        while (volList.length() >= 4) {
            String cell_v = DataFormatUtils.substr(volList, 0, 4);
            cell_v = DataFormatUtils.reverseByteOrder(cell_v);
            float cell_v_float = (float) NumberUtil.hexToLong(cell_v) / 1000;
            cell_v = NumberUtil.formatDecimal(cell_v_float, 3);
            volList = volList.substring(4);
            if (cell_v_float > 0) {
                listCells.add(cell_v);
            } else {
                break;
            }
        }
        batteryDetail.setMaxAndMinVoltage(listCells);
        BatteryVoltageBean batteryVoltageBean = new BatteryVoltageBean();
        batteryVoltageBean.setList(listCells);
        BatteryDataCache.setBatteryVoltage(batteryVoltageBean);
        // SOH is not decoded here and is fixed at 100.
        batteryDetail.setSOH("100");
        BatteryDataCache.setBatteryDetail(batteryDetail);

        BmobLogger.logLine("拓邦 ----> endend");
    }
}
