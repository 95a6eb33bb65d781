// Stand-in for the iFlytek speech SDK (a speech service, not served by any registry): a dictation
// result, JSON text of the form {"ws":[{"cw":[{"w":"..."}]}]}.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
