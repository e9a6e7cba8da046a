/*
 * Eagerly created singleton over one fixed-size thread pool; callers only hand it Runnables
 * through execute.
 */
package com.dorvabex.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务线程池（图片压缩上传、文件读写等），任务按提交顺序排队，最多同时执行 CPU 核数个
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor;

    private TaskExecutor() {
        // Never fewer than two threads: one core gives 2, eight cores give 8.
        int size = Math.max(2, Runtime.getRuntime().availableProcessors());
        // Core and maximum size are equal and the queue is unbounded, so the pool never grows past
        // size threads and extra tasks wait in FIFO order instead of being rejected.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                // The counter never resets, so threads created after idle ones time out get higher
                // numbers.
                Thread thread = new Thread(r, "TaskExecutor-" + count.incrementAndGet());
                // Daemon threads do not keep the process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
        // 空闲 30 秒后回收线程
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
