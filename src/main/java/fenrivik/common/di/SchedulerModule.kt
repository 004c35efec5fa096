/*
 * Supplies the RxJava schedulers: one runs work on a pooled set of background threads and the
 * other is the Android main thread.
 */
package fenrivik.common.di

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SchedulerModule {

    /**
     * Each call wraps a new JobExecutor, so every scheduler gets its own pool.
     */
    fun provideExecutionScheduler(): Scheduler {
        return Schedulers.from(JobExecutor())
    }
    fun provideMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
    class JobExecutor : Executor {

        /**
         * A SynchronousQueue holds no tasks, so each task goes straight to an idle thread or a new
         * one, up to 64. When all 64 are busy, the default policy rejects the task with
         * RejectedExecutionException. Threads beyond the single core thread exit after 4 idle
         * seconds.
         */
        val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
            INITIAL_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_TIME.toLong(),
            KEEP_ALIVE_TIME_UNIT,
            SynchronousQueue(),
            object : ThreadFactory {
                override fun newThread(runnable: Runnable): Thread {
                    return Thread(runnable, "JobExecutor")
                }
            })

        override fun execute(command: Runnable) {
            threadPoolExecutor.execute(command)
        }
    }
    companion object {
        private const val INITIAL_POOL_SIZE = 1
        private const val MAX_POOL_SIZE = 64
        private const val KEEP_ALIVE_TIME = 4
        private val KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS
    }
}
