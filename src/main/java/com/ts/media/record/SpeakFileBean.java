/*
 * Holds the list of recorded voice clips, each pairing its file with its length. The list is set
 * and read as a whole, and each clip cannot change once built.
 */
package com.ts.media.record;

import java.io.File;
import java.util.List;

/**
 * 已录下的语音文件列表
 */
public class SpeakFileBean {

    /**
     * Null until setData is called; the getter returns the same list object it was given.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一段录音：文件和时长(秒)
     */
    public static class DataBean {

        private final File speakFile;

        private final long recordTime;

        public DataBean(File speakFile, long recordTime) {
            this.speakFile = speakFile;
            this.recordTime = recordTime;
        }

        public File getSpeakFile() {
            return speakFile;
        }

        public long getRecordTime() {
            return recordTime;
        }
    }
}
