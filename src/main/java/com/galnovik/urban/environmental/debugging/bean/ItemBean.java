package com.galnovik.urban.environmental.debugging.bean;

import java.util.List;

/**
 * A project row of the external home list.
 */
public class ItemBean {

    /**
     * display and displaySum are numbers as text: bottom-line items done and in total.
     */
    public static class DataBean {
        private String itemName;
        private int itemStatus;
        private String display;
        private String displaySum;
        private String isClosing;
        private List<NodeBean> currentNode;

        public String getItemName() {
            return itemName;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public String getDisplay() {
            return display;
        }

        public String getDisplaySum() {
            return displaySum;
        }

        public String getIsClosing() {
            return isClosing;
        }

        public List<NodeBean> getCurrentNode() {
            return currentNode;
        }

        /**
         * Index of a current node, from 0.
         */
        public static class NodeBean {
            private int node;

            public int getNode() {
                return node;
            }
        }
    }
}
