/*
 * Base for HTTP result listeners: postSuccess and postFailure may be called from any thread and
 * hand the result to a Handler on the main looper. That handler then calls onSuccess or onFailure,
 * followed by onFinished.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class HttpCallback {
    // Delivers results on the main thread: what 0 is success, what 1 is failure
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String successMessage = (String) msg.obj;
                    onSuccess(successMessage);
                    break;
                case 1:
                    String errorMessage = (String) msg.obj;
                    onFailure(errorMessage);
                    break;
                // Any other what value is dropped without calling onFinished.
                default:
                    return;
            }
            onFinished();
        }
    };

    public void onFinished() {
    }

    public abstract void onFailure(String errorMessage);

    public void postFailure(String errorMessage) {
        // obtainMessage targets this handler, so sendToTarget queues the message on the main
        // looper.
        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = errorMessage;
        message.sendToTarget();
    }

    public abstract void onSuccess(String content);

    public void postSuccess(String content) {
        Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = content;
        message.sendToTarget();
    }
}
