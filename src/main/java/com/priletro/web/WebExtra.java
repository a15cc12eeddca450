/*
 * Holds the serializable options for one WebAct launch: the URL, an optional title, and title-bar
 * styling ids and colours. Every int field defaults to 0, which WebAct treats as "not set".
 * stateShowBlack defaults to false and showBottomLine to true.
 */
package com.priletro.web;

import java.io.Serializable;

public class WebExtra implements Serializable {

    private String url;

    private String title;

    /**
     * A drawable resource id, applied only on Lollipop and above, and overridden by either colour
     * field when that field is non-zero.
     */
    private int backgroundDraw;

    private int backgroundColorRes;

    /**
     * A colour value, not a resource id. It is applied last, so it wins over backgroundDraw and
     * backgroundColorRes.
     */
    private int backgroundColor;

    private int titleColorRes;

    private int backImgRes;

    private boolean stateShowBlack = false;

    private boolean showBottomLine = true;

    public WebExtra() {
    }

    public WebExtra(String url) {
        this.url = url;
    }

    /**
     * Sets the URL and background drawable only. Every other field keeps its default.
     */
    public WebExtra(String url, int backgroundDraw) {
        this.url = url;
        this.backgroundDraw = backgroundDraw;
    }

    /**
     * A shortcut for a URL plus a colour resource for the title bar background.
     */
    public static WebExtra getOnColor(String url, int colorRes) {
        WebExtra extra = new WebExtra(url);
        extra.setBackgroundColorRes(colorRes);
        return extra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBackgroundDraw() {
        return backgroundDraw;
    }

    public void setBackgroundDraw(int backgroundDraw) {
        this.backgroundDraw = backgroundDraw;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTitleColorRes() {
        return titleColorRes;
    }

    public void setTitleColorRes(int titleColorRes) {
        this.titleColorRes = titleColorRes;
    }

    public int getBackImgRes() {
        return backImgRes;
    }

    public void setBackImgRes(int backImgRes) {
        this.backImgRes = backImgRes;
    }

    public boolean isStateShowBlack() {
        return stateShowBlack;
    }

    public void setStateShowBlack(boolean stateShowBlack) {
        this.stateShowBlack = stateShowBlack;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }
}
