/*
 * Receives the common-phrase list that AddNodeRecordOperate fetches.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord;

import java.util.List;

public interface AddNodeRecordCallback {
    void onResultUsuallyCommonData(List<String> data);
}
