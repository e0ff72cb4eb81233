/*
 * Holds a tree of material description tags: a list of nodes, each with a tag id, tag name,
 * description text and a children list of the same type. The top-level getter never returns null,
 * but getChildren returns its field as stored, so leaves may give null.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 材料描述实体
 */
public class MaterialDescEntity extends BaseErrorEntity {
    List<DataEntity> data;

    public List<DataEntity> getData() {
        // A null data field gives a new empty ArrayList that is not stored, so a caller can
        // iterate the result without a null check, but additions to it are lost.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        String tagId;
        String materialDesc;
        String tagName;
        ArrayList<DataEntity> children;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getMaterialDesc() {
            return materialDesc;
        }

        public void setMaterialDesc(String materialDesc) {
            this.materialDesc = materialDesc;
        }

        public ArrayList<DataEntity> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<DataEntity> children) {
            this.children = children;
        }
    }
}
