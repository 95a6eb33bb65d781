/*
 * Response object extending BaseResultBean with a two-level list. Each DataBean holds a person's
 * image, name and post plus its own data list of DataBeanX quarter rows.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * One person's quarterly performance history. The first DataBean holds the person and the rows.
 */
public class ZGDebugPerformanceListHistoryBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Img;
        private String HumanName;
        private String Postname;
        /**
         * Shares the name data with the outer list, so a row is reached as
         * getData().get(0).getData().get(i).
         */
        private List<DataBeanX> data;

        public String getImg() {
            return Img;
        }

        public String getHumanName() {
            return HumanName;
        }

        public String getPostname() {
            return Postname;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
            /**
             * Year and quarter are Strings; the score fields below are doubles.
             */
            private String Year;
            private String QuarterStr;
            /**
             * As primitives, scores the data leaves out read as 0.0, never null, so a missing
             * score and a real zero look the same.
             */
            private double FinalScoreF;
            private double ProjXJF;
            private double PersonalXJF;
            private double ThreeLeadXJF;

            public String getYear() {
                return Year;
            }

            public String getQuarterStr() {
                return QuarterStr;
            }

            public double getFinalScoreF() {
                return FinalScoreF;
            }

            public double getProjXJF() {
                return ProjXJF;
            }

            public double getPersonalXJF() {
                return PersonalXJF;
            }

            public double getThreeLeadXJF() {
                return ThreeLeadXJF;
            }
        }
    }
}
