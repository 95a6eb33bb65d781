// Stand-in for the iFlytek speech SDK (a speech service, not served by any registry): the error of
// a dictation, with its error code in the message.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(int errorCode, String description) {
        super(description + " (" + errorCode + ")");
    }
}
