/*
 * Joins notification chunks into one frame that starts with 0xDD, ends with 0x77 and has a total
 * length taken from its fourth byte. The complete frame is passed as hex to
 * BatteryDataCache.parseResponse and is posted on the event bus when that returns false.
 * frameBuffer and frameLength persist between calls. The buffer is not cleared after a frame; the
 * next chunk carrying the start code replaces it once the old buffer has reached frameLength.
 */
package app.battery.protocol;

import c.e.app.event.DataEventMessage;
import app.log.BmobLogger;
import app.util.EventBusUtil;
import app.util.HexUtil;

import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JbdProtocol implements BleLink {

    public byte[] frameBuffer; // 缓存区
    public int frameLength = 0; // 帧长度
    public final int startCode = 0xDD;
    public final int endCode = 0x77;

    @Override
    public boolean handleNotify(int type, byte[] data) {

        try {

            // A chunk that begins with the start code starts a new frame unless a shorter frame is
            // still being joined, whose data may hold that byte.
            if (data[0] == (byte) startCode && (frameBuffer == null || frameBuffer.length >= frameLength)) {
                // 帧头，长度字节加7为整帧长度
                frameLength = (data[3] & 0xFF) + 6 + 1;
                // Example: a length byte of 0x1B = 27 means a 34-byte frame.
                frameBuffer = data;
            } else {
                // 粘帧
                if (frameBuffer != null) {
                    int len = frameBuffer.length;
                    frameBuffer = Arrays.copyOf(frameBuffer, data.length + len);
                    System.arraycopy(data, 0, frameBuffer, len, data.length);
                }
            }

            // 是否接收完整并校验长度
            if (frameBuffer[0] != (byte) startCode ||
                    frameBuffer[frameBuffer.length - 1] != (byte) endCode ||
                    frameBuffer.length != frameLength) {
                // Any mismatch returns false and keeps the buffer, so later chunks can still be
                // appended.
                return false;
            }

            BmobLogger.logLine("--->广播-->接收数据-结束-> " +
            HexUtil.bytesToHex(frameBuffer));

            String hex = HexUtil.bytesToHex(frameBuffer);
            if (!BatteryDataCache.parseResponse(type, hex)) {

                EventBusUtil.postMessage(
                        new DataEventMessage<>(type, hex)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exceptions are logged and still reported as true.
        return true;
    }

    @Override
    public String getType() {
        return "JBD";
    }

    @Override
    public List<WriteBean> getWriteBeans() {

        List<WriteBean> writeBeans = new ArrayList<>();

        // Four fixed commands; the first and third are identical, and each is paired with its own
        // number.
        writeBeans.add(new WriteBean("DDA50300FFFD77", 263));
        writeBeans.add(new WriteBean("DDA50400FFFC77", 264));
        writeBeans.add(new WriteBean("DDA50300FFFD77", 263));
        writeBeans.add(new WriteBean("DDA5AA00FF5677", 275));

        return writeBeans;
    }

}
