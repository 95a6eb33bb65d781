package com.galnovik.urban.environmental.purchase.ui.travelrecords;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Sends Aria 3.8 download events for FileListActivity to its task methods. Aria's register() looks
 * this class up by the listener's class name plus "$$DownloadListenerProxy".
 */
public final class FileListActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private FileListActivity obj;

  @Override public void onTaskRunning(DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  /**
   * Aria calls this right after creating the proxy in register(), before any event arrives.
   */
  @Override public void setListener(Object obj) {
    this.obj = (FileListActivity) obj;
  }
}
