/*
 * Creates JobAliveService with start id 7 and reads the job it left pending in JobScheduler. It
 * then runs onStartJob and drains the main looper, checking that the job finishes with a
 * reschedule requested.
 */
package com.priletro.lib_pullalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;

/** Started, the service schedules its 30 s job; a run stays open until the handler finishes it with a reschedule. */
@RunWith(RobolectricTestRunner.class)
public class JobAliveServiceTest {

    @Test
    public void schedulesAndReschedulesItsJob() {
        // startCommand(0, 7) passes flags 0 and start id 7, and the pending job is then found
        // under id 7.
        JobAliveService service = Robolectric.buildService(JobAliveService.class).create().startCommand(0, 7).get();
        JobInfo job = service.getSystemService(JobScheduler.class).getPendingJob(7);
        assertEquals(JobAliveService.class.getName(), job.getService().getClassName());
        // Minimum latency and maximum execution delay are both 30000 ms, so the job falls due at
        // 30 s.
        assertEquals(30000, job.getMinLatencyMillis());
        assertEquals(30000, job.getMaxExecutionDelayMillis());

        // Returning true keeps the run open, so it is not finished until posted main-looper work
        // calls back.
        assertTrue(service.onStartJob(null));
        ShadowJobService shadow = Shadow.extract(service);
        assertFalse(shadow.getIsJobFinished());
        // Running the queued main-looper work is what finishes the job and asks for a reschedule.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getIsJobFinished());
        assertTrue(shadow.getIsRescheduleNeeded());
    }
}
