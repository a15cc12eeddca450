/*
 * Gathers protection, warning, fault and status items for one reading and sets a flag for each
 * category that receives an active item. Every add method except addStatusItem goes through
 * addItem, which picks lists by state code: 1 is protection, 2 is warning and 3 is fault, and each
 * of these is also copied into listErr. State 4, handled only by the string form, goes to
 * listStatus. Each addItem call, state 0 included, also appends to list, so list keeps every item
 * in call order. The boolean wrappers map false to 0, and the flags are never cleared.
 */
package com.ixreno.lib_base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProtectionBean implements Serializable {
    private boolean hasProtection;
    private boolean hasWarn;
    private boolean hasFault;
    private String time;
    private List<ProtectionItemBean> listWarn = new ArrayList<>();
    private List<ProtectionItemBean> listProtection = new ArrayList<>();
    private List<ProtectionItemBean> listFault = new ArrayList<>();
    private List<ProtectionItemBean> listStatus = new ArrayList<>();
    /**
     * Holds states 1 to 3 only; status items and state 0 items never reach it.
     */
    private List<ProtectionItemBean> listErr = new ArrayList<ProtectionItemBean>();
    private List<ProtectionItemBean> list = new ArrayList<ProtectionItemBean>();

    /**
     * true becomes fault state 3; false becomes 0, which is recorded only in list.
     */
    public void addFaultItem(boolean state, String name){
        addItem(state ? 3 : 0 , name);
    }

    public void addFaultItem(boolean state, String name, String nameShort){
        addItem(state ? 3 : 0 , name, nameShort);
    }

    public void addFaultItem(boolean state, int nameId){
        addItem(state ? 3 : 0, nameId);
    }

    /**
     * Passes -1 as the short-name id, unlike ProtectionItemBean's own default of 0.
     */
    public void addItem(int state, int nameId){
        addItem(state,nameId,-1);
    }

    /**
     * The int form has no branch for state 4, so such an item, like state 0 or any other code,
     * goes only into list.
     */
    public void addItem(int state, int nameId, int nameShortId){
        if(state == 1) {
            hasProtection = true;
            listProtection.add(new ProtectionItemBean(1, nameId, nameShortId));
            listErr.add(new ProtectionItemBean(1, nameId, nameShortId));
        }else if(state == 2){
            hasWarn = true;
            listWarn.add(new ProtectionItemBean(2, nameId, nameShortId));
            listErr.add(new ProtectionItemBean(2, nameId, nameShortId));
        }else if(state == 3){
            hasFault = true;
            // The id form stores a fault with state 3 in listFault and listErr, as the string
            // form does.
            listFault.add(new ProtectionItemBean(3, nameId, nameShortId));
            listErr.add(new ProtectionItemBean(3, nameId, nameShortId));
        }

        list.add(new ProtectionItemBean(state, nameId, nameShortId));
    }

    public void addItem(int state ,String name){
        // Passes an empty short name, not null.
        addItem(state, name, "");
    }

    public void addItem(int state ,String name, String nameShort){
        if(state == 1) {
            hasProtection = true;
            listProtection.add(new ProtectionItemBean(1, name,nameShort));
            listErr.add(new ProtectionItemBean(1, name,nameShort));
        }else if(state == 2){
            hasWarn = true;
            listWarn.add(new ProtectionItemBean(2, name, nameShort));
            listErr.add(new ProtectionItemBean(2, name, nameShort));
        }else if(state == 3){
            hasFault = true;
            listFault.add(new ProtectionItemBean(3, name, nameShort));
            listErr.add(new ProtectionItemBean(3, name, nameShort));
        }else if(state == 4){
            // State 4 sets hasFault, but the item goes to listStatus and not to listFault or
            // listErr, so isHasFault can be true while listFault is empty.
            hasFault = true;
            listStatus.add(new ProtectionItemBean(4, name, nameShort));
        }

        list.add(new ProtectionItemBean(state, name, nameShort));
    }

    public List<ProtectionItemBean> getList() {
        return list;
    }

    public List<ProtectionItemBean> getListErr() {
        return listErr;
    }

    public List<ProtectionItemBean> getListFault() {
        return listFault;
    }

    public List<ProtectionItemBean> getListProtection() {
        return listProtection;
    }

    public List<ProtectionItemBean> getListStatus() {
        return listStatus;
    }

    public List<ProtectionItemBean> getListWarn() {
        return listWarn;
    }

    public String getTime() {
        return time;
    }

    public boolean hasProtection() {
        return hasProtection;
    }

    public boolean hasWarn() {
        return hasWarn;
    }

    /**
     * True after any state 3 item, or after a state 4 item added through the string form.
     */
    public boolean isHasFault() {
        return hasFault;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void addProtectionItem(boolean state, int nameId){
        addItem(state ? 1 : 0, nameId);
    }

    public void addProtectionItem(boolean state, String name){
        addItem(state ? 1 : 0, name);
    }

    public void addProtectionItem(boolean state, int nameId, int nameShortId){
        addItem(state ? 1 : 0, nameId, nameShortId);
    }

    /**
     * Passes -1 explicitly, matching addItem(int, int).
     */
    public void addWarnItem(boolean state,int nameId){
        addItem(state ? 2 : 0, nameId, -1);
    }
    public void addWarnItem(boolean state,int nameId, int nameShortId){
        addItem(state ? 2 : 0 ,nameId, nameShortId);
    }
    public void addWarnItem(boolean state,String name){
        addItem(state ? 2 : 0 ,name);
    }
    /**
     * Bypasses addItem: the item goes only into listStatus, with state 1 or 0, and sets no flag.
     */
    public void addStatusItem(boolean state,String name, String nameShort){
        listStatus.add(new ProtectionItemBean(state ? 1 : 0 , name, nameShort));
    }

    /**
     * Same as above but named by a resource id; the short name is a string and nameShortId stays
     * 0.
     */
    public void addStatusItem(boolean state, int nameId, String nameShort){
        ProtectionItemBean b = new ProtectionItemBean(state ? 1 : 0 , nameId);
        b.setNameShort(nameShort);
        listStatus.add(b);
    }
}
