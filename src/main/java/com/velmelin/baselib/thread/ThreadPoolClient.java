/*
 * Holds one lazily created, process-wide set of executors: a fixed pool and a scheduled pool, each
 * sized at twice the CPU count, plus a single-thread executor. Callers hand Runnables to the pool
 * they want through the excute methods. The stop methods shut pools down for good, and the
 * singleton keeps the same instances, so later submissions to a stopped pool are rejected.
 */
package com.velmelin.baselib.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ThreadPoolClient {

    /**
     * volatile so a thread that sees a non-null instance also sees its fully built pools under
     * double-checked locking.
     */
    private static volatile ThreadPoolClient instance;

    public static ThreadPoolClient getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolClient.class) {
                // Rechecked inside the lock so two threads passing the first check cannot both
                // construct.
                if (instance == null) {
                    instance = new ThreadPoolClient();
                }
            }
        }
        return instance;
    }

    ExecutorService fixedThreadPool;
    ScheduledExecutorService scheduledThreadPool;//定时任务线程池
    ExecutorService singleThreadPool;
    private ThreadPoolClient() {
        int cpuNums = Runtime.getRuntime().availableProcessors();
        // Guards against a zero count; with 4 cores each multi-thread pool gets 8 threads.
        cpuNums = Math.max(1, cpuNums);
        fixedThreadPool = Executors.newFixedThreadPool(cpuNums * 2);
        scheduledThreadPool = Executors.newScheduledThreadPool(cpuNums * 2);
        singleThreadPool = Executors.newSingleThreadExecutor();
    }
    
    /**
     * Tasks here run one at a time in submission order.
     */
    public void excuteSingleThread(Runnable runnable){
        singleThreadPool.execute(runnable);
    }

    public void excute(Runnable runnable){
        fixedThreadPool.execute(runnable);
    }

    public ScheduledFuture excuteScheduled(Runnable runnable, int delay, TimeUnit unit){
        return  scheduledThreadPool.schedule(runnable,delay,unit);
    }

    /**
     * Runs first after initaldelay, then every delay units; a non-positive delay is rejected by
     * the executor.
     */
    public ScheduledFuture excuteScheduled(Runnable runnable,int initaldelay, int delay , TimeUnit unit){
        return scheduledThreadPool.scheduleAtFixedRate(runnable,initaldelay,delay,unit);
    }

    public void stopScheduled(){
        // Interrupts running tasks and drops queued ones, including periodic schedules.
        scheduledThreadPool.shutdownNow();
    }

    public void stop(){
        fixedThreadPool.shutdownNow();
    }

    /**
     * 可以给线程动态地设置优先级
     */
    public static class MyThread extends Thread implements Comparable<Thread> {
        public MyThread(Runnable target) {
            super(target);
        }

        @Override
        public int compareTo(Thread another) {
            // Priorities run 1 to 10, so the subtraction cannot overflow; priority 5 against 10
            // gives -5.
            return this.getPriority() - another.getPriority();
        }
    }

    /**
     * 给线程取名字
     */
    public static class DefaultThreadFactory implements ThreadFactory {
        int threadNumber = 0;

        @Override
        public Thread newThread(final Runnable r) {
            Thread thread = new Thread(r, "ab-pool-thread-" + threadNumber) {

                // Priority is set inside run so it applies to the new thread rather than the one
                // calling newThread.
                @Override
                public void run() {
                    //将线程设置优先级为后台优先级，不影响UI响应,优先级背景优先级为 10
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    super.run();
                }
            };
            // Incremented after naming, so threads are named -0, -1, -2 in creation order.
            threadNumber++;
            return thread;
        }
    }
}
