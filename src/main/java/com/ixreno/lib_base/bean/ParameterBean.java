/*
 * ObjectBox entity holding a name and a float value; the shown code exposes both through getters
 * only and has no setters.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.annotation.Entity;

/**
 * A named numeric setting.
 */
@Entity
public class ParameterBean {
    public long id;
    private String name;
    private float value;

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }
}
