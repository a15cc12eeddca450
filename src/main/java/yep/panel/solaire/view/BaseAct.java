package yep.panel.solaire.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.language.LocaleContextHelper;
import app.util.EventBusUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.e.app.event.DataEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's activities: sets the layout, binds the ButterKnife views, subscribes to the
 * event bus and then hands over to initAfterLayout.
 */
public abstract class BaseAct extends AppCompatActivity {
    public Context context;
    private Unbinder unbinder;

    /** The language chosen in About (none saved: the system's) applies to every screen. */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextHelper.wrapSaved(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Asked before setContentView and binding, so an override must answer without touching
        // views.
        if (isImmersive()) {
            // The layout runs under a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(getLayoutId());
        // Only a theme with an action bar gets the back arrow; shouldShowBack is also asked before
        // views are bound.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(shouldShowBack());
        // Must follow setContentView: bind looks its views up in the layout just set.
        unbinder = ButterKnife.bind(this);
        EventBusUtil.registerSubscriber(this);
        // Runs last, with views bound and the bus subscription in place.
        initAfterLayout();
    }

    public abstract int getLayoutId();

    public abstract void initAfterLayout();

    public boolean shouldShowBack() {
        return true;
    }

    public boolean isImmersive() {
        return false;
    }

    /**
     * Gives every activity at least one subscriber method, which EventBus needs before it will
     * register the class; subclasses override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DataEventMessage message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregisterSubscriber(this);
        // Unbound only after leaving the bus, so no event reaches views already released.
        unbinder.unbind();
    }
}
