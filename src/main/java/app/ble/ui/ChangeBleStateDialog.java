/*
 * Bottom-anchored dialog for choosing how batteries are connected: series, parallel or one of two
 * mixed orders. It reads the global connect state from FastBleManager to paint the current choice
 * black and the rest blue. Options 1 and 2 write the new state directly, while options 3 and 4
 * open a further activity. Views exist only once onCreate has run during the first show(), which
 * is why showWithListener shows the dialog before attaching the listener.
 */
package app.ble.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ble.battery.FastBleManager;
import app.resources.AppInitializer;

import com.lib.ble.bean.ConnectState;
import com.lib.ble.view.activity.ChangeBleConnectMoreStateAct;
import com.lib.ble.view.activity.ChangeBleConnectMoreStateAct2;

import yep.panel.solaire.R;

public class ChangeBleStateDialog extends Dialog implements View.OnClickListener {

    public TextView mTvState1, mTvState2, mTvState3, mTvState4;
    public TextView mTvBut;
    public ConnectStateListener stateListener;


    public ChangeBleStateDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * The listener is attached after show() returns, so until then stateListener is null and
     * onClick skips the callback.
     */
    public static ChangeBleStateDialog showWithListener(Context context, ConnectStateListener stateListener) {
        ChangeBleStateDialog dialog = new ChangeBleStateDialog(context);
        dialog.show();
        dialog.setListener(stateListener);
        return dialog;
    }

    /**
     * Must run after setContentView, because findViewById searches the content that call installs.
     * Colours are set before the click handlers are bound, so the dialog opens already marking the
     * current state.
     */
    public final void findViews() {
        mTvState1 = findViewById(R.id.id_change_ble_connect_state_1);
        mTvState2 = findViewById(R.id.id_change_ble_connect_state_2);
        mTvState3 = findViewById(R.id.id_change_ble_connect_state_3);
        mTvState4 = findViewById(R.id.id_change_ble_connect_state_4);
        mTvBut = findViewById(R.id.id_change_ble_connect_state_but);
        setStateTextColor();
        //bind listeners
        mTvState1.setOnClickListener(this);
        mTvState2.setOnClickListener(this);
        mTvState3.setOnClickListener(this);
        mTvState4.setOnClickListener(this);
        mTvBut.setOnClickListener(this);
    }

    public void setListener(ConnectStateListener listener) {
        stateListener = listener;
    }

    /**
     * Every option is first reset to blue so that at most one ends up black. For example,
     * STATE_PARALLEL leaves only mTvState2 black, and a state matching none of the four leaves all
     * four blue.
     */
    public final void setStateTextColor() {
        mTvState1.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_blue));
        mTvState2.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_blue));
        mTvState3.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_blue));
        mTvState4.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_blue));
        if (FastBleManager.getConnectState() == ConnectState.STATE_SERIES) { //串联
            mTvState1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        } else if (FastBleManager.getConnectState() == ConnectState.STATE_PARALLEL) { //并联
            mTvState2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        } else if (FastBleManager.getConnectState() == ConnectState.STATE_SERIES_PARALLEL) { //先串联再并联
            mTvState3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        } else if (FastBleManager.getConnectState() == ConnectState.STATE_PARALLEL_SERIES) { //先并联再串联
            mTvState4.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        }
    }

    /**
     * Only makes options 3 and 4 visible; their starting visibility comes from the layout.
     */
    public void showExtraStates() {
        mTvState3.setVisibility(View.VISIBLE);
        mTvState4.setVisibility(View.VISIBLE);
    }

    /**
     * The window attributes are changed after super.show(): the dialog is pinned to the bottom
     * edge at full width and wraps its content height. It uses the AnimBottom animation style.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setWindowAnimations(R.style.AnimBottom);
        // A dim amount of zero keeps the screen behind the dialog at full brightness.
        this.getWindow().setDimAmount(0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewToLoad = LayoutInflater.from(getContext()).inflate(R.layout.view_change_ble_connect_state, null);
        setContentView(viewToLoad);
        findViews();
    }

    /**
     * The close button dismisses the dialog and returns early, so it neither notifies the listener
     * nor recolours. Options 3 and 4 only open an activity with mode 0 or 1, so the state that
     * setStateTextColor reads afterwards has not been changed by this click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_change_ble_connect_state_1) {
            FastBleManager.setConnectState(ConnectState.STATE_SERIES);
        } else if (v.getId() == R.id.id_change_ble_connect_state_2) {
            FastBleManager.setConnectState(ConnectState.STATE_PARALLEL);
        } else if (v.getId() == R.id.id_change_ble_connect_state_3) {
            // Calling equals on the literal means a null channel falls into the first branch, the
            // same as any channel other than Panel_Solaire.
            if (!"Panel_Solaire".equals(AppInitializer.getChannel())) {
                ChangeBleConnectMoreStateAct.start(getContext(), 0);
            } else {
                ChangeBleConnectMoreStateAct2.start(getContext(), 0);
            }
        } else if (v.getId() == R.id.id_change_ble_connect_state_4) {
            if (!"Panel_Solaire".equals(AppInitializer.getChannel())) {
                ChangeBleConnectMoreStateAct.start(getContext(), 1);
            } else {
                ChangeBleConnectMoreStateAct2.start(getContext(), 1);
            }
        } else if (v.getId() == R.id.id_change_ble_connect_state_but) {
            this.dismiss();
            return;
        }
        // The listener is optional and fires once for each option click.
        if (stateListener != null) {
            stateListener.onConfirmed();
        }
        // A dismissed dialog can be shown again without onCreate running, so the colours must be
        // refreshed here to show the new state next time.
        setStateTextColor();
        this.dismiss();
    }

    /**
     * Called after options 1 to 4 are clicked, never after the close button.
     */
    public interface ConnectStateListener {
        void onConfirmed();
    }
}
