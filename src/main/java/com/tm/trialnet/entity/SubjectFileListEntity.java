/*
 * Holds a tree of file tags: data is a list of DataEntity nodes, each with a tag id and name,
 * optional child nodes of the same type, and three lists of UploadFileListEntity files. The three
 * file-list getters always return a list, while getData and getChildren may return null, so code
 * walking the tree checks those two.
 */
package com.tm.trialnet.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class SubjectFileListEntity extends BaseErrorEntity {

    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Same type as the enclosing node, which makes the tree recursive; a leaf may have null or
         * an empty list here.
         */
        ArrayList<DataEntity> children;
        String tagId;
        String tagName;
        String fileId;
        String materialDesc;
        /**
         * Boxed Long, so it is null when unset.
         */
        Long fileUploadTime;
        //        非清晰文件，无时间文件
        ArrayList<UploadFileListEntity> noDateList;
        ArrayList<UploadFileListEntity> notClearList;
        ArrayList<UploadFileListEntity> fileList;

        public String getMaterialDesc() {
            return materialDesc;
        }

        public void setMaterialDesc(String materialDesc) {
            this.materialDesc = materialDesc;
        }

        public Long getFileUploadTime() {
            return fileUploadTime;
        }

        public void setFileUploadTime(Long fileUploadTime) {
            this.fileUploadTime = fileUploadTime;
        }

        /**
         * When noDateList is null, each call makes a new empty list that is not stored, so items
         * added to it are lost; setNoDateList attaches a list. A non-null field is returned
         * itself, so edits to it reach this entity.
         */
        public ArrayList<UploadFileListEntity> getNoDateList() {

            return noDateList == null ? new ArrayList<>() : noDateList;
        }

        public void setNoDateList(ArrayList<UploadFileListEntity> noDateList) {
            this.noDateList = noDateList;
        }

        /**
         * Follows the same null rule as getNoDateList.
         */
        public ArrayList<UploadFileListEntity> getNotClearList() {

            return notClearList == null ? new ArrayList<>() : notClearList;
        }

        public void setNotClearList(ArrayList<UploadFileListEntity> notClearList) {
            this.notClearList = notClearList;
        }

        public ArrayList<UploadFileListEntity> getFileList() {
            return fileList == null ? new ArrayList<>() : fileList;
        }

        public void setFileList(ArrayList<UploadFileListEntity> fileList) {
            this.fileList = fileList;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        /**
         * Returns null when no children were set; there is no empty-list default here.
         */
        public ArrayList<DataEntity> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<DataEntity> children) {
            this.children = children;
        }
    }
}
