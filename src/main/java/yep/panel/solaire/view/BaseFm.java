package yep.panel.solaire.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.util.EventBusUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.e.a.p.dialog.LoadingDialog;
import c.e.app.event.DataEventMessage;
import c.e.app.event.ListEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: inflates the layout, binds the ButterKnife views, runs the init
 * hook and, for fragments that ask for it, subscribes to the event bus while the view exists.
 */
public abstract class BaseFm extends Fragment {
    public Context mContext;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The host activity. showLoading builds its dialog from it, so loading works only once
        // this view exists.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, view);
        // Both init hooks run, initViews first, with the views already bound.
        initViews();
        initView();
        // Registered after the hooks. This runs again each time the view is recreated, which
        // matches the unregister in onDestroyView.
        if (useEventBus()) EventBusUtil.registerSubscriber(this);
        return view;
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    /** The same init hook under the name some fragments use. */
    public void initView() {
    }

    /**
     * The event hook goes by three names in the fragments; any of them returning true subscribes
     * the fragment to the bus.
     */
    private boolean useEventBus() {
        return isSwipeEnabled() || isBackEnabled() || shouldKeepAlive();
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }

    public boolean shouldKeepAlive() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DataEventMessage message) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListMessage(ListEventMessage message) {
    }

    public void showLoading() {
        // Built on the first call and reused by every later one.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(mContext, null, true, false);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing before the first showLoading.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /** hideLoading under the name some fragments use. */
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregisterSubscriber(this);
        // A dialog still showing is dismissed together with the view.
        hideLoading();
        unbinder.unbind();
    }
}
