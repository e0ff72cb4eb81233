/*
 * Holds one ask-question payload: a DataEntity with a project id, a body id and name, plus topic
 * and StarAt objects borrowed from QaEntity's nested classes, so any change to those classes
 * changes this payload's shape.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class AskQuestionInfoEntity extends BaseErrorEntity {
    /**
     * Package-private and null until setData runs; getData returns it unchecked.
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
         * Null until set, like each String field in this class; nothing here checks that the ids
         * are present.
         */
        String projectId;
        String starBodyId;                    //	string	问专家-专业机构Id
        String starBodyName;                    //	string	问专家-专业机构名称


        /**
         * Uses QaEntity's TopicDTO as the element type; the getter returns this same list object,
         * so edits made through it change the entity.
         */
        ArrayList<QaEntity.DataEntity.List.TopicDTO> topicList;

        public ArrayList<QaEntity.DataEntity.List.TopicDTO> getTopicList() {
            return topicList;
        }

        public void setTopicList(ArrayList<QaEntity.DataEntity.List.TopicDTO> topicList) {
            this.topicList = topicList;
        }

        /**
         * A single StarAtDTO here, whereas comments and replies in CommentListEntity each carry a
         * list of them.
         */
        QaEntity.DataEntity.List.StarAtDTO starAt;

        public QaEntity.DataEntity.List.StarAtDTO getStarAt() {
            return starAt;
        }

        public void setStarAt(QaEntity.DataEntity.List.StarAtDTO starAt) {
            this.starAt = starAt;
        }


        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getStarBodyId() {
            return starBodyId;
        }

        public void setStarBodyId(String starBodyId) {
            this.starBodyId = starBodyId;
        }

        public String getStarBodyName() {
            return starBodyName;
        }

        public void setStarBodyName(String starBodyName) {
            this.starBodyName = starBodyName;
        }


    }
}
