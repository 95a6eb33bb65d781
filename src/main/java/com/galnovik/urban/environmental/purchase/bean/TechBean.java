/*
 * Describes a response whose data is a list of groups, each group holding its own list of entries,
 * alongside four header strings. Groups report item type 1 and entries report item type 2, which
 * lets a multi-type adapter from BaseRecyclerViewAdapterHelper tell the two levels apart. Each
 * group extends AbstractExpandableItem typed to its entries. The entries in a group's own data
 * field are not linked to the sub-item list that base class keeps.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 走访协议，data 为协议分组
 *
 * @Fields: 项目名称
 * @Fields: 设备名称
 * @Fields: 类型
 * @Fields: 供应商
 */
public class TechBean extends ResponseBean<List<TechBean.DataBean>> {
    private String pro_name;
    private String name;
    private String name_emp;
    private String username;

    public String getPro_name() {
        return pro_name;
    }

    public String getName() {
        return name;
    }

    public String getName_emp() {
        return name_emp;
    }

    public String getUsername() {
        return username;
    }

    /**
     * 分组（可展开的一级项），data 为分组内的条目
     *
     * @Fields: 分组id
     * @Fields: 分组名称
     * @Fields: 条目
     */
    public static class DataBean extends AbstractExpandableItem<TechBean.DataBean.ListBean> implements MultiItemEntity {
        private String id;
        private String name;
        /**
         * Entries as received for this group. Filling the expandable base's sub-items is a
         * separate step done through that base class's methods.
         */
        private List<ListBean> data;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getData() {
            return data;
        }

    /**
     * Type 1 marks a group row. The adapter's layouts must be registered under these same numbers.
     */
    @Override
    public int getItemType() {
        return 1;
    }

        /**
         * 条目（二级项）
         *
         * @Fields: 条目id
         * @Fields: 序号
         * @Fields: 参数
         * @Fields: 数量
         * @Fields: 备注
         */
        public static class ListBean implements MultiItemEntity {
            private String id;
            private String pro;
            private String num;
            private String number;
            private String beizhu;

            public String getId() {
                return id;
            }

            public String getPro() {
                return pro;
            }

            public String getNum() {
                return num;
            }

            /**
             * Only num, number and beizhu have setters, so these three can be edited in place on
             * an entry, while id and pro stay as received.
             */
            public void setNum(String num) {
                this.num = num;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

        /**
         * Type 2 marks an entry row nested under its group.
         */
        @Override
        public int getItemType() {
            return 2;
        }
        }
    }
}
