package com.ixreno.lib_base.bean;

import app.resources.AppInitializer;

import java.io.Serializable;

/**
 * A label (key) with its value, as listed by dialogs and settings rows. value1 is a second value
 * column; index and state tell a settings row which bit and which register block it stands for.
 */
public class KeyValueBean implements Serializable {
    /**
     * Fields are set only through the get factories and setValue. value1 stays null, and index and
     * state stay 0, when no factory sets them.
     */
    private String key;
    private String value;
    private String value1;
    private int index;
    private int state;

    public static KeyValueBean get(String key, String value) {
        KeyValueBean bean = new KeyValueBean();
        bean.key = key;
        bean.value = value;
        return bean;
    }

    /** A settings row: index is its bit, state its register block (0 = 0x2D, 1 = 0x2E). */
    public static KeyValueBean get(String key, String value, int index, int state) {
        KeyValueBean bean = get(key, value);
        bean.index = index;
        bean.state = state;
        return bean;
    }

    /** The key is the text of a string resource, in the app's current language. */
    public static KeyValueBean get(int keyRes, String value) {
        // Needs AppInitializer.onCreate to have run. The label is fixed when the bean is made, so
        // it does not follow a later change of language.
        return get(AppInitializer.getApplication().getString(keyRes), value);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue1() {
        return value1;
    }

    public int getIndex() {
        return index;
    }

    public int getState() {
        return state;
    }
}
