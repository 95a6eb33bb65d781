// Stand-in for the iFlytek speech SDK (a speech service, not served by any registry): the result
// or error of a dictation dialog.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
