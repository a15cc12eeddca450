/*
 * Holds GIF file names for the tire icon and the date backgrounds as mutable static strings.
 */
package app.tire.pressure;

public class TireImageNames {
    //胎压相关start
    public static String tireIconBlue = "taiya_luntai_blue.gif", dateBgBlue = "taiya_datebg_blue.gif", dateBgRed = "taiya_datebg_red.gif";

}
