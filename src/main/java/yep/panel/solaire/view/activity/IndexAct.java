/*
 * Main screen: a view pager of pages with a slide-out drawer menu. Drawer clicks switch pages,
 * open the history screen, toggle demo mode or post a refresh event. The back key first returns to
 * page 0, then needs a second press within two seconds to finish. Demo mode fills FastBleManager's
 * shared connection list with three mock connections fed canned responses, so other screens that
 * read that list see them as devices.
 */
package yep.panel.solaire.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.ble.battery.BatteryConnection;
import app.ble.battery.FastBleManager;
import app.ble.battery.util.LoadingTask;

import butterknife.BindView;
import butterknife.OnClick;

import c.e.app.event.DataEventMessage;

import app.util.EventBusUtil;
import app.util.ToastUtil;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BleBean;
import com.ixreno.lib_base.view.widget.CustomViewPager;
import com.ixreno.lib_base.view.widget.tab.bottom.TabBottomInfo;

import config.app.unit.UnitSettings;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import yep.panel.solaire.MyApp;
import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseAct;
import yep.panel.solaire.view.adapter.AdapterIndex;

public class IndexAct extends BaseAct {

    /**
     * These three fields are assigned by IndexAct_ViewBinding, not by findViewById.
     */
    @BindView(R.id.id_index_pager)
    public CustomViewPager mPager;
    @BindView(R.id.id_index_drawer)
    public DrawerLayout mDrawer;
    @BindView(R.id.id_index_refresh)
    public ImageView mImgRefresh;

    //适配器
    public AdapterIndex pagerAdapter;

    public Box<BatteryDetailBean> batteryDao;


    /**
     * Static, so the flag is shared by every instance. It is set on the first back press and reset
     * by a timer two seconds later.
     */
    public static Boolean exitPending = Boolean.FALSE;

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initAfterLayout() {
        // Tabs and the pager are set up before the box is fetched; nothing here depends on that
        // order.
        setupTabs();
        setupPager();
        batteryDao = MyApp.getInstance().getBox(BatteryDetailBean.class);
    }

    /**
     * Entry point used by the launch screen to open this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IndexAct.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_index;
    }

    //菜单点击
    @OnClick({R.id.id_index_menu_open, R.id.id_index_menu_close, R.id.id_drawer_item_1, R.id.id_drawer_item_2,
            R.id.id_drawer_item_3, R.id.id_drawer_item_4, R.id.id_drawer_item_5, R.id.id_index_refresh})
    public void onViewClicked(View view) {
        // Opening the drawer is handled apart from the switch. Every other id runs its case and
        // then closes the drawer at the end.
        if (view.getId() == R.id.id_index_menu_open) {
            mDrawer.openDrawer(Gravity.LEFT);//侧边菜单
        } else {
            switch (view.getId()) {
                case R.id.id_drawer_item_1: {
                    mPager.setCurrentItem(0);
                    break;
                }
                case R.id.id_drawer_item_2: {
                    // If demo mode is on, this returns to page 0 and leaves demo mode. Otherwise
                    // demo mode starts only when no device is connected: mock devices are seeded,
                    // and after LoadingTask page 1 is shown. With real connections, the tap only
                    // closes the drawer.
                    if (UnitSettings.demoMode) {
                        mPager.setCurrentItem(0);
                        UnitSettings.exitDemoMode();
                    } else {
                        if (FastBleManager.getConnectionList().size() == 0) {
                            UnitSettings.demoMode = true;
                            seedDemoDevices();
                            LoadingTask.start(context, IndexAct.this::showDashboard);
                        }
                    }
                    break;
                }
                case R.id.id_drawer_item_3: {
                    startActivity(new Intent(context, HistoryAct.class));
                    break;
                }
                case R.id.id_drawer_item_4: {
                    mPager.setCurrentItem(4);
                    break;
                }
                case R.id.id_drawer_item_5: {
                    // Page 3 opens only in demo mode or with at least one connection; otherwise a
                    // toast asks the user to connect.
                    if (!UnitSettings.demoMode && FastBleManager.getConnectionList().size() < 1) {
                        ToastUtil.showToast(context, R.string.str_t_connect);
                    } else {
                        mPager.setCurrentItem(3);
                    }
                    break;
                }
                case R.id.id_index_refresh: {
                    // Posts event code 1002 on the event bus for the subscribers that handle
                    // refresh.
                    EventBusUtil.postMessage(new DataEventMessage<>(1002));
                    break;
                }
                case R.id.id_index_menu_close: {
                    mDrawer.closeDrawer(Gravity.LEFT);
                    break;
                }
                default:
                    break;
            }
            // Runs after every case, including the close item, so any drawer tap ends with the
            // drawer closed.
            mDrawer.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * 初始化底部按钮等资源
     */
    public final void setupTabs() {
        List<TabBottomInfo> tabs = new ArrayList<>();
        tabs.add(new TabBottomInfo(R.mipmap.img_navigation_1_off, R.mipmap.img_navigation_1_on, getString(R.string.str_bluetooth), R.color.color_navigation_off, R.color.color_navigation_on));
        tabs.add(new TabBottomInfo(R.mipmap.img_navigation_2_off, R.mipmap.img_navigation_2_on, getString(R.string.str_dashboard), R.color.color_navigation_off, R.color.color_navigation_on));
        // The Developer tab is added only in developer mode, so the positions of the later tabs
        // shift when it is present.
        if (UnitSettings.isDeveloperMode())
            tabs.add(new TabBottomInfo(R.mipmap.img_navigation_3_off, R.mipmap.img_navigation_3_on, "Developer", R.color.color_navigation_off, R.color.color_navigation_on));
        tabs.add(new TabBottomInfo(R.mipmap.img_navigation_4_off, R.mipmap.img_navigation_4_on, getString(R.string.str_about), R.color.color_navigation_off, R.color.color_navigation_on));
    }

    //绑定适配器
    public final void setupPager() {
        pagerAdapter = new AdapterIndex(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);

        // Keeps pages up to four positions from the current one alive, so they are not rebuilt on
        // each swipe.
        mPager.setOffscreenPageLimit(4);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The refresh icon is visible only on page 0.
                mImgRefresh.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pagerAdapter = null;
        // Resets the BLE manager's state when the main screen is destroyed.
        FastBleManager.reset();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get default handling. Back is always consumed: it goes to page 0
        // first, then to the exit check.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        if (mPager.getCurrentItem() != 0) {
            mPager.setCurrentItem(0);
        } else {
            handleBackPress();
        }
        return true;
    }

    /**
     * 再按一次回退，退出程序
     */
    public final void handleBackPress() {
        // The first press sets the flag and shows a toast, and a Timer clears the flag after 2000
        // ms on its own thread. A second press inside that window finishes the activity.
        if (!exitPending) {
            exitPending = true;
            ToastUtil.showToast(context, R.string.str_finish_app);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }

    @Override
    public void onMessage(DataEventMessage message) {
        super.onMessage(message);
        switch (message.getCode()) {
            // The same code is posted by seedDemoDevices, so seeding brings the pager back to page
            // 0.
            case 0x9105: {//跳转到首页
                mPager.setCurrentItem(0);
                break;
            }
            default:
                break;
        }
    }

    //跳转到监控首页
    private void showDashboard() {
        // Page 1 is shown once the demo LoadingTask completes.
        q(1);
    }

    //切换到第几个
    public void q(int index) {
        mPager.setCurrentItem(index);
    }

    /**
     * 展示示例数据
     */
    public final void seedDemoDevices() {
        // The mock flag is set before the connections are built and fed data.
        FastBleManager.useMockData = true;
        // Connections are created with null arguments, and only their BleBean of name, MAC and a
        // number is set.
        BatteryConnection connection1 = new BatteryConnection(null, null, null, null);
        BleBean bleBean1 =
                new BleBean("Panel Solaire 001", "11:22:33:40", 11);
        connection1.setBleBean(bleBean1);
        BatteryConnection connection2 = new BatteryConnection(null, null, null, null);
        BleBean bleBean2 =
                new BleBean("Panel Solaire 002", "11:22:33:41", 22);
        connection2.setBleBean(bleBean2);
        BatteryConnection connection3 = new BatteryConnection(null, null, null, null);
        BleBean bleBean3 =
                new BleBean("Panel Solaire 003", "11:22:33:42", 22);
        connection3.setBleBean(bleBean3);
        // The list is cleared and then filled in reverse, so connection3 becomes index 0 and is
        // the default device on the history screen.
        FastBleManager.getConnectionList().clear();
        FastBleManager.getConnectionList().add(connection3);
        FastBleManager.getConnectionList().add(connection2);
        FastBleManager.getConnectionList().add(connection1);
        // Makes onMessage switch the pager to page 0.
        EventBusUtil.postMessage(new DataEventMessage<>(0x9105));

        // Each connection is given three canned hex frames through handleResponse, as if they had
        // come from a device.
        String mock1aa = "DD03001D052C00003C7E753000042C70000000000020603402040309e009d109d3FB2577";
        String mock2bb = "DD0400000dd20d240d160dd80dd10d230d140dd2000000";
        String mock3cc = "DDAA0018000000000000000300040000000400000000000000000000FFDD77";
        connection1.handleResponse(mock1aa);
        connection1.handleResponse(mock2bb);
        connection1.handleResponse(mock3cc);

        String mock21aa = "DD03001D052C00003C7E753000042C70000000000020603402040309e009d109d3FB2577";
        String mock22bb = "DD0400000dd10d230d140dd20dd10d230d140dd2000000";
        String mock23cc = "DDAA0018000000000000000300040000000400000000000000000000FFDD77";
        connection2.handleResponse(mock21aa);
        connection2.handleResponse(mock22bb);
        connection2.handleResponse(mock23cc);

        String mock31aa = "DD03001D052C00003C7E753000042C70000000000020603402040309e009d109d3FB2577";
        String mock32bb = "DD0400000dd10d230d140dd20dd10d230d140dd2000000";
        String mock33cc = "DDAA0018000000000000000300040000000400000000000000000000FFDD77";
        connection3.handleResponse(mock31aa);
        connection3.handleResponse(mock32bb);
        connection3.handleResponse(mock33cc);
    }
}
