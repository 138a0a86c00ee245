// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static ExecutorService newExecutor() {
        return Executors.newCachedThreadPool();
    }
}
