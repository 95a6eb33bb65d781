/*
 * Holds one result of three int counts under a single data object rather than a list. Unlike the
 * other result types in this package, it extends HrBaseResultBean, the base type from the
 * library's hr package.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

public class DebugProjectHrApprovalTotal extends HrBaseResultBean{

    /**
     * Null until setData runs, while the counts inside default to 0.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int todoNum;
        private int sendedNum;
        private int finishNum;

        public int getTodoNum() {
            return todoNum;
        }

        public void setTodoNum(int todoNum) {
            this.todoNum = todoNum;
        }

        public int getSendedNum() {
            return sendedNum;
        }

        public void setSendedNum(int sendedNum) {
            this.sendedNum = sendedNum;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }
    }
}
