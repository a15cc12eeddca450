// Stand-in for XRefreshView (com.huxq17.xrefreshview), which no registry here serves: the header
// contract. XRefreshView calls it as the user pulls, releases and the refresh ends.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {
    void onStateNormal();

    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
