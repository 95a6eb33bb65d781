/*
 * An outer holder whose nested DataBean is one step. The five-argument constructor sets the step's
 * fixed description: type, content, step, size and url. The remaining fields are progress flags
 * and a playing index that callers change through setters.
 */
package com.mcxtzhang.indexlib.bean.om;

/**
 * 开机模式巡检的步骤列表：准备步骤(type 1，可带语音)和录入参数(type 2)。
 */
public class PerformInspectionBean {

    public static class DataBean {
        /**
         * These six fields have setters and start false or 0, and neither constructor sets them.
         */
        private boolean finish;
        private boolean commitCheckResultSuccess;
        private boolean inspectionReportFinish;
        private boolean commitAbnormalAlarmSuccess;
        /**
         * An index starting at 0; nothing here bounds it against any list.
         */
        private int playingIndex;
        private boolean playComplete;
        /**
         * The five fields from type down to url have getters only, so after construction they are
         * read-only through this class.
         */
        private int type;
        private int size;
        private String step;
        private String content;
        private String url;

        /**
         * Leaves type and size 0 and step, content and url null.
         */
        public DataBean() {
        }

        /**
         * Argument order differs from field order: content comes before step, so swapping the two
         * strings compiles but mislabels the step.
         */
        public DataBean(int type, String content, String step, int size, String url) {
            this.type = type;
            this.content = content;
            this.step = step;
            this.size = size;
            this.url = url;
        }

        public boolean isFinish() {
            return finish;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }

        public boolean isCommitCheckResultSuccess() {
            return commitCheckResultSuccess;
        }

        public void setCommitCheckResultSuccess(boolean commitCheckResultSuccess) {
            this.commitCheckResultSuccess = commitCheckResultSuccess;
        }

        public boolean isInspectionReportFinish() {
            return inspectionReportFinish;
        }

        public void setInspectionReportFinish(boolean inspectionReportFinish) {
            this.inspectionReportFinish = inspectionReportFinish;
        }

        public boolean isCommitAbnormalAlarmSuccess() {
            return commitAbnormalAlarmSuccess;
        }

        public void setCommitAbnormalAlarmSuccess(boolean commitAbnormalAlarmSuccess) {
            this.commitAbnormalAlarmSuccess = commitAbnormalAlarmSuccess;
        }

        public int getPlayingIndex() {
            return playingIndex;
        }

        public void setPlayingIndex(int playingIndex) {
            this.playingIndex = playingIndex;
        }

        public boolean isPlayComplete() {
            return playComplete;
        }

        public void setPlayComplete(boolean playComplete) {
            this.playComplete = playComplete;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public String getStep() {
            return step;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
