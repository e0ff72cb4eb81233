/*
 * Models a form's text response: a form id, recommended words, and a list of scripts. Each script
 * pairs a set of subject status codes with the words to show. The nested types only hold and
 * return values, so choosing a script for a given status happens in the code that reads them.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class TextDetailEntity extends BaseErrorEntity {


    /**
     * data : {"formId":"xxxxxxxxxxx","subjectStatusScriptDtoList":[{"formId":"xxxxxxxxxxx","subjectStatus":["5","C"],"showWords":"xxxx"}],"recommendWords":"xxxxx"}
     */

    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * formId : xxxxxxxxxxx
         * subjectStatusScriptDtoList : [{"formId":"xxxxxxxxxxx","subjectStatus":["5","C"],"showWords":"xxxx"}]
         * recommendWords : xxxxx
         */

        String formId;
        String recommendWords;
        /**
         * The getter returns this same list instance, not a copy, and returns null when the list
         * was never set, so callers must check for null before iterating.
         */
        ArrayList<SubjectStatusScriptDto> subjectStatusScriptDtoList;

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public String getRecommendWords() {
            return recommendWords;
        }

        public void setRecommendWords(String recommendWords) {
            this.recommendWords = recommendWords;
        }

        public ArrayList<SubjectStatusScriptDto> getSubjectStatusScriptDtoList() {
            return subjectStatusScriptDtoList;
        }

        public void setSubjectStatusScriptDtoList(ArrayList<SubjectStatusScriptDto> subjectStatusScriptDtoList) {
            this.subjectStatusScriptDtoList = subjectStatusScriptDtoList;
        }

        /**
         * One script entry: showWords is the single text tied to every status code in
         * subjectStatus, as in the sample, where two codes share one showWords value.
         */
        public static class SubjectStatusScriptDto {
            /**
             * formId : xxxxxxxxxxx
             * subjectStatus : ["5","C"]
             * showWords : xxxx
             */

            String formId;
            String showWords;
            /**
             * Status codes are strings, not numbers, because the sample mixes a digit code with a
             * letter code.
             */
            ArrayList<String> subjectStatus;

            public String getFormId() {
                return formId;
            }

            public void setFormId(String formId) {
                this.formId = formId;
            }

            public String getShowWords() {
                return showWords;
            }

            public void setShowWords(String showWords) {
                this.showWords = showWords;
            }

            public ArrayList<String> getSubjectStatus() {
                return subjectStatus;
            }

            public void setSubjectStatus(ArrayList<String> subjectStatus) {
                this.subjectStatus = subjectStatus;
            }
        }
    }
}
