/*
 * Callback that stores the event name and the start and end times it receives, then posts message
 * 1 to its owner's handler. The stored times stay readable through the getters afterwards.
 */
package com.xiaomi.push;

class StatsListener implements StatsCallback
{
  private long endTime;
  final StatsCollector owner;
  private long startTime;
  private String eventName;
  
  StatsListener(StatsCollector host)
  {
    this.owner = host;
  }
  
  public long getStartTime()
  {
    return this.startTime;
  }
  
  @Override
  public void onStatsReceived(String eventName, long startTime, long endTime) {
    this.eventName = eventName;
    this.startTime = startTime;
    this.endTime = endTime;
    this.owner.handler.obtainMessage(1).sendToTarget();
  }
  
  public long getEndTime()
  {
    return this.endTime;
  }
}
