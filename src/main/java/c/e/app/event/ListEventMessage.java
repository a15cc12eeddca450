package c.e.app.event;

import java.util.List;

/**
 * An event on the bus that carries a whole list, such as the devices a scan found.
 */
public class ListEventMessage<T> {
    private final int code;
    private final List<T> data;

    public ListEventMessage(int code, List<T> data) {
        this.code = code;
        // The list is kept as given, not copied, so later changes to it show through.
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
