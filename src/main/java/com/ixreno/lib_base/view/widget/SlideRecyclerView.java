/*
 * A RecyclerView whose rows can be dragged left to reveal a menu and then settle open or closed. A
 * row can swipe only when it is a ViewGroup with exactly two children, the second being the menu;
 * the row's scrollX runs from 0 (closed) to the menu width (open). onInterceptTouchEvent decides
 * when a drag is horizontal. onTouchEvent moves the row and picks open or close on release. One
 * Scroller animates openedView, which computeScroll applies each frame. Touching another row
 * closes the open one.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    // 记录当前视图, 打开的视图, 将要打开的菜单宽度
    public ViewGroup currentView;
    /**
     * Row the Scroller animates and treats as open; it becomes currentView only when a horizontal
     * drag ends.
     */
    public ViewGroup openedView;
    /**
     * Menu width of the current row, or -1 when the row lacks the two-child layout, which blocks
     * swiping for that gesture.
     */
    public int menuWidth;
    // 用于获取滑动的速度
    public VelocityTracker velocityTracker;
    // Scroller一般结合View的computeScroll()方法使用
    public Scroller scroller;
    public boolean swiping;
    // touchSlop: 认为开始拖动的最小距离
    public int touchSlop;
    /**
     * downX and downY are the ACTION_DOWN point, used for total distance; lastX is the previous x,
     * used for each move step.
     */
    public int downX, downY, lastX;

    public SlideRecyclerView(Context context) {
        super(context);
        init();
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        trackVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: // 用于初始化
                // 如果当前正在关闭, 则终止关闭
                if (!scroller.isFinished()) {
                    // A touch during a close animation freezes the row where it is instead of
                    // letting the animation finish.
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                lastX = x;
                currentView = (ViewGroup) findChildViewUnder(x, y);
                // 如果openedView不是currentView, 则关闭openedView
                if (openedView != null && openedView != currentView && openedView.getScrollX() != 0) {
                    // Another row is still open, so it is animated shut; openedView keeps pointing
                    // at it for the Scroller.
                    smoothCloseOpenedView();
                }
                // 判断当前视图是否存在, 并且只有在存在菜单的情况下将要打开的菜单宽度为第二个视图的宽度
                if (currentView != null && currentView.getChildCount() == 2) {
                    menuWidth = currentView.getChildAt(1).getWidth();
                } else {
                    menuWidth = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE: // 用于判断滑动的范围是否合法, 如果合法, 返回true
                // 计算速度
                velocityTracker.computeCurrentVelocity(1000);
                // 获取x轴和y轴滑动的速度
                int vX = (int) Math.abs(velocityTracker.getXVelocity());
                int vY = (int) Math.abs(velocityTracker.getYVelocity());
                // 获取x轴和y轴滑动的距离
                int dX = Math.abs(x - downX);
                int dY = Math.abs(y - downY);
                // 滑动符合条件, 菜单存在, 列表滑动结束, 则进入水平滑动处理
                boolean flag1 = (Math.abs(vX) >= 500 && vX > vY) || dX > dY && dX > touchSlop;
                boolean flag2 = menuWidth > 0;
                // The list must also be idle, so a vertical fling in progress is not turned into a
                // swipe.
                boolean flag3 = getScrollState() == SCROLL_STATE_IDLE;
                if (flag1 && flag2 && flag3) {
                    swiping = true;
                    // Returning true takes the gesture from the child, which receives
                    // ACTION_CANCEL, and later moves go to onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP: // 释放资源, 重置openedView
            case MotionEvent.ACTION_CANCEL: // 释放资源
                recycleVelocityTracker();
                // Reaching here means the gesture was not taken over, so an open row snaps closed
                // with no animation.
                resetOpenedView();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        trackVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果在滑动中, 则处理计算逻辑
                if (swiping) {
                    // 计算滑动的距离
                    int dX = lastX - x;
                    // 边界控制
                    if (currentView.getScrollX() + dX >= 0 && currentView.getScrollX() + dX <= menuWidth) {
                        // dX is lastX minus x, so a leftward move is positive and opens the row. A
                        // step that would leave 0..menuWidth is dropped whole, not clamped: with
                        // menuWidth 180 and scrollX 170, a 20 px step is ignored.
                        currentView.scrollBy(dX, 0);
                    }
                    lastX = x;
                    return true;
                } else {
                    // 计算速度
                    velocityTracker.computeCurrentVelocity(1000);
                    // 获取x轴和y轴滑动的速度
                    int vX = (int) Math.abs(velocityTracker.getXVelocity());
                    int vY = (int) Math.abs(velocityTracker.getYVelocity());
                    // 获取x轴和y轴滑动的距离
                    int dX = Math.abs(x - downX);
                    int dY = Math.abs(y - downY);
                    // 滑动符合条件, 菜单存在, 列表滑动结束, 则进入水平滑动处理
                    boolean flag1 = (Math.abs(vX) >= 500 && vX > vY) || dX > dY && dX > touchSlop;
                    boolean flag2 = menuWidth > 0;
                    boolean flag3 = getScrollState() == SCROLL_STATE_IDLE;
                    // Same test as during interception, for moves that reach the list directly;
                    // the first move that passes scrolls the row and starts swiping.
                    if (flag1 && flag2 && flag3) {
                        int dX2 = lastX - x;
                        // 边界控制
                        if (currentView.getScrollX() + dX2 >= 0 && currentView.getScrollX() + dX2 <= menuWidth) {
                            currentView.scrollBy(dX2, 0);
                        }
                        lastX = x;
                        swiping = true;
                        return true;
                    } else {
                        return super.onTouchEvent(e);
                    }
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    // 在滑动中
                    // 同样如果还在关闭中, 则终止关闭
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        // Finishes an earlier close of openedView at its end position before
                        // openedView is reassigned below.
                        openedView.scrollTo(scroller.getFinalX(), 0);
                    }
                    // 滑动结束
                    swiping = false;
                    // 重新赋值当前打开的视图为currentView
                    openedView = currentView;
                    // 获取速度, 以速度为依据判断下一步动作
                    velocityTracker.computeCurrentVelocity(1000);
                    /*
                     * 三种情况: 关闭, 打开, 还原
                     *
                     * 速度依据: 向右(速度大于500)表示要关闭
                     *          向左(速度小于-500)则打开
                     *          速度绝对值小于500, 还原
                     * X轴滑动范围: 滑动范围小于菜单宽度一半就认为关闭, 大于则打开
                     *
                     */
                    int scrollX = openedView.getScrollX();
                    int dX;
                    // Velocity is in px/s after computeCurrentVelocity(1000), and positive means
                    // rightward. Without a fling the halfway point decides: with menuWidth 180 and
                    // scrollX 100, 100 > 90, so the row opens by 80 px.
                    if (velocityTracker.getXVelocity() >= 500) {
                        // 关闭
                        dX = -scrollX;
                        // Duration equals distance, one millisecond per pixel, so an 80 px settle
                        // takes 80 ms.
                        scroller.startScroll(scrollX, 0, dX, 0, Math.abs(dX));
                    } else if (velocityTracker.getXVelocity() <= -500){
                        // 打开
                        dX = menuWidth - scrollX;
                        scroller.startScroll(scrollX, 0, dX, 0, Math.abs(dX));
                    } else {
                        if (scrollX <= menuWidth / 2) {
                            // 关闭
                            dX = -scrollX;
                            scroller.startScroll(scrollX, 0, dX, 0, Math.abs(dX));
                        } else {
                            // 打开
                            dX = menuWidth - scrollX;
                            scroller.startScroll(scrollX, 0, dX, 0, Math.abs(dX));
                        }
                    }
                    // 刷新视图
                    invalidate();
                } else {
                    // 没有在水平滑动, 那么不需要打开菜单, 判断要不要关闭已经打开的菜单
                    if (openedView != null && openedView.getScrollX() != 0) {
                        // A gesture the list handled without swiping closes any open row with an
                        // animation.
                        smoothCloseOpenedView();
                    }
                }
                recycleVelocityTracker();
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // 子视图不可见, 动画停止
            if (isViewVisible(openedView)) {
                openedView.scrollTo(scroller.getCurrX(), 0);
                invalidate(); // 刷新视图直到动画停止
            } else {
                // A row scrolled off screen jumps straight to the end position instead of
                // animating.
                scroller.abortAnimation();
                openedView.scrollTo(scroller.getFinalX(), 0);
            }
        }
    }

    public final void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    public final boolean isViewVisible(View view) {
        // 只对线性布局进行处理
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            // 获取第一个可见视图和最后一个可见视图
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            // 获取要检测的视图的位置
            int position = manager.getPosition(view);
            // 检测是否处于可见范围
            return (position >= first) && (position <= last);
        }
        // Other layout managers give no visible range here, so the view counts as visible and
        // keeps animating.
        return true;
    }

    public final void trackVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void smoothCloseOpenedView() {
        // 滑动动画, 500是滑动时间
        scroller.startScroll(openedView.getScrollX(), 0, -openedView.getScrollX(), 0, 500);
        invalidate(); // 刷新视图, 动画在computeScroll()中被处理
    }

    public void resetOpenedView() {
        if (openedView != null && openedView.getScrollX() != 0) {
            // 菜单已经打开, 重置
            openedView.scrollTo(0, 0);
        }
    }
}
