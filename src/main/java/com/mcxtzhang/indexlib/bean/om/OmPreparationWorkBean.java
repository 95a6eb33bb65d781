/*
 * Extends OmBaseResultBean with a list of items, each holding text content, a url, two completion
 * flags and a playing index that other code can update through the setters.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

public class OmPreparationWorkBean extends OmBaseResultBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * content : 口头表达训练分为两个层次：一是围绕中心展开话题其中的容量要适宜，太泛、太空、太欧。
         * url :
         * isFinish : false
         * isPlayComplete : false
         */

        private String content;
        private String url;
        private boolean isFinish;
        private boolean isPlayComplete;

        public DataBean() {
        }

        /**
         * Leaves isFinish and isPlayComplete false and playingIndex 0.
         */
        public DataBean(String content, String url) {
            this.content = content;
            this.url = url;
        }

        /**
         * Takes the two flags between content and url, an order that differs from the field order,
         * so argument positions must be checked when calling it.
         */
        public DataBean(String content, boolean isFinish, boolean isPlayComplete, String url) {
            this.content = content;
            this.isFinish = isFinish;
            this.isPlayComplete = isPlayComplete;
            this.url = url;
        }

        /**
         * Not in the sample above and set by no constructor, so it starts at 0 until
         * setPlayingIndex is called.
         */
        private int playingIndex;

        public int getPlayingIndex() {
            return playingIndex;
        }

        public void setPlayingIndex(int playingIndex) {
            this.playingIndex = playingIndex;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The setters for the two boolean fields drop the is prefix and are named setFinish and
         * setPlayComplete.
         */
        public boolean isFinish() {
            return isFinish;
        }

        public void setFinish(boolean finish) {
            isFinish = finish;
        }

        public boolean isPlayComplete() {
            return isPlayComplete;
        }

        public void setPlayComplete(boolean playComplete) {
            isPlayComplete = playComplete;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
