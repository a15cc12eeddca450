package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The JBD frames the app writes (FrameBuilder) and the basic-info and cell frames it reads (BatteryDetailBean, BatteryVoltageBean). */
@RunWith(RobolectricTestRunner.class)
public class JbdFrameTest {

    @Test
    public void renameFrameCarriesNameLengthAndSum() {
        // FF AA 07, length 2, "AB", sum 0x41 + 0x42 + 2 + 7 = 0x8C
        assertEquals("FFAA070241428C", FrameBuilder.buildFrame("AB".getBytes()));
    }

    @Test
    public void mosFramesSetChargeBit0AndDischargeBit1() {
        // Charge only: bit 0; checksum 0x10000 - (0xE1 + 2 + 1) = 0xFF1C
        assertEquals("DD5AE1020001FF1C77", FrameBuilder.buildChargeStateFrame(false, true));
        // The same basic-info frame the demo batteries are given.
        BatteryDetailBean bean = BatteryDetailBean.getBatteryDetailBean(DEMO_DD03);
        // Demo pack: charge MOS off, discharge on; each switch command inverts one flag
        assertEquals("DD5AE1020000FF1D77", FrameBuilder.buildChargeStateCommand(bean));
        assertEquals("DD5AE1020003FF1A77", FrameBuilder.buildDischargeStateCommand(bean));
    }

    @Test
    public void parameterWritesAreScaledOffsetAndTwosComplement() {
        // 3.27 * 100 + 50 = 377 = 0x0179; checksum 0x10000 - (0x20 + 2 + 0x01 + 0x79)
        assertEquals("DD5A20020179FF6477", FrameBuilder.buildOffsetCommand((char) 0x20, 100, 50, "3.27"));
        // -2.5 * 10 = -25 = 0xFFE7 on 16 bits
        assertEquals("DD5A1802FFE7FE0077", FrameBuilder.buildScaledCommand((char) 0x18, 10, "-2.5"));
        // 4.095 as a float times 1000 lies just below 4095: rounded, not truncated to 0x0FFE
        assertEquals("DD5A24020FFFFECC77", FrameBuilder.buildScaledCommand((char) 0x24, 1000, "4.095"));
    }

    /**
     * A 0 V cell must count as the minimum rather than be skipped as missing.
     */
    @Test
    public void deadCellStaysTheMinimum() {
        // Cell-voltage frame: cell 1 reads 0 V, cell 2 3.301 V
        BatteryVoltageBean cells = BatteryVoltageBean.getBatteryVoltageBean("DD04000400000CE5FF0B77");
        assertEquals("0.000", cells.getMinV());
        BatteryDetailBean bean = new BatteryDetailBean();
        bean.setMaxAndMinVoltage(cells.getList());
        assertEquals("0.000", bean.getMinVoltage());
        // Cell indexes are 1-based: the dead cell is cell 1.
        assertEquals("1", bean.getMinVoltageIndex());
        // Difference = max - min = 3.301 - 0.000 = 3.301.
        assertEquals("3.301", bean.getDifVoltage());
    }

    /** The basic-info frame that IndexAct.seedDemoDevices feeds to each demo battery. */
    static final String DEMO_DD03 = "DD03001D052C00003C7E753000042C70000000000020603402040309e009d109d3FB2577";

    @Test
    public void basicInfoFrameIsParsed() {
        BatteryDetailBean bean = BatteryDetailBean.getBatteryDetailBean(DEMO_DD03);
        // Values are compared as formatted strings, so the number of decimals is part of what is
        // checked.
        assertEquals("13.2", bean.getTotalVoltage());
        assertEquals("0.0", bean.getCurrent());
        assertEquals("154.9", bean.getResidualCapacity());
        assertEquals("300.0", bean.getStandarCapacity());
        assertEquals("4", bean.getCycles());
        assertEquals("2022-03-16", bean.getDateOfProduction());
        assertEquals(52, bean.getSoc());
        assertFalse(bean.isCharge());
        assertTrue(bean.isDisCharge());
        // NTC temperatures can be below zero; the list compares Float values exactly.
        assertEquals(Arrays.asList(-20.3f, -21.8f, -21.6f), bean.getListNTC());
        assertEquals("100000", bean.getProtectionOfState());
    }
}
