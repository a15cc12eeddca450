/*
 * Static logger whose Config must be created through getConfig before log does anything; until
 * then every log call returns at once. log builds a list of lines: an optional thread line, the
 * caller's class name, and methodCount stack frames, followed by the message turned into text by
 * the first matching Formatter. The lines are joined with newlines or " | ", written to Logcat at
 * debug level under globalTag, and optionally appended to a file in the app's files directory.
 * Frames are picked from a Throwable's stack trace at index stackDepth plus an offset, clamped to
 * the last frame.
 */
package logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Console logger set up once at start-up (app.util.LogConfig): a global tag, optional thread,
 * class and call-stack lines taken from the caller's frames, formatters per message type, and an
 * optional copy in a file under the app's files dir.
 */
public class AppLog {
    private static Config config;

    /**
     * Only the first call creates the config; later calls ignore their context and return the same
     * object, so settings chained on it apply to every later log call.
     */
    public static Config getConfig(Context context) {
        if (config == null) {
            config = new Config(context);
        }
        return config;
    }

    public static void log(Object message) {
        Config c = config;
        // When logVisible is false everything is skipped, including the file copy.
        if (c == null || !c.logVisible) {
            return;
        }
        // Index 0 of this trace is log itself, so with stackDepth 1, frame(stack, 0) is the method
        // that called log.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        List<String> lines = new ArrayList<>();
        if (c.showThreadInfo) {
            lines.add("Thread: " + Thread.currentThread().getName() + " at " + c.frame(stack, c.threadOffset));
        }
        if (c.showClassName) {
            lines.add(c.frame(stack, c.classNameOffset).getClassName());
        }
        if (c.showStackTrace) {
            // Lists methodCount frames starting at stackDepth plus methodOffset; with depth 1,
            // offset 0 and count 3, that is frames 1, 2 and 3, from the caller outwards, and
            // indexes past the end repeat the last frame.
            for (int i = 0; i < c.methodCount; i++) {
                lines.add("\tat " + c.frame(stack, c.methodOffset + i));
            }
        }
        // The formatted message is always the last line, after any header lines.
        lines.add(c.format(message));
        String text = String.join(c.singleLine ? " | " : "\n", lines);
        Log.d(c.globalTag, text);
        if (c.fileLogVisible) {
            // The file is written on the calling thread, once per log call.
            c.writeToFile(text);
        }
    }

    /** Turns a message of type T into text; T is read from the subclass's type argument. */
    public abstract static class Formatter<T> {
        public abstract String format(T t);

        Class<?> type() {
            // The type argument is read from the direct superclass of the concrete formatter, so
            // the subclass must name a concrete type, as in new Formatter<Integer>() { ... }.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // A parameterized argument is reduced to its raw class; Formatter<List<String>>
            // matches any List.
            return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        }
    }

    public static class Config {
        private final Context context;
        private boolean logVisible = true;
        private boolean showThreadInfo;
        private String globalTag = "AppLog";
        private boolean singleLine;
        private boolean showStackTrace;
        private String fileName = "log";
        private boolean fileLogVisible;
        private boolean showClassName;
        /** Frame index of the caller as seen from log(); the offsets count from it. */
        private int stackDepth = 1;
        private int threadOffset;
        private int classNameOffset;
        private int methodOffset;
        private int methodCount = 1;
        /**
         * Tried in the order added, and the first formatter whose type matches wins.
         */
        private final List<Formatter> formatters = new ArrayList<>();

        Config(Context context) {
            this.context = context;
        }

        public Config setLogVisible(boolean logVisible) {
            this.logVisible = logVisible;
            return this;
        }

        public Config setShowThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }

        public Config setSingleLine(boolean singleLine) {
            this.singleLine = singleLine;
            return this;
        }

        public Config setShowStackTrace(boolean showStackTrace) {
            this.showStackTrace = showStackTrace;
            return this;
        }

        public Config setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Config setFileLogVisible(boolean fileLogVisible) {
            this.fileLogVisible = fileLogVisible;
            return this;
        }

        public Config setShowClassName(boolean showClassName) {
            this.showClassName = showClassName;
            return this;
        }

        public Config setStackDepth(int stackDepth) {
            this.stackDepth = stackDepth;
            return this;
        }

        public Config setThreadOffset(int threadOffset) {
            this.threadOffset = threadOffset;
            return this;
        }

        public Config setClassNameOffset(int classNameOffset) {
            this.classNameOffset = classNameOffset;
            return this;
        }

        public Config setMethodOffset(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Config setMethodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        /**
         * A narrower type must be added before a wider one; an Integer formatter added after a
         * Number formatter is never reached.
         */
        public <T> Config addFormatter(Formatter<T> formatter) {
            formatters.add(formatter);
            return this;
        }

        /** A frame past the end of the stack falls back to the outermost one. */
        StackTraceElement frame(StackTraceElement[] stack, int offset) {
            // With stackDepth 1 and offset 5 on a 4-frame stack, min(6, 3) picks index 3, the
            // outermost frame.
            return stack[Math.min(stackDepth + offset, stack.length - 1)];
        }

        @SuppressWarnings("unchecked")
        String format(Object message) {
            for (Formatter formatter : formatters) {
                // isInstance is false for null, so a null message falls through to String.valueOf
                // and logs as null.
                if (formatter.type().isInstance(message)) {
                    return formatter.format(message);
                }
            }
            return String.valueOf(message);
        }

        void writeToFile(String text) {
            // FileWriter with append set to true adds to the end of the file and creates it if it
            // does not exist; the file is opened and closed on each call.
            try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), fileName), true)) {
                writer.write(text + "\n");
            } catch (IOException e) {
                // A write failure is reported to Logcat and not thrown, so the caller's log call
                // still completes.
                Log.e(globalTag, "log file: " + e.getMessage());
            }
        }

        @Override
        public String toString() {
            // Only the number of formatters is shown, not the formatters themselves.
            return "AppLog.Config{logVisible=" + logVisible + ", globalTag=" + globalTag
                    + ", showThreadInfo=" + showThreadInfo + ", showClassName=" + showClassName
                    + ", showStackTrace=" + showStackTrace + ", singleLine=" + singleLine
                    + ", stackDepth=" + stackDepth + ", threadOffset=" + threadOffset
                    + ", classNameOffset=" + classNameOffset + ", methodOffset=" + methodOffset
                    + ", methodCount=" + methodCount + ", formatters=" + formatters.size()
                    + ", fileLogVisible=" + fileLogVisible + ", fileName=" + fileName + "}";
        }
    }
}
