/*
 * A service that keeps rescheduling a logging job through JobScheduler. Each onStartCommand
 * schedules a job whose id is the startId, and returns START_STICKY so the system restarts the
 * service. When the job runs, onStartJob posts its parameters to a main-thread handler. The
 * handler logs a line and calls jobFinished with reschedule set to true, so the job runs again
 * under its backoff rules. onStopJob drops pending messages and declines a reschedule.
 * jobScheduler is set in onCreate, which the service lifecycle runs before onStartCommand.
 */
package com.priletro.lib_pullalive;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JobAliveService extends JobService {

    public JobScheduler jobScheduler;

    /**
     * Message what 1 carries the JobParameters in obj. Finishing with true asks the scheduler to
     * run the job again using the backoff criteria.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("PullAlive", "alive log");
                    jobFinished((JobParameters) msg.obj, true);
                    break;
            }
        }
    };

    /**
     * On N and above the job is one-shot, with its minimum latency and override deadline both at
     * 30000 ms, so it fires about 30 s after scheduling whatever the constraints. Below N it is
     * periodic every 30000 ms instead.
     */
    public final JobInfo buildJobInfo(int jobId) {
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(getPackageName(), JobAliveService.class.getName()));
        // 设置在Job在执行前完成,而且电池不低的情况下执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setRequiresBatteryNotLow(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 如果以前设置 ，不管有没有满足添加的限制,到了这个设置的时间也会开启任务
            builder.setMinimumLatency(30000);
            builder.setOverrideDeadline(30000);
            //指定任务尝试退避或重试的时长，第二个参数代表重试策略
            //设置重试的策略性，退避的间隔30秒
            builder.setBackoffCriteria(30000, JobInfo.BACKOFF_POLICY_LINEAR);
        } else {
            // 间隔时间
            builder.setPeriodic(30000);
        }
        // 设置任务重启后是否继续执行
        builder.setPersisted(false);

        // 设置网络类型
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        builder.setRequiresCharging(false);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Log.e("PullAlive", "alive onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobInfo jobInfo = buildJobInfo(startId);
        int res = jobScheduler.schedule(jobInfo);
        // JobScheduler.schedule returns RESULT_FAILURE (0) when it rejects the job, so any value
        // of 0 or less is logged as a failure.
        Log.e("PullAlive", res <= 0?"alive start falied":"alive start success");
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("PullAlive", "alive onStartJob");
        // Returning true below tells the system the work goes on after this method returns, until
        // the handler calls jobFinished.
        handler.sendMessage(Message.obtain(handler, 1, params));
        // 工作完成调用jobfinished，如果这里工作完成没有调用jobfinished，返回true，在下一个运行周期找到这个工作执行
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.e("PullAlive", "alive onStopJob");
        // Clears every queued message, including any not-yet-handled jobFinished for this job,
        // since the system is already stopping it.
        handler.removeCallbacksAndMessages(null);
        return false;
    }
}
