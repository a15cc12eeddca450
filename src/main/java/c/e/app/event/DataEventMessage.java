package c.e.app.event;

/**
 * One event on the bus: a code that tells what happened, and the data that goes with it.
 */
public class DataEventMessage<T> {
    private final int code;
    private final T data;

    /**
     * A code-only event, so getData returns null.
     */
    public DataEventMessage(int code) {
        this(code, null);
    }

    /**
     * data may be of any type, and receivers cast it.
     */
    public DataEventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
