/*
 * Drives the JBD parameter table screen. onCreateView builds the rows and calls readAll, which
 * queues one read per distinct read frame. onMessage takes each reply, finds the row through its
 * event code, fills every row that shares that frame and moves the progress dialog on. A row tap
 * runs edit and then write, which builds the register frame and either sends it at once with the
 * open, close and re-read frames or holds them in pending. All these steps share the beans list,
 * and its positions double as reply codes.
 */
package com.aldevik.lib.adv.set.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.battery.FastBleManager;
import app.util.BatteryParams;
import app.util.FrameBuilder;
import app.util.LayoutUtil;
import app.util.ParseUtils;

import c.e.a.p.dialog.ChangeParamDialog;
import c.e.app.event.DataEventMessage;

import com.aldevik.lib.adv.set.R;
import com.ixreno.lib_base.bean.AdvancedBean;
import com.ixreno.lib_base.view.LibBaseFm;
import com.lib.ble.bean.ShowConnectBleWriteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The JBD parameter table: reads every row (one read per distinct frame), and on a row tap edits
 * it and writes its register between the open and close frames, then re-reads it; at once in
 * Single mode, held until sendPending in Batch mode.
 */
public class FmAdvancedSet extends LibBaseFm {
    /** A read's reply code is READ + the position of the first row it fills. */
    public static final int READ = 0x600;
    /**
     * These frames go before and after each register write with code -1, which onMessage turns
     * into a negative position and ignores.
     */
    public static final String OPEN = "DD5A00025678FF3077", CLOSE = "DD5A01022828FFAD77";

    /**
     * canChange comes from the arguments and gates every edit. immediate chooses Single mode
     * (true) or Batch mode (false).
     */
    public boolean canChange = true, immediate = true;
    public List<AdvancedBean> beans;
    public AdapterAdvancedSetting adapter;
    public final List<ShowConnectBleWriteBean> pending = new ArrayList<>();
    public ProDialog proDialog;
    /**
     * Only readAll's progress dialog uses these. Replies to later re-reads leave them alone once
     * the dialog has closed.
     */
    public int readsTotal, readsDone;

    /**
     * The flag travels in the arguments bundle, so onCreateView still gets it if the platform
     * recreates the fragment.
     */
    public static FmAdvancedSet newInstance(boolean canChange) {
        Bundle args = new Bundle();
        args.putBoolean("canChange", canChange);
        FmAdvancedSet fragment = new FmAdvancedSet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        canChange = getArguments().getBoolean("canChange", true);
        rootView = inflater.inflate(R.layout.fm_advanced_set, null);
        RecyclerView recycler = rootView.findViewById(R.id.id_advanced_set_recycler);
        beans = BatteryParams.buildParams(context);
        adapter = new AdapterAdvancedSetting(context, beans, true);
        recycler.setLayoutManager(LayoutUtil.createVerticalLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> edit(position));
        readAll();
        return rootView;
    }

    public void readAll() {
        List<ShowConnectBleWriteBean> reads = new ArrayList<>();
        List<String> frames = new ArrayList<>();
        // Rows that share a read frame get one read, coded by the first such row. If rows 0 and 1
        // share a frame and row 2 has its own, two reads go out with codes 0x600 and 0x602.
        for (int i = 0; i < beans.size(); i++) {
            if (!frames.contains(beans.get(i).getWrite())) {
                frames.add(beans.get(i).getWrite());
                reads.add(new ShowConnectBleWriteBean(beans.get(i).getWrite(), READ + i));
            }
        }
        // With no connection nothing is sent and no dialog appears, so onMessage has no progress
        // to move.
        if (FastBleManager.getActiveConnection() == null) return;
        readsTotal = reads.size();
        readsDone = 0;
        proDialog = ProDialog.createAndShow(context);
        FastBleManager.addShowWrites(reads);
    }

    @Override
    public void onMessage(DataEventMessage message) {
        super.onMessage(message);
        // Codes outside READ to READ + size - 1 give a position outside the list and are dropped.
        // This includes the -1 and 0 codes given to write frames.
        int position = message.getCode() - READ;
        if (beans == null || position < 0 || position >= beans.size()) return;
        String frame = beans.get(position).getWrite();
        // The reply goes to every row with the same frame, and each row decodes it with its own
        // decoder.
        for (AdvancedBean bean : beans) {
            if (bean.getWrite().equals(frame)) bean.setData((String) message.getData());
        }
        adapter.notifyDataSetChanged();
        if (proDialog != null && proDialog.isShowing()) {
            // The count is shown before the increment. With 2 reads, the first reply shows 0 of 2,
            // and the second shows 1 of 2 and then closes the dialog.
            proDialog.setProgress(readsDone++, readsTotal);
            if (readsDone >= readsTotal) proDialog.dismiss();
        }
    }

    public void edit(int position) {
        AdvancedBean bean = beans.get(position);
        // isCanChange is true only once setCanChange has given the row a non-zero register.
        if (!canChange || !bean.isCanChange()) return;
        ChangeParamDialog dialog = new ChangeParamDialog(context, bean);
        dialog.setListener(text -> write(position, text));
        dialog.show();
    }

    /** Builds the row's write frame from the typed text; an empty text writes nothing. */
    public void write(int position, String text) {
        if (TextUtils.isEmpty(text)) return;
        AdvancedBean bean = beans.get(position);
        String frame;
        // A firstPos of -1, the default, marks a row that owns its whole register.
        if (bean.getFirstPos() >= 0) {
            // A register shared by two rows: high byte from the first row, low byte from the second.
            String first = position == bean.getFirstPos() ? text : beans.get(bean.getFirstPos()).getResult();
            String second = position == bean.getSecondPos() ? text : beans.get(bean.getSecondPos()).getResult();
            // Each text is parsed and cast to a byte, which keeps its low 8 bits, so 300 becomes
            // 44.
            frame = FrameBuilder.buildChecksummedFrame(bean.getCmd(),
                    new byte[]{(byte) ParseUtils.parseInt(first), (byte) ParseUtils.parseInt(second)});
        } else if (bean.getCmd() == '8') {
            // Register 0x38: the number is the field the text replaces.
            frame = FrameBuilder.buildChecksummedFrame('8',
                    FrameBuilder.toTwoBytes(bean.withField(bean.getNumber(), ParseUtils.parseInt(text))));
        } else if (bean.getOffset() != 0) {
            // A non-zero offset means the typed value is shifted as well as scaled before
            // encoding. Other rows are only scaled.
            frame = FrameBuilder.buildOffsetCommand(bean.getCmd(), bean.getNumber(), bean.getOffset(), text);
        } else {
            frame = FrameBuilder.buildScaledCommand(bean.getCmd(), bean.getNumber(), text);
        }
        // The order matters: open, write, close, then the row's read frame coded READ + position.
        // The reply to that read refreshes this row and every row sharing its frame.
        List<ShowConnectBleWriteBean> writes = Arrays.asList(new ShowConnectBleWriteBean(OPEN, -1),
                new ShowConnectBleWriteBean(frame, 0), new ShowConnectBleWriteBean(CLOSE, -1),
                new ShowConnectBleWriteBean(bean.getWrite(), READ + position));
        if (immediate) {
            FastBleManager.addShowWrites(writes);
        } else {
            // In Batch mode nothing reaches the device until sendPending, and several edits pile
            // up here in tap order.
            pending.addAll(writes);
        }
    }

    /** Single mode drops the frames held in Batch mode. */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
        if (immediate) pending.clear();
    }

    public void sendPending() {
        if (pending.isEmpty()) return;
        // A copy is handed over because pending is cleared right after.
        FastBleManager.addShowWrites(new ArrayList<>(pending));
        pending.clear();
    }
}
