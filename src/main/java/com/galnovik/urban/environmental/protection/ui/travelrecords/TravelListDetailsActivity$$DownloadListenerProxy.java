/*
 * Forwards Aria download scheduler events for download tasks to the matching handler methods of a
 * TravelListDetailsActivity. Each on* override looks up a set of task keys under its event name in
 * keyMapping: with no set present the task always goes through, and with a set present only tasks
 * whose key is in it are forwarded. The target activity comes from setListener, which must run
 * before any event arrives.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TravelListDetailsActivity$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
  /**
   * Event name to the task keys allowed through for that event; a missing entry disables filtering
   * for that event.
   */
  private Map<String, Set<String>> keyMapping = new HashMap();

  private TravelListDetailsActivity obj;

  @Override public void onTaskRunning(DownloadTask task) {
    // Same filter-then-forward pattern as every handler below; only the map key and the target
    // method differ.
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
    // Unlike the other events, this one is keyed "onPre" rather than a "task…" name, and it calls
    // the activity's onPre.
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

  @Override public void onTaskFail(DownloadTask task) {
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
   * Casts without a check, so any object other than a TravelListDetailsActivity throws
   * ClassCastException here.
   */
  @Override public void setListener(Object obj) { this.obj = (TravelListDetailsActivity) obj; }
}
