// Stand-in for the JMessage SDK class of the same name (not served here): a result that comes later, with steps chained on it.
package cn.jpush.im.android.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class Deferred<T> {
    private static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> continuations = new ArrayList<>();
    private boolean completed;
    private T result;
    private Exception error;

    public static <T> Deferred<T> forResult(T value) {
        Deferred<T> deferred = new Deferred<>();
        deferred.complete(value, null);
        return deferred;
    }

    /** The result, once the work is done (waits for it); null when the work failed. */
    public T getResult() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public <R> Deferred<R> continueWith(DeferredCallback callback) {
        return continueWith(callback, IMMEDIATE);
    }

    /** Runs the callback on the executor when this completes; its return value is the next result. */
    public <R> Deferred<R> continueWith(final DeferredCallback callback, final Executor executor) {
        final Deferred<R> next = new Deferred<>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        try {
                            next.complete((R) callback.then(Deferred.this), null);
                        } catch (Exception e) {
                            next.complete(null, e);
                        }
                    }
                });
            }
        });
        return next;
    }

    public <R> Deferred<R> continueWithTask(DeferredCallback callback) {
        return continueWithTask(callback, IMMEDIATE);
    }

    /** Runs the callback on the executor when this completes; it returns a Deferred whose result is the next result. */
    public <R> Deferred<R> continueWithTask(final DeferredCallback callback, final Executor executor) {
        final Deferred<R> next = new Deferred<>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        final Deferred<R> inner;
                        try {
                            inner = (Deferred<R>) callback.then(Deferred.this);
                        } catch (Exception e) {
                            next.complete(null, e);
                            return;
                        }
                        if (inner == null) {
                            next.complete(null, null);
                            return;
                        }
                        inner.whenDone(new Runnable() {
                            @Override
                            public void run() {
                                next.complete(inner.result, inner.error);
                            }
                        });
                    }
                });
            }
        });
        return next;
    }

    private void whenDone(Runnable continuation) {
        synchronized (continuations) {
            if (!completed) {
                continuations.add(continuation);
                return;
            }
        }
        continuation.run();
    }

    private void complete(T value, Exception failure) {
        if (failure != null) {
            Log.w("Deferred", "step failed", failure);
        }
        List<Runnable> pending;
        synchronized (continuations) {
            result = value;
            error = failure;
            completed = true;
            pending = new ArrayList<>(continuations);
            continuations.clear();
        }
        done.countDown();
        for (Runnable continuation : pending) {
            continuation.run();
        }
    }
}
