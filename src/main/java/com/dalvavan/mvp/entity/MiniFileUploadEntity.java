/*
 * Adds a list of FsFileEntity items as data to the event inherited from MiniBaseEntity; setData
 * replaces the whole list.
 */
package com.dalvavan.mvp.entity;

import java.util.ArrayList;

public class MiniFileUploadEntity extends MiniBaseEntity {
    ArrayList<FsFileEntity> data;

    public ArrayList<FsFileEntity> getData() {
        return data;
    }

    public void setData(ArrayList<FsFileEntity> data) {
        this.data = data;
    }
}
