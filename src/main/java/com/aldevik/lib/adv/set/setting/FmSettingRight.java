/*
 * Shows the switch items of two device settings blocks as a list and writes a block back when the
 * user flips one of its items. Both blocks are read 1.3 s after the view is built. Each
 * primaryMessage or secondaryMessage reply updates its cached block and rebuilds the list from
 * both caches. A flip either writes the whole toggled block at once and re-reads both blocks, or,
 * when isSetOnce is false, stores the command until sendPending sends it or setImmediate drops it.
 */
package com.aldevik.lib.adv.set.setting;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.battery.FastBleManager;
import c.e.app.event.DataEventMessage;
import com.aldevik.lib.adv.set.R;
import app.resource.ids.settings.PrimarySettings;
import app.resource.ids.settings.SecondarySettings;
import app.resource.ids.settings.SetRightMessages;
import app.resources.AppInitializer;
import app.util.LayoutUtil;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.ixreno.lib_base.bean.KeyValueBean;
import com.ixreno.lib_base.view.LibBaseFm;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.ble.bean.ShowConnectBleWriteBean;

import java.util.ArrayList;
import java.util.List;

public class FmSettingRight extends LibBaseFm {

    /**
     * setArguments overwrites isCanChange from the arguments, so its true default holds only for a
     * fragment never given arguments. isSetOnce starts true, which means each flip is written at
     * once.
     */
    public boolean isCanChange = true, isSetOnce = true;
    public List<KeyValueBean> items;
    /**
     * Cached blocks. setData replaces their raw data on each reply, toggleItem flips an item
     * before a write, and setImmediate swaps both for empty ones.
     */
    public PrimarySettings primarySettings;
    public SecondarySettings secondarySettings;
    public AdapterSetRight adapter;
    /**
     * Pending whole-block commands. Null or empty means nothing is pending for that block.
     */
    public String strPrimary, strSecondary;
    public RecyclerView recycler;

    /**
     * setArguments copies the flag into isCanChange straight away, before any view exists.
     */
    public static FmSettingRight newInstance(boolean canChange) {
        Bundle args = new Bundle();
        args.putBoolean("canChange", canChange);
        FmSettingRight fragment = new FmSettingRight();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public int getLayoutId() {
        return R.layout.fm_set_right;
    }

    /**
     * The settings objects are created after the read is posted but before it is sent 1.3 s later,
     * so they exist when its replies arrive.
     */
    public void setupPage() {
        initRecycler();

        sendStartupCommands();

        primarySettings = new PrimarySettings();
        secondarySettings = new SecondarySettings();
    }

    public final void initRecycler() {
        recycler = rootView.findViewById(R.id.id_set_right_recycler);
        items = new ArrayList<>();
        adapter = new AdapterSetRight(items);
        recycler.setLayoutManager(LayoutUtil.createVerticalLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When the page is read-only, a tap changes neither the row nor the device.
                if (!isCanChange) {
                    return;
                }
                KeyValueBean item = items.get(position);
                // The row shows the new value before any reply arrives. The cached block is
                // flipped separately in writePrimary or writeSecondary, and the re-read after an
                // immediate write rebuilds the row from the device.
                item.setValue("1".equals(item.getValue()) ? "0" : "1");
                adapter.notifyItemChanged(position);
                // State 0 rows belong to the primary block and state 1 rows to the secondary
                // block, with getIndex giving the item's position within its block. Rows with any
                // other state change only on screen.
                if (item.getState() == 0) {
                    writePrimary(item.getIndex());
                } else if (item.getState() == 1) {
                    writeSecondary(item.getIndex());
                }
            }
        });
    }

    public final void sendStartupCommands() {
        // Posted on a Handler for the calling thread's looper. Both reads go out together after
        // 1.3 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DDA52D00FFD377", SetRightMessages.primaryMessage),
                        writeBean2 = new ShowConnectBleWriteBean("DDA52E00FFD277", SetRightMessages.secondaryMessage);
                FastBleManager.addShowWrite(writeBean1, writeBean2);
            }
        }, 1300);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        setupPage();
        return rootView;
    }

    @Override
    public void onMessage(DataEventMessage messageModel) {
        super.onMessage(messageModel);

        if (messageModel.getCode() == SetRightMessages.primaryMessage) {
            hideLoading();
            // Either reply rebuilds the whole list, primary items first, from the blocks read so far.
            items.clear();

            // setData replaces the cached block, so the rebuilt list shows the device's state
            // rather than any earlier local flips.
            primarySettings.setData((String) messageModel.getData());
            LogUtil.debug("set-right->1->" + primarySettings.describe());
            loadPrimaryItems();
            loadSecondaryItems();

        } else if (messageModel.getCode() == SetRightMessages.secondaryMessage) {
            hideLoading();
            secondarySettings.setData((String) messageModel.getData());
            LogUtil.debug("set-right->2->" + secondarySettings.describe());
            items.clear();
            loadPrimaryItems();
            loadSecondaryItems();

        }
    }

    /**
     * Adds nothing until the primary block has data. A secondary reply that arrives first
     * therefore lists only the secondary items. Items 4 to 6 of this block are never listed.
     */
    public final void loadPrimaryItems() {
        if (primarySettings != null && !TextUtils.isEmpty(primarySettings.getRawData())) {
            items.add(primarySettings.getItem(context, 0));
            items.add(primarySettings.getItem(context, 1));
            items.add(primarySettings.getItem(context, 2));
            items.add(primarySettings.getItem(context, 3));
            // Item 7 (full-charge capacity) is on the calibration page for the "ALLIED" channel.
            if(!"ALLIED".equals(AppInitializer.getChannel())){
                items.add(primarySettings.getItem(context, 7));
            }
        }
    }

    public final void loadSecondaryItems() {
        // Adds all eight secondary items once that block has data.
        if (secondarySettings != null && !TextUtils.isEmpty(secondarySettings.getRawData())) {
            items.add(secondarySettings.getItem(context, 0));
            items.add(secondarySettings.getItem(context, 1));
            items.add(secondarySettings.getItem(context, 2));
            items.add(secondarySettings.getItem(context, 3));
            items.add(secondarySettings.getItem(context, 4));
            items.add(secondarySettings.getItem(context, 5));
            items.add(secondarySettings.getItem(context, 6));
            items.add(secondarySettings.getItem(context, 7));
        }

        // Runs even when nothing was added, so a cleared list is still redrawn empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A missing key reads as false, which makes the list read-only.
        isCanChange = args.getBoolean("canChange", false);
    }

    /**
     * Queues whichever pending commands are set, then reads of both blocks. With nothing pending
     * it does nothing. The toast appears as soon as the frames are queued, before any reply.
     * Clearing both fields afterwards stops a second call from sending them again.
     */
    public void sendPending() {
        if (!TextUtils.isEmpty(strPrimary) || !TextUtils.isEmpty(strSecondary)) {
            List<ShowConnectBleWriteBean> writeBeans = new ArrayList<>();
            // The writes go between the open and close frames, like every other parameter write.
            writeBeans.add(new ShowConnectBleWriteBean("DD5A00025678FF3077", -1));
            if (!TextUtils.isEmpty(strPrimary)) {
                ShowConnectBleWriteBean writeBean0 = new ShowConnectBleWriteBean(strPrimary, 0);
                writeBeans.add(writeBean0);
            }

            if (!TextUtils.isEmpty(strSecondary)) {
                ShowConnectBleWriteBean writeBean = new ShowConnectBleWriteBean(strSecondary, 0);
                writeBeans.add(writeBean);
            }
            writeBeans.add(new ShowConnectBleWriteBean("DD5A01022828FFAD77", -1));

            ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DDA52D00FFD377", SetRightMessages.primaryMessage);
            writeBeans.add(writeBean1);

            ShowConnectBleWriteBean writeBean2 = new ShowConnectBleWriteBean("DDA52E00FFD277", SetRightMessages.secondaryMessage);
            writeBeans.add(writeBean2);

            FastBleManager.addShowWrites(writeBeans);
            ToastUtil.showToastText(context, "Send Success");

            strPrimary = null;
            strSecondary = null;
        }
    }

    /**
     * Flips the item in the cached block and builds a command for the whole block. A later flip's
     * command therefore already includes every earlier flip, which is why replacing strPrimary
     * loses nothing. When writing immediately, loading is shown and the re-read replies clear it.
     */
    public final void writePrimary(int index) {
        primarySettings.toggleItem(index);
        String write = primarySettings.buildCommand();

        if (isSetOnce) {
            showLoading();
            List<ShowConnectBleWriteBean> writeBeans = new ArrayList();
            writeBeans.add(new ShowConnectBleWriteBean("DD5A00025678FF3077", -1));
            ShowConnectBleWriteBean writeBean0 = new ShowConnectBleWriteBean(write, 0);
            writeBeans.add(writeBean0);
            writeBeans.add(new ShowConnectBleWriteBean("DD5A01022828FFAD77", -1));

            ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DDA52D00FFD377", SetRightMessages.primaryMessage);
            writeBeans.add(writeBean1);

            ShowConnectBleWriteBean writeBean2 = new ShowConnectBleWriteBean("DDA52E00FFD277", SetRightMessages.secondaryMessage);
            writeBeans.add(writeBean2);
            FastBleManager.addShowWrites(writeBeans);
        } else {
            strPrimary = write;
        }
    }

    /**
     * Same as writePrimary, but for the secondary block and strSecondary.
     */
    public final void writeSecondary(int index) {
        secondarySettings.toggleItem(index);
        String write = secondarySettings.buildCommand();

        if (isSetOnce) {
            showLoading();
            List<ShowConnectBleWriteBean> writeBeans = new ArrayList();
            writeBeans.add(new ShowConnectBleWriteBean("DD5A00025678FF3077", -1));
            ShowConnectBleWriteBean writeBean0 = new ShowConnectBleWriteBean(write, 0);
            writeBeans.add(writeBean0);
            writeBeans.add(new ShowConnectBleWriteBean("DD5A01022828FFAD77", -1));

            ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DDA52D00FFD377", SetRightMessages.primaryMessage);
            writeBeans.add(writeBean1);

            ShowConnectBleWriteBean writeBean2 = new ShowConnectBleWriteBean("DDA52E00FFD277", SetRightMessages.secondaryMessage);
            writeBeans.add(writeBean2);

            FastBleManager.addShowWrites(writeBeans);
        } else {
            strSecondary = write;
        }
    }

    /**
     * Switching to immediate drops any pending commands instead of sending them. Switching to
     * batched only changes the flag and keeps nothing else.
     */
    public void setImmediate(boolean immediate) {
        this.isSetOnce = immediate;
        if (isSetOnce) {
            if (!TextUtils.isEmpty(strPrimary) || !TextUtils.isEmpty(strSecondary)) {
                // The cached blocks hold the discarded toggles, so read both blocks again.
                items.clear();
                adapter.notifyDataSetChanged();
                primarySettings = new PrimarySettings();
                secondarySettings = new SecondarySettings();
                showLoading();
                ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DDA52D00FFD377", SetRightMessages.primaryMessage),
                        writeBean2 = new ShowConnectBleWriteBean("DDA52E00FFD277", SetRightMessages.secondaryMessage);
                FastBleManager.addShowWrite(writeBean1, writeBean2);
            }
            strPrimary = null;
            strSecondary = null;
        }
    }
}
