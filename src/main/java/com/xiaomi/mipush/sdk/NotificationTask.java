/*
 * Scheduled job with a fixed job id that, when run, gives its notification message a freshly
 * generated id and sends it through PushServiceClient as a Notification action. A null message
 * makes the run do nothing.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.ActionType;
import com.xiaomi.push.NotificationMessage;
import com.xiaomi.push.job.ScheduledJob;
import com.xiaomi.push.service.MessageIdGenerator;

final class NotificationTask extends ScheduledJob {
  final NotificationMessage message;
  final Context context;
  
  NotificationTask(NotificationMessage msg, Context ctx) {
    this.message = msg;
    this.context = ctx;
  }
  
  @Override
  public int getJobId()
  {
    return 22;
  }
  
  @Override
  public void run() {
    if (this.message != null) {
      this.message.setId(MessageIdGenerator.generate());
      PushServiceClient.getInstance(this.context.getApplicationContext()).sendMessage(this.message, ActionType.Notification, true, null, true);
    }
  }
}
