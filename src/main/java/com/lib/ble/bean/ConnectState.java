package com.lib.ble.bean;

/**
 * 连接组状态  先串后并 还是先并后串
 */

public enum ConnectState {
    STATE_SERIES,//单独串联方式
    STATE_PARALLEL,//单独并联方式
    STATE_SERIES_PARALLEL,//先串后并方式
    STATE_PARALLEL_SERIES//先并后串方式


}
