// Stand-in for the JMessage SDK class of the same name (not served here): the step run when a Deferred completes.
package cn.jpush.im.android.task;

public interface DeferredCallback {
    Object then(Deferred previous) throws Exception;
}
