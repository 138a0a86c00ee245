// Stand-in for the JMessage SDK class of the same name (not served here): runs work on the UI thread or in the background.
package cn.jpush.im.android.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Deferred {
    public static final Executor defaultExecutor = Executors.newCachedThreadPool();
    public static final Executor uiExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static <T> void execute(final Callable<T> work, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    work.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
