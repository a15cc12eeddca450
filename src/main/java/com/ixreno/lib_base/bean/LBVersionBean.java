/*
 * Parses a hex reply into a version string and a two-character year, month and day, which getDate
 * joins with a chosen separator.
 */
package com.ixreno.lib_base.bean;

import app.util.DataFormatUtils;
import app.util.HexStringUtil;

import java.io.Serializable;

public class LBVersionBean implements Serializable {
    private String version;
    private String dataYear;
    private String dataMonth;
    private String dataDay;

    public static LBVersionBean get(String hex) {
        // Drops the first 8 and the last 4 hex characters; a string shorter than 12 characters
        // throws here.
        String data = hex.substring(8, hex.length()-4);
        LBVersionBean b = new LBVersionBean();
        String versionHex = DataFormatUtils.substr(data, 0, 10);
        // The first 10 hex characters (five bytes) become the ASCII version text; the date parts
        // that follow stay as hex text and are not converted to numbers.
        String version = HexStringUtil.hexToAscii(versionHex);
        b.setVersion(version);
        data = data.substring(10);
        b.setDataYear(DataFormatUtils.substr(data, 0, 2));
        data = data.substring(2);
        b.setDataMonth(DataFormatUtils.substr(data, 0, 2));
        data = data.substring(2);
        b.setDataDay(DataFormatUtils.substr(data, 0, 2));
        return b;
    }

    public String getDataDay() {
        return dataDay;
    }

    public String getDataMonth() {
        return dataMonth;
    }

    public String getDataYear() {
        return dataYear;
    }

    public String getDate(String separator){
        // Prefixes "20" to the two-character year, so with separator "-" the result reads
        // 20YY-MM-DD; any field that was never set appears as "null".
        return "20"+dataYear+separator+dataMonth+separator+dataDay;
    }

    public String getVersion() {
        return version;
    }

    public void setDataDay(String dataDay) {
        this.dataDay = dataDay;
    }

    public void setDataMonth(String dataMonth) {
        this.dataMonth = dataMonth;
    }

    public void setDataYear(String dataYear) {
        this.dataYear = dataYear;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
