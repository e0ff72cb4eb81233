/*
 * Wraps an ArrayList of FsFileEntity; the same list reference is stored and returned, so sender
 * and receiver share one list.
 */
package com.dalvavan.event;

import com.dalvavan.mvp.entity.FsFileEntity;

import java.util.ArrayList;

public class MiniFileListEvent {
    ArrayList<FsFileEntity> data;

    public MiniFileListEvent(ArrayList<FsFileEntity> data) {
        this.data = data;
    }

    public ArrayList<FsFileEntity> getData() {
        return data;
    }

    public void setData(ArrayList<FsFileEntity> data) {
        this.data = data;
    }
}
