/*
 * Forwards Aria download scheduler events for DownloadTask to the matching methods of the
 * FileListActivity passed to setListener. Each callback looks up a set of task keys stored under
 * the target method's name in keyMapping. With no set it forwards every task, otherwise only tasks
 * whose key is listed. Nothing in this class adds entries to keyMapping, so as shown every event
 * is forwarded. setListener must run before the first event, since every callback dereferences
 * obj.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FileListActivity$$DownloadListenerProxy
    extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
  private FileListActivity obj;

  /**
   * Maps a target method name such as "taskRunning" or "onPre" to the task keys it accepts. A
   * missing entry means no filtering, not that nothing is allowed.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<>();

  public void onTaskRunning(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskRunning");
    if (keys != null) {
      // A task whose key is not in the set is dropped without any call.
      if (keys.contains(task.getKey())) {
        obj.taskRunning(task);
      }
    } else {
      obj.taskRunning(task);
    }
  }

  public void onTaskComplete(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskComplete");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskComplete(task);
      }
    } else {
      obj.taskComplete(task);
    }
  }

  public void onTaskResume(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskResume");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskResume(task);
      }
    } else {
      obj.taskResume(task);
    }
  }

  public void onTaskStop(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskStop");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskStop(task);
      }
    } else {
      obj.taskStop(task);
    }
  }

  public void onPre(DownloadTask task) {
    Set<String> keys = keyMapping.get("onPre");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.onPre(task);
      }
    } else {
      obj.onPre(task);
    }
  }

  public void onTaskCancel(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskCancel");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskCancel(task);
      }
    } else {
      obj.taskCancel(task);
    }
  }

  public void onTaskFail(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskFail");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskFail(task);
      }
    } else {
      obj.taskFail(task);
    }
  }

  public void onTaskStart(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskStart");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskStart(task);
      }
    } else {
      obj.taskStart(task);
    }
  }

  public void setListener(Object obj) {
    // Throws ClassCastException for any listener that is not a FileListActivity.
    this.obj = (FileListActivity) obj;
  }
}
