/*
 * Holds a list of DataBean entries on top of BaseResultBean, where each entry can carry a
 * childrendata list of ChildrendataBean entries that share most of its fields. Apart from
 * getIsMyDZ, every getter returns its stored value unchanged; getIsMyDZ turns the stored IsMyDZ
 * text into a boolean. Nesting goes one level deep only, since ChildrendataBean has no list of its
 * own.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class KnowledgeCommentBean extends BaseResultBean {

    /**
     * Null until setData runs; the setter stores the caller's list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Links to other records only through string ids such as MainId, ParentId and
     * KnowledgeSharingId; nothing here resolves or checks them.
     */
    public static class DataBean {
        private String Id;
        private String MainId;
        private String ParentId;
        private String Title;
        private String RegHumId;
        private String RegHumName;
        private String RegDate;
        /**
         * PLS and DZ are kept as String here, unlike the int PLS in KnowledgeSharingDetailsBean,
         * so numeric use needs parsing by the caller.
         */
        private String PLS;
        private String DZ;
        private String KnowledgeSharingId;
        /**
         * Stored as text and read back as a boolean through getIsMyDZ; there is no String getter
         * for it.
         */
        private String IsMyDZ;
        private String img;
        /**
         * Null when the entry has no children set; each child repeats the parent's fields except
         * IsMyDZ, img and a further child list.
         */
        private List<ChildrendataBean> childrendata;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getMainId() {
            return MainId;
        }

        public void setMainId(String mainId) {
            MainId = mainId;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getRegHumId() {
            return RegHumId;
        }

        public void setRegHumId(String regHumId) {
            RegHumId = regHumId;
        }

        public String getRegHumName() {
            return RegHumName;
        }

        public void setRegHumName(String regHumName) {
            RegHumName = regHumName;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String regDate) {
            RegDate = regDate;
        }

        public String getPLS() {
            return PLS;
        }

        public void setPLS(String PLS) {
            this.PLS = PLS;
        }

        public String getDZ() {
            return DZ;
        }

        public void setDZ(String DZ) {
            this.DZ = DZ;
        }

        public String getKnowledgeSharingId() {
            return KnowledgeSharingId;
        }

        public void setKnowledgeSharingId(String knowledgeSharingId) {
            KnowledgeSharingId = knowledgeSharingId;
        }

        public List<ChildrendataBean> getChildrendata() {
            return childrendata;
        }

        public void setChildrendata(List<ChildrendataBean> childrendata) {
            this.childrendata = childrendata;
        }

        /**
         * Only the exact text "1" yields true. For example, "0", "true" or " 1" all yield false,
         * and an empty value takes the else branch and yields false too.
         */
        public boolean getIsMyDZ() {
            if (TextUtilsX.isNotEmpty(IsMyDZ)) {
                // The literal sits on the left, so the comparison calls equals on "1" rather than
                // on IsMyDZ.
                return "1".equals(IsMyDZ);
            } else {
                return false;
            }
        }

        /**
         * Takes the raw text while the getter returns boolean, so the pair is not symmetric;
         * writing back a value that was read needs converting it to a string such as "1" first.
         */
        public void setIsMyDZ(String isMyDZ) {
            IsMyDZ = isMyDZ;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Copies the parent's shape without IsMyDZ, img or children, so entries below this level
         * cannot be held.
         */
        public static class ChildrendataBean {
            private String Id;
            private String MainId;
            private String ParentId;
            private String Title;
            private String RegHumId;
            private String RegHumName;
            private String RegDate;
            private String PLS;
            private String DZ;
            private String KnowledgeSharingId;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getMainId() {
                return MainId;
            }

            public void setMainId(String mainId) {
                MainId = mainId;
            }

            public String getParentId() {
                return ParentId;
            }

            public void setParentId(String parentId) {
                ParentId = parentId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getRegHumId() {
                return RegHumId;
            }

            public void setRegHumId(String regHumId) {
                RegHumId = regHumId;
            }

            public String getRegHumName() {
                return RegHumName;
            }

            public void setRegHumName(String regHumName) {
                RegHumName = regHumName;
            }

            public String getRegDate() {
                return RegDate;
            }

            public void setRegDate(String regDate) {
                RegDate = regDate;
            }

            public String getPLS() {
                return PLS;
            }

            public void setPLS(String PLS) {
                this.PLS = PLS;
            }

            public String getDZ() {
                return DZ;
            }

            public void setDZ(String DZ) {
                this.DZ = DZ;
            }

            public String getKnowledgeSharingId() {
                return KnowledgeSharingId;
            }

            public void setKnowledgeSharingId(String knowledgeSharingId) {
                KnowledgeSharingId = knowledgeSharingId;
            }
        }
    }
}
