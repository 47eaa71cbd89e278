/*
 * A Job that runs one start-then-stop cycle on the shared LocationController and returns SUCCESS
 * unless start or stop throws.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.scheduler.Job;

public final class SyncJob implements Job {
   private LocationController scheduler;

   public SyncJob(LocationController scheduler) {
      this.scheduler = scheduler;
   }

   @Override
   public final Job.Result execute() {
      this.scheduler.start();
      this.scheduler.stop();
      return Job.Result.SUCCESS;
   }
}
