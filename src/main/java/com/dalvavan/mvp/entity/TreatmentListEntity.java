package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class TreatmentListEntity extends BaseErrorEntity {
    public static class DataEntity {
        String resolvedContent;

        public String getResolvedContent() {
            return resolvedContent;
        }

        public static class ContentEntity {
            public static class TreatSecond {
                String time;

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
