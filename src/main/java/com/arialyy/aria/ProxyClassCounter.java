/*
 * Holds a fixed map from task-type keys to sets of fully qualified class names, filled once in the
 * constructor. Only the "download" key is ever put, with two activity classes, so the other
 * getters return null.
 */
package com.arialyy.aria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ProxyClassCounter {
  private Map<String, Set<String>> typeMapping = new HashMap<>();

  public ProxyClassCounter() {
    Set<String> set0 = new HashSet<>();
    set0.add("com.galnovik.urban.environmental.protection.ui.travelrecords.FileListActivity");
    set0.add("com.galnovik.urban.environmental.protection.ui.travelrecords.TravelListDetailsActivity");
    typeMapping.put("download", set0);
  }

  public final Set<String> getDownloadCounter() {
    return typeMapping.get("download");
  }

  public final Set<String> getUploadCounter() {
    // No "upload" entry exists, so this returns null; the same holds for the two group getters
    // below.
    return typeMapping.get("upload");
  }

  public final Set<String> getDownloadGroupCounter() {
    return typeMapping.get("downloadGroup");
  }

  public final Set<String> getDownloadGroupSubCounter() {
    return typeMapping.get("downloadGroupSub");
  }
}
