/*
 * Holds a response whose data part carries an ocrText and an nlpText string for one subjectId and
 * fileId. The outer class only adds the data field to what BaseErrorEntity provides. DataEntity is
 * four string fields with getter and setter pairs and no checks, and it stays null until setData
 * is called.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class OcrEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        String subjectId;
        String fileId;
        String ocrText;
        String nlpText;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getNlpText() {
            return nlpText;
        }

        public void setNlpText(String nlpText) {
            this.nlpText = nlpText;
        }

        public String getOcrText() {
            return ocrText;
        }

        public void setOcrText(String ocrText) {
            this.ocrText = ocrText;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }
    }
}
