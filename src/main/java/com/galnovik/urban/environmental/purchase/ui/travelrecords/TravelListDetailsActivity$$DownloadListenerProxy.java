package com.galnovik.urban.environmental.purchase.ui.travelrecords;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Forwards Aria 3.8 download events to the matching methods of TravelListDetailsActivity. Aria's
 * register() looks this class up by the listener's class name plus "$$DownloadListenerProxy".
 */
public final class TravelListDetailsActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private TravelListDetailsActivity obj;

  /**
   * Maps an event name to the task keys it is limited to. Nothing in this class fills it, so every
   * lookup returns null and every event is forwarded.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<>();

  @Override public void onTaskRunning(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskRunning");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskRunning(task);
      }
    } else {
      obj.taskRunning(task);
    }
  }

  @Override public void onTaskComplete(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskComplete");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskComplete(task);
      }
    } else {
      obj.taskComplete(task);
    }
  }

  @Override public void onTaskResume(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskResume");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskResume(task);
      }
    } else {
      obj.taskResume(task);
    }
  }

  @Override public void onTaskStop(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskStop");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskStop(task);
      }
    } else {
      obj.taskStop(task);
    }
  }

  @Override public void onPre(DownloadTask task) {
    Set<String> keys = keyMapping.get("onPre");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.onPre(task);
      }
    } else {
      obj.onPre(task);
    }
  }

  @Override public void onTaskCancel(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskCancel");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskCancel(task);
      }
    } else {
      obj.taskCancel(task);
    }
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    Set<String> keys = keyMapping.get("taskFail");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskFail(task);
      }
    } else {
      obj.taskFail(task);
    }
  }

  @Override public void onTaskStart(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskStart");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskStart(task);
      }
    } else {
      obj.taskStart(task);
    }
  }

  /**
   * Aria calls this right after creating the proxy in register(), before any event arrives.
   */
  @Override public void setListener(Object obj) {
    this.obj = (TravelListDetailsActivity) obj;
  }
}
