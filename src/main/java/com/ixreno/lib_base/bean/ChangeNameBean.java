package com.ixreno.lib_base.bean;

import io.objectbox.annotation.Entity;

/**
 * A name the user gave to the device with this mac.
 */
@Entity
public class ChangeNameBean {
    public long id;
    private String mac;
    private String name;

    /**
     * The store loads rows through this constructor, as USE_NO_ARG_CONSTRUCTOR in the model
     * requires.
     */
    public ChangeNameBean() {
    }

    public ChangeNameBean(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}
