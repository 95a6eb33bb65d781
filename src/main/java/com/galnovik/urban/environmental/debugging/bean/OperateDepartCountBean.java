/*
 * Holds one DataBean of department project counts from the HR side; each count is an int that
 * reads as 0 when the reply leaves it out.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

/**
 * O&M project counts of the department: all, energy, environmental, domestic and abroad.
 */
public class OperateDepartCountBean extends HrBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The five counts are independent ints, and nothing here checks that the parts add up to
         * all.
         */
        private int all;
        private int energy;
        private int environmental;
        private int domestic;
        private int abroad;

        public int getAll() {
            return all;
        }

        public int getEnergy() {
            return energy;
        }

        public int getEnvironmental() {
            return environmental;
        }

        public int getDomestic() {
            return domestic;
        }

        public int getAbroad() {
            return abroad;
        }
    }
}
