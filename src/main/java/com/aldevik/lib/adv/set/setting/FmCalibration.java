/*
 * Lets the user tune device parameters over BLE. It reads three values into edit fields, writes
 * edited values back, flips one bit of the primary settings block, and queues fixed release
 * sequences. Every request goes to FastBleManager as a ShowConnectBleWriteBean, which pairs a hex
 * frame with a reply code. onMessage matches those codes when replies arrive on the event bus. The
 * AdvancedBean fields first exist 3.3 s after the view is built. The FCC switch works only once
 * calibrationParams has been filled by a primaryMessage reply.
 */
package com.aldevik.lib.adv.set.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ble.battery.FastBleManager;
import c.e.app.event.DataEventMessage;
import com.aldevik.lib.adv.set.R;
import app.resource.ids.AppResourceIds;
import app.resource.ids.settings.PrimarySettings;
import app.resource.ids.settings.SetRightMessages;
import app.resources.AppInitializer;
import app.util.DataFormatUtils;
import app.util.FrameBuilder;
import app.util.HexUtil;
import app.util.LogUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;
import app.util.ToastUtil;

import com.ixreno.lib_base.bean.AdvancedBean;
import com.ixreno.lib_base.bean.KeyValueBean;
import com.ixreno.lib_base.view.LibBaseFm;
import com.ixreno.lib_base.view.widget.SwitchView;
import com.lib.ble.bean.ShowConnectBleWriteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * advanced - setting - calibration
 */
public class FmCalibration extends LibBaseFm implements View.OnClickListener {

    /**
     * All five are created together in initAdvancedBeans and stay null until then. Each one turns
     * its reply into display text through setData and then getResult.
     */
    public AdvancedBean nominalPowerBean, cyclePowerBean, overChargeCurrentBean, overDisCurrentBean, fullCapacityBean;
    /**
     * These groups are only shown or hidden in initViews, depending on the channel.
     */
    public LinearLayout cycleCapacityGroup, chargeGroup;
    public RelativeLayout fccGroup;
    /**
     * Shows item 7 of calibrationParams. Its checked state is set only from primaryMessage
     * replies, not when it is clicked.
     */
    public SwitchView fccSwitch;
    /**
     * Created empty in onCreateView. writeFccState returns without writing until a primaryMessage
     * reply fills it.
     */
    public PrimarySettings calibrationParams;

    /**
     * Edit 1 holds the device name. Edits 2, 3 and 6 feed writeAdvancedParam, and edits 4 and 5
     * feed writeCellValue. onMessage refills edits 2 to 6 from replies.
     */
    public EditText cellEdit1, cellEdit2, cellEdit3, cellEdit4, cellEdit5, cellEdit6;

    public TextView cellButton1, cellButton2, cellButton3, cellButton4, cellButton5, cellButton6,
            chargeReleaseButton, releaseMosButton, releaseMos2Button;

    /**
     * These reply codes are handed to FastBleManager with each frame and compared in onMessage, so
     * each must differ from every other code tested there. msgCellWrite is shared by
     * writeCellValue and writeAdvancedParam.
     */
    public int msgNominalPower = 0x303, msgCyclePower = 0x304, msgOverChargeCurrent = 0x305, msgOverDisCurrent = 0x306,
            msgFullCapacity = 0x312, msgCellWrite = 0x307, msgCellStatus = 0x308,
            msgCycleCapacity = 0x309, msgFccSwitch = 0x310, msgReleaseMos = 0x311;

    public static FmCalibration newInstance() {
        return new FmCalibration();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Reads edit 4 when index is 4, and edit 5 for any other index. It parses the text to an int
     * and divides by 10 with integer division before building the command, so "125" is sent as 12
     * and "9" as 0. The frame goes between the fixed frames with msgCellWrite, and onMessage shows
     * that reply's text as a toast. No loading is shown here.
     */
    public final void writeCellValue(int index) {
        String value;
        int valueInt;
        if (index == 4) {
            value = cellEdit4.getText().toString().trim();
            DataFormatUtils.hideKeyboard(context, cellEdit4);
            valueInt = ParseUtils.parseInt(value);
            value = FrameBuilder.buildScaledCommand((char) 0xae, 1, String.valueOf(valueInt / 10));
        } else {
            value = cellEdit5.getText().toString().trim();
            DataFormatUtils.hideKeyboard(context, cellEdit5);
            valueInt = ParseUtils.parseInt(value);
            value = FrameBuilder.buildScaledCommand((char) 0xaf, 1, String.valueOf(valueInt / 10));
        }
        ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DD5A00025678FF3077", -1),
                showWriteBean = new ShowConnectBleWriteBean(value, msgCellWrite),
                writeBean2 = new ShowConnectBleWriteBean("DD5A01022828FFAD77", -1);

        FastBleManager.addShowWrite(writeBean1, showWriteBean, writeBean2);
    }

    /**
     * Flips item 7 of the cached primary settings and writes the whole byte back, then re-reads
     * both settings blocks. Nothing is written until a primaryMessage reply has filled the cache.
     */
    public final void writeFccState() {
        if (calibrationParams.getRawData() == null) return;
        // The cache is flipped before the write is queued. If the write does not take effect, the
        // cache and the device differ until the next primaryMessage reply overwrites the cache.
        calibrationParams.toggleItem(7);
        String data = calibrationParams.getRawData();

        // The bit string is reversed before the hex conversion, so the first character of the raw
        // data becomes the least significant bit. For example "10000000" becomes "00000001", which
        // is hex "01", padded to two digits and prefixed with the high byte as read, e.g. "0001".
        data = new StringBuilder(data).reverse().toString();
        LogUtil.debug("set-right->1-parameter->" + data);
        String s = calibrationParams.getHighByte() + DataFormatUtils.padLeftZeros(NumberUtil.binaryToHex(data), 2);
        byte[] bytes = HexUtil.hexToBytes(s);
        String writeCommand = FrameBuilder.buildChecksummedFrame('-', bytes);
        LogUtil.debug("set-right->1-write->" + writeCommand);
        showLoading();
        List<ShowConnectBleWriteBean> writeBeans = new ArrayList();
        // The rebuilt byte pair goes between the same two fixed frames that wrap the other
        // parameter writes in this class.
        writeBeans.add(new ShowConnectBleWriteBean("DD5A00025678FF3077", -1));
        ShowConnectBleWriteBean writeBeanWrite = new ShowConnectBleWriteBean(writeCommand, 0);
        writeBeans.add(writeBeanWrite);
        writeBeans.add(new ShowConnectBleWriteBean("DD5A01022828FFAD77", -1));
        // The re-read replies arrive as primaryMessage, which resyncs the switch state from the
        // device and does not rely on the local toggle, and secondaryMessage, which hides loading.
        ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DDA52D00FFD377", SetRightMessages.primaryMessage);
        writeBeans.add(writeBean1);
        ShowConnectBleWriteBean writeBean2 = new ShowConnectBleWriteBean("DDA52E00FFD277", SetRightMessages.secondaryMessage);
        writeBeans.add(writeBean2);
        FastBleManager.addShowWrites(writeBeans);
    }

    /**
     * Sends the raw text of edit 1, which starts as the connected device's name. buildFrame
     * receives the text's bytes in the platform default charset, and no fixed frames are placed
     * around the result. Reply code 529 hides the loading shown here. If framing or queuing
     * throws, loading is hidden at once and nothing is retried.
     */
    public void writeEditValue() {
        showLoadingText("");
        String msg = cellEdit1.getText().toString();
        DataFormatUtils.hideKeyboard(context, cellEdit1);
        try {
            msg = FrameBuilder.buildFrame(msg.getBytes());
            ShowConnectBleWriteBean writeBean = new ShowConnectBleWriteBean(msg, 529);
            FastBleManager.addShowWrite(writeBean);

        } catch (Exception ex) {
            ex.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Only indices 2, 3 and 6 build a command. Any other index leaves value empty, and an empty
     * middle frame is still queued between the fixed frames. Nothing is sent before the beans
     * exist, which is 3.3 s after the page opens.
     */
    public final void writeAdvancedParam(int index) {
        // Checking one bean is enough, because initAdvancedBeans creates all five in the same
        // call.
        if (nominalPowerBean == null) return;
        String value = "";
        if (index == 2) {
            value = cellEdit2.getText().toString().trim();
            // Unlike writeCellValue, the trimmed text is passed as typed. The bean's own command
            // and number go with it to buildScaledCommand.
            value = FrameBuilder.buildScaledCommand(nominalPowerBean.getCmd(), nominalPowerBean.getNumber(), value);
            DataFormatUtils.hideKeyboard(context, cellEdit2);
        } else if (index == 3) {
            value = cellEdit3.getText().toString().trim();
            value = FrameBuilder.buildScaledCommand(cyclePowerBean.getCmd(), cyclePowerBean.getNumber(), value);
            DataFormatUtils.hideKeyboard(context, cellEdit3);
        } else if (index == 6) {
            value = cellEdit6.getText().toString().trim();
            value = FrameBuilder.buildScaledCommand(fullCapacityBean.getCmd(), fullCapacityBean.getNumber(), value);
            DataFormatUtils.hideKeyboard(context, cellEdit6);
        }
        ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DD5A00025678FF3077", -1),
                showWriteBean = new ShowConnectBleWriteBean(value, msgCellWrite),
                writeBean2 = new ShowConnectBleWriteBean("DD5A01022828FFAD77", -1);

        FastBleManager.addShowWrite(writeBean1, showWriteBean, writeBean2);
    }

    public int getLayoutId() {
        return R.layout.fm_calibration;
    }

    /**
     * Binds every view from rootView, so it must run after inflation, as onCreateView does. The
     * delayed read is posted on a Handler tied to the calling thread's looper.
     */
    public void initViews() {
        cellEdit1 = rootView.findViewById(R.id.id_change_ed_1);
        cellEdit2 = rootView.findViewById(R.id.id_change_ed_2);
        cellEdit3 = rootView.findViewById(R.id.id_change_ed_3);
        cellEdit4 = rootView.findViewById(R.id.id_change_ed_4);
        cellEdit5 = rootView.findViewById(R.id.id_change_ed_5);
        cellEdit6 = rootView.findViewById(R.id.id_change_ed_6);

        cellButton1 = rootView.findViewById(R.id.id_change_but_1);
        cellButton2 = rootView.findViewById(R.id.id_change_but_2);
        cellButton3 = rootView.findViewById(R.id.id_change_but_3);
        cellButton4 = rootView.findViewById(R.id.id_change_but_4);
        cellButton5 = rootView.findViewById(R.id.id_change_but_5);
        cellButton6 = rootView.findViewById(R.id.id_change_but_6);
        chargeReleaseButton = rootView.findViewById(R.id.id_charge_but_release);
        releaseMosButton = rootView.findViewById(R.id.id_release_mos);
        releaseMos2Button = rootView.findViewById(R.id.id_release_mos2);

        cycleCapacityGroup = rootView.findViewById(R.id.id_change_cycle_capacity);
        chargeGroup = rootView.findViewById(R.id.id_change_charge_group);
        fccGroup = rootView.findViewById(R.id.id_fcc_group);

        fccSwitch = rootView.findViewById(R.id.id_fcc_state);
        fccSwitch.setImg(R.mipmap.img_ble_kg_off, R.mipmap.img_ble_kg_on);
        fccSwitch.setOnClickListener(this);

        // For the "ALLIED" channel, the capacity and charge groups are swapped for the FCC group.
        // FmSettingRight leaves item 7 out of its list for the same channel.
        if ("ALLIED".equals(AppInitializer.getChannel())) {
            cycleCapacityGroup.setVisibility(View.GONE);
            chargeGroup.setVisibility(View.GONE);
            fccGroup.setVisibility(View.VISIBLE);

        }

        // onClick maps each of these ids to its own write.
        cellButton1.setOnClickListener(this);
        cellButton2.setOnClickListener(this);
        cellButton3.setOnClickListener(this);
        cellButton4.setOnClickListener(this);
        cellButton5.setOnClickListener(this);

        chargeReleaseButton.setOnClickListener(this);
        releaseMosButton.setOnClickListener(this);
        releaseMos2Button.setOnClickListener(this);

        // The name is read only once, here. A connection made later does not refill edit 1.
        if (FastBleManager.getActiveConnection() != null) {
            cellEdit1.setText(FastBleManager.getActiveConnection().getName());
        }

        // Initial reads wait 3.3 s, and the beans stay null until then. A reply code handled in
        // onMessage before that would dereference a null bean. A page left by then reads nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) requestInitialData();
            }
        }, 3300);
    }

    /**
     * Runs only from the delayed post in initViews, and only while the fragment is still added.
     */
    private void requestInitialData() {
        initAdvancedBeans();
    }

    /**
     * Creates all five beans, then queues reads for nominal power, cycle power and full capacity
     * only. Each reply comes back under its msg code, and onMessage parses it into edit 2, 3 or 6.
     * The two over-current beans get no read here, so edits 4 and 5 change only if replies with
     * their codes arrive.
     */
    public void initAdvancedBeans() {
        nominalPowerBean = new AdvancedBean(getString(AppResourceIds.nominal_power), "AH", "DDA51000FFF077", 2);
        nominalPowerBean.setCanChange((char) 0x10, 100);
        cyclePowerBean = new AdvancedBean(getString(AppResourceIds.cycle_power), "AH", "DDA51100FFEF77", 2);
        cyclePowerBean.setCanChange((char) 0x11, 100);
        overChargeCurrentBean = new AdvancedBean(getString(AppResourceIds.over_charge_current), "A", "DDA52800FFD877", 7);
        overDisCurrentBean = new AdvancedBean(getString(AppResourceIds.over_dis_current), "A", "DDA52900FFD777", 7);
        fullCapacityBean = new AdvancedBean(getString(AppResourceIds.str_full_capacity), "AH", "DDA5AB00FF5577", 2);

        ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean(nominalPowerBean.getWrite(), msgNominalPower),
                showWriteCycle = new ShowConnectBleWriteBean(cyclePowerBean.getWrite(), msgCyclePower),
                showWriteBean3 = new ShowConnectBleWriteBean(fullCapacityBean.getWrite(), msgFullCapacity);

        FastBleManager.addShowWrite(writeBean1, showWriteCycle, showWriteBean3);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_change_but_1) {
            writeEditValue();

        } else if (id == R.id.id_change_but_2) {
            writeAdvancedParam(2);

        } else if (id == R.id.id_change_but_3) {
            writeAdvancedParam(3);

        } else if (id == R.id.id_change_but_4) {
            writeCellValue(4);

        } else if (id == R.id.id_change_but_5) {
            writeCellValue(5);

        } else if (id == R.id.id_change_but_6) {
            writeAdvancedParam(6);

        } else if (id == R.id.id_charge_but_release) {
            releaseCharge();

        } else if (id == R.id.id_fcc_state) {
            writeFccState();

        } else if (id == R.id.id_release_mos) {
            releaseMos();

        } else if (id == R.id.id_release_mos2) {
            releaseMos2();

        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        initViews();
        calibrationParams = new PrimarySettings();
        return rootView;
    }

    @Override
    public void onMessage(DataEventMessage messageModel) {
        super.onMessage(messageModel);

        // Code 0x205 (old stack), or 37127 (FastBle: no battery left connected), closes the hosting activity.
        if (messageModel.getCode() == 0x205 || messageModel.getCode() == 37127) {
            getActivity().finish();

        } else if (messageModel.getCode() == msgNominalPower) {
            nominalPowerBean.setData((String) messageModel.getData());
            cellEdit2.setText(nominalPowerBean.getResult());

        } else if (messageModel.getCode() == msgCyclePower) {
            cyclePowerBean.setData((String) messageModel.getData());
            cellEdit3.setText(cyclePowerBean.getResult());

        } else if (messageModel.getCode() == msgOverChargeCurrent) {
            overChargeCurrentBean.setData((String) messageModel.getData());
            cellEdit4.setText(overChargeCurrentBean.getResult());

        } else if (messageModel.getCode() == msgOverDisCurrent) {
            overDisCurrentBean.setData((String) messageModel.getData());
            cellEdit5.setText(overDisCurrentBean.getResult());

        } else if (messageModel.getCode() == msgFullCapacity) {
            fullCapacityBean.setData((String) messageModel.getData());
            cellEdit6.setText(fullCapacityBean.getResult());

        } else if (messageModel.getCode() == msgCellWrite) {
            // Both writeCellValue and writeAdvancedParam use this code, so the toast does not say
            // which field was written.
            ToastUtil.showToastText(context, (String) messageModel.getData());

        } else if (messageModel.getCode() == 0x107 || messageModel.getCode() == 529
                || messageModel.getCode() == SetRightMessages.secondaryMessage) {
            // 0x107 ends the three release sequences, 529 ends writeEditValue, and
            // secondaryMessage ends the re-read queued by writeFccState.
            hideLoading();

        } else if (messageModel.getCode() == SetRightMessages.primaryMessage) {
            calibrationParams.setData((String) messageModel.getData());
            KeyValueBean item7 = calibrationParams.getItem(context, 7);
            // An item 7 value of "1" checks the switch. Any other value, including null, unchecks
            // it.
            fccSwitch.setChecked("1".equals(item7.getValue()));

        }
    }

    /**
     * Shows loading and queues four fixed frames. Only the last frame carries a reply code, 0x107,
     * and onMessage hides loading when that reply arrives. The frames before it use -1.
     */
    public final void releaseMos() {
        showLoading();
        ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DD5A00025678FF3077", -1),
                writeBean2 = new ShowConnectBleWriteBean("DD5A0A020300FFF177", -1),
                writeBean3 = new ShowConnectBleWriteBean("DD5A01022828FFAD77", -1),
                writeBean4 = new ShowConnectBleWriteBean("DDA50300FFFD77", 0x107);
        FastBleManager.addShowWrite(writeBean1, writeBean2, writeBean3, writeBean4);
    }

    /**
     * Same four-frame shape as releaseMos, differing only in its second frame.
     */
    public final void releaseMos2() {
        showLoading();
        ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DD5A00025678FF3077", -1),
                writeBean2 = new ShowConnectBleWriteBean("DD5A0E028118FF5777", -1),
                writeBean3 = new ShowConnectBleWriteBean("DD5A01022828FFAD77", -1),
                writeBean4 = new ShowConnectBleWriteBean("DDA50300FFFD77", 0x107);
        FastBleManager.addShowWrite(writeBean1, writeBean2, writeBean3, writeBean4);
    }

    /**
     * Queues nine fixed frames, with the first one queued twice. Only the last frame carries
     * 0x107, so loading ends when its reply arrives, after all the earlier frames have been queued
     * ahead of it.
     */
    public final void releaseCharge() {
        showLoading();
        ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DD5A00025678FF3077", -1),
                writeBean2 = new ShowConnectBleWriteBean("DD5A00025678FF3077", -1),
                writeBean3 = new ShowConnectBleWriteBean("DD5A1A020A79FF6177", -1),
                writeBean4 = new ShowConnectBleWriteBean("DD5A1B020AABFF2E77", -1),
                writeBean5 = new ShowConnectBleWriteBean("DD5A1E0209E3FEF477", -1),
                writeBean6 = new ShowConnectBleWriteBean("DD5A1F020A15FFC077", -1),
                writeBean7 = new ShowConnectBleWriteBean("DD5A01020000FFFD77", -1),
                writeBean8 = new ShowConnectBleWriteBean("DD5A01022828FFAD77", -1),
                writeBean9 = new ShowConnectBleWriteBean("DDA50300FFFD77", 0x107);
        FastBleManager.addShowWrite(writeBean1, writeBean2, writeBean3, writeBean4, writeBean5, writeBean6, writeBean7, writeBean8, writeBean9);
    }
}
