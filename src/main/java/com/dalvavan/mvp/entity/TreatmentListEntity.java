/*
 * Models a list of treatment records, each wrapping a resolved content block. That block holds a
 * type code, start and end times, a hospital name and a list of TreatSecond items carrying time,
 * name, content and file id.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class TreatmentListEntity extends BaseErrorEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        ResolvedContent resolvedContent;

        public ResolvedContent getResolvedContent() {
            return resolvedContent;
        }

        /**
         * Holds no fields and only namespaces TreatSecond; ResolvedContent refers to it through
         * the full path TreatmentListEntity.DataEntity.ContentEntity.TreatSecond.
         */
        public static class ContentEntity {
            public static class TreatSecond {
                long time;
                // 治疗项名称、内容和来源文件
                String name;
                String content;
                String fileId;

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }

                public String getFileId() {
                    return fileId;
                }

                public long getTime() {
                    return time;
                }
            }
        }

        public static class ResolvedContent {
            int type;
            /**
             * Both times are primitive longs, so an unset value reads as 0 rather than null.
             */
            long start_time;
            long end_time;
            String hospitalName;
            ArrayList<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond> treatmentSecondList;

            public int getType() {
                return type;
            }

            public long getStart_time() {
                return start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public ArrayList<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond> getTreatmentSecondList() {
                return treatmentSecondList;
            }
        }
    }
}
