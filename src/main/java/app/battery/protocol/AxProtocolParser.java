/*
 * Gathers BLE notification chunks into one byte buffer until the last two bytes match a CRC16 of
 * everything before them, then hands the frame on. A frame for code 12289 is decoded field by
 * field into a BatteryDetailBean and a BatteryVoltageBean, which are stored through
 * BatteryDataCache so that events are posted. A frame for any other code is posted unchanged as
 * hex on the event bus. getWriteBeans supplies the single request tagged 12289, which is how its
 * reply reaches the decoder. The buffer carries state between calls, so the chunks of one reply
 * must reach the same instance in order.
 */
package app.battery.protocol;

import c.e.app.event.DataEventMessage;

import app.util.Checksum;
import app.util.DataFormatUtils;
import app.util.DateUtil;
import app.util.EventBusUtil;
import app.util.HexUtil;
import app.util.LogUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AxProtocolParser implements BleLink {
    /**
     * Holds the bytes gathered so far for the frame in progress, and null means no frame is open;
     * only a CRC match or a full-length CRC failure resets it.
     */
    public byte[] buffer;
    @Override
    public boolean handleNotify(int cmd, byte[] value) {
        // 累积分包数据
        if (buffer == null) {
            // The first chunk is kept as the caller's own array, and a fresh array is built with
            // copyOf only when a second chunk arrives.
            buffer = value;
            LogUtil.debug("AX-->sendMsg-->start-->1-->" + HexUtil.bytesToHex(buffer));
        } else {
            int oldLength = buffer.length;
            buffer = Arrays.copyOf(buffer, oldLength + value.length);
            System.arraycopy(value, 0, buffer, oldLength, value.length);
            LogUtil.debug("AX-->sendMsg-->start-->2-->" + HexUtil.bytesToHex(buffer));
        }

        // With at least four bytes, buffer[2] (the byte count) can be read below, and the & 0xFF
        // reads it unsigned, so a count of 0xA0 means 160 and a full frame of 165 bytes; a shorter
        // buffer just waits for more chunks.
        if(buffer.length > 3){
            String responseData = HexUtil.bytesToHex(buffer);
            // substrFromEnd with start 3 and length 4 begins four hex characters before the end,
            // so this is the received CRC in the last two bytes; both sides are lower-cased so hex
            // letter case cannot cause a mismatch.
            String getCrc = DataFormatUtils.substrFromEnd(responseData, 3, 4).toLowerCase();
            String countCrc =Checksum.crc16(DataFormatUtils.substr(responseData, 0, responseData.length()-4)).toLowerCase();
            LogUtil.debug("AX-->crc--> " +getCrc+"   crc16-->"+countCrc);
            if (getCrc.equals(countCrc)){
                // 12289 is the code getWriteBeans attaches to its request, so only that reply is
                // decoded here, and every other valid frame is forwarded as hex under its own
                // code.
                if(cmd == 12289){
                    parseBatteryDetail(HexUtil.bytesToHex(buffer));
                }else {
                    EventBusUtil.postMessage(new DataEventMessage<>(cmd, HexUtil.bytesToHex(buffer)));
                }
                // The buffer is cleared after a CRC match, or below once it holds a full frame
                // whose CRC does not match.
                buffer = null;
                // Returns true only after a complete frame has passed the CRC and been consumed,
                // and returns false while data is still awaited or after a bad frame has been
                // dropped.
                return true;

            } else if (buffer.length >= (buffer[2] & 0xFF) + 5) {
                // Address, function and byte count, then data and 2 CRC bytes: a frame this long
                // that fails the CRC is dropped so later frames start from an empty buffer.
                buffer = null;
            }
        }

        return false;
    }

    @Override
    public String getType() {
        return "AX";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        List<WriteBean> waits = new ArrayList<>();
        // The one request is tagged 12289, the code handleNotify uses to send its reply to
        // parseBatteryDetail.
        waits.add(new WriteBean("0103100000284114", 12289));
        return waits;
    }

    /**
     * 相加判断是否是无效值
     */
    public final void addTemperature(List<Float> list, float param){
        // A reading of -40 comes from a raw value of 0 (0 / 10 - 40) and is kept out of the NTC
        // list.
        if(param != -40){
            list.add(param);
        }
    }

    /**
     * frame is the whole reply as hex, so offsets count characters: fields start at 6 and step by
     * 4, two bytes each, read through hexToLong. Any exception, such as a frame too short for an
     * offset, is caught and printed, and then nothing reaches the cache.
     */
    public void parseBatteryDetail(String frame) {
        try {
            BatteryDetailBean dd03Bean = new BatteryDetailBean();
            dd03Bean.setInstDate(DateUtil.nowDateTime());
            dd03Bean.setMac(BleManager.getConnectedMac());

            //电池串数
            int batteryVoltageNumber = (int) NumberUtil.hexToLong(DataFormatUtils.substr(frame, 6,4));
            // The cell count read at offset 6 also sets the length of the cell-voltage slice taken
            // at offset 98 below.
            dd03Bean.setBatteryNumber(String.valueOf(batteryVoltageNumber));
            //日期码
            String dateCode = DataFormatUtils.substr(frame, 10,4);
            //剩余容量
            int residualCapacity = (int) NumberUtil.hexToLong(DataFormatUtils.substr(frame, 14,4));
            dd03Bean.setHsoc(String.valueOf(residualCapacity));
            //total voltage
            float totalVv = NumberUtil.hexToLong(DataFormatUtils.substr(frame, 18,4))/100f;
            dd03Bean.setTotalVoltage(NumberUtil.formatDecimal(totalVv,2));
            //current
            float v = (NumberUtil.hexToLong(DataFormatUtils.substr(frame, 22,4))/10f - 1000)*-1;
            dd03Bean.setCurrent(NumberUtil.formatDecimal((v),2));
            //NTC 温度
            ArrayList<Float> listNTC = new ArrayList<>();

            // Temperatures are raw tenths offset by 40, so raw 650 gives 65.0 - 40 = 25.0; the
            // first sensor also feeds the single setTemperature value.
            String temperature1 = NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 26,4))/10f - 40,1);

            dd03Bean.setTemperature(temperature1);

            String temperature2 = NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 30,4))/10f - 40,1);
            String temperature3 = NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 34,4))/10f - 40,1);
            String temperature4 = NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 38,4))/10f - 40,1);
            String temperature5 = NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 42,4))/10f - 40,1);
            String temperature6 = NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 46,4))/10f - 40,1);

            // Each reading is parsed back from its one-decimal string so that addTemperature can
            // filter out the -40 value.
            addTemperature(listNTC, ParseUtils.parseFloat(temperature1));
            addTemperature(listNTC, ParseUtils.parseFloat(temperature2));
            addTemperature(listNTC, ParseUtils.parseFloat(temperature3));
            addTemperature(listNTC, ParseUtils.parseFloat(temperature4));
            addTemperature(listNTC, ParseUtils.parseFloat(temperature5));
            addTemperature(listNTC, ParseUtils.parseFloat(temperature6));

            dd03Bean.setListNTC(listNTC);
            // Max and min are separate fields at offsets 50 and 54 and are not computed from the
            // six sensors.
            String maxTemperature = NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 50,4))/10f - 40,1);
            String minTemperature = NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 54,4))/10f - 40,1);

            dd03Bean.setTemperatureMax(maxTemperature);
            dd03Bean.setTemperatureMin(minTemperature);

            float floatTemperatureCycleCut = ParseUtils.parseFloat(NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 58,4))/1000f,3));
            float floatTemperatureCut = ParseUtils.parseFloat(NumberUtil.formatDecimal(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 62,4))/1000f,3));

            String fcc = DataFormatUtils.substr(frame, 66,4);
            dd03Bean.setResidualCapacityPercentage(String.valueOf(NumberUtil.hexToLong(DataFormatUtils.substr(frame, 70,4))));

            // Both capacities are raw hundredths, formatted to two decimals.
            float standarCapacity = NumberUtil.hexToLong(DataFormatUtils.substr(frame, 74,4))/100f;
            dd03Bean.setStandarCapacity(NumberUtil.formatDecimal(standarCapacity,2));
            float currentremainingCapacity = NumberUtil.hexToLong(DataFormatUtils.substr(frame, 78,4))/100f;
            dd03Bean.setResidualCapacity(NumberUtil.formatDecimal(currentremainingCapacity,2));

            int cycles = (int) NumberUtil.hexToLong(DataFormatUtils.substr(frame, 82,4));
            dd03Bean.setCycles(String.valueOf(cycles));

            // 电池状态与保护状态
            String stateFlags = DataFormatUtils.substr(frame, 86,4);
            // The four hex characters at offset 86 carry the state bits, and parseStateFlags
            // writes their names into the bean.
            parseStateFlags(dd03Bean, stateFlags);

            DataFormatUtils.substr(frame, 90,4);
            DataFormatUtils.substr(frame, 94,4);

            // The slice is batteryVoltageNumber * 4 characters, two bytes per cell, so 16 cells
            // take 64 characters from offset 98; it is wrapped in 8 leading and 6 trailing zero
            // characters before it goes to the voltage-bean factory.
            String voltage = "00000000" + DataFormatUtils.substr(frame, 98,(batteryVoltageNumber * 4)) + "000000";
            BatteryVoltageBean batteryVoltageBean = BatteryVoltageBean.getBatteryVoltageBean(voltage);
            // If the factory returns null, the detail gets no max or min voltage, yet that null is
            // still stored in the cache below.
            if (batteryVoltageBean != null) {
                dd03Bean.setMaxAndMinVoltage(batteryVoltageBean.getList());
            }

            // Each setter stores its value and posts an event; the detail is set first, then the
            // voltage bean.
            BatteryDataCache.setBatteryDetail(dd03Bean);
            BatteryDataCache.setBatteryVoltage(batteryVoltageBean);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 BMS 状态标志
     *
     * @param stateFlags 4 位十六进制字符, 高字节在前
     */
    public final void parseStateFlags(BatteryDetailBean dd03Bean, String stateFlags) {
        // stateFlags needs at least four characters, and the first two are the high byte.
        String highByte = stateFlags.substring(0, 2);
        String lowByte = stateFlags.substring(2, 4);

        String highBinary = DataFormatUtils.padLeftZeros(NumberUtil.hexToBinary(highByte), 8);
        String lowBinary = DataFormatUtils.padLeftZeros(NumberUtil.hexToBinary(lowByte), 8);

        // Reversing each 8-digit binary string puts bit 0 at index 0, so high[i] and low[i] are
        // bit i of their byte. For "0180", high "00000001" reverses to "10000000" and gives CUV,
        // while low "10000000" reverses to "00000001" and gives COV.
        String highBinaryRev = new StringBuilder(highBinary).reverse().toString();
        String lowBinaryRev = new StringBuilder(lowBinary).reverse().toString();

        // split("") yields one single-character element per digit, eight per string.
        String[] high = highBinaryRev.split("");
        String[] low = lowBinaryRev.split("");

        StringBuilder sbstate = new StringBuilder();
        // Only bits 0 to 4 of the high byte are checked, and names are appended high byte first,
        // each followed by a space.
        if ("1".equals(high[0])) {
            sbstate.append("CUV ");
        }
        if ("1".equals(high[1])) {
            sbstate.append("OTC ");
        }
        if ("1".equals(high[2])) {
            sbstate.append("UTC ");
        }
        if ("1".equals(high[3])) {
            sbstate.append("OTD ");
        }
        if ("1".equals(high[4])) {
            sbstate.append("UTD ");
        }
        if ("1".equals(low[0])) {
            sbstate.append("SCD ");
        }
        if ("1".equals(low[1])) {
            sbstate.append("DV ");
        }
        if ("1".equals(low[2])) {
            sbstate.append("OCD2 ");
        }
        if ("1".equals(low[3])) {
            sbstate.append("OCC1 ");
        }
        if ("1".equals(low[4])) {
            sbstate.append("OCD1 ");
        }
        if ("1".equals(low[5])) {
            sbstate.append("POV ");
        }
        if ("1".equals(low[6])) {
            sbstate.append("PUV ");
        }
        if ("1".equals(low[7])) {
            sbstate.append("COV ");
        }
        // The trailing space is removed, so "0180" yields "CUV COV"; with no bits set, the state
        // becomes an empty string rather than being left as it was.
        if (sbstate.length() > 0) {
            dd03Bean.setState(sbstate.deleteCharAt(sbstate.length() - 1).toString());
        } else {
            dd03Bean.setState("");
        }

    }
}
