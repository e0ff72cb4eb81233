/*
 * Mutable entry of a process filter with an icon resource id, a number, a selected flag, an id,
 * display text and a progress status. Only the last is left out of the constructor.
 */
package com.dalvavan.customerView.supply;

public class ProcessFilterEntity {
    /**
     * The fields are package-private, so code in this package can read and write them directly,
     * bypassing the setters.
     */
    int resourceId;
    int number;
    boolean selected;
    String id;
    String content;
    /**
     * Not set by the constructor: it stays null until setProgressStatus is called.
     */
    String progressStatus;

    public ProcessFilterEntity(int resourceId, int number, boolean selected, String id, String content) {
        this.resourceId = resourceId;
        this.number = number;
        this.selected = selected;
        this.id = id;
        this.content = content;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getNumber() {
        return number;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The selected flag, number and content can change after construction. The id and resource id
     * have no setters.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getProgressStatus() {
        return progressStatus;
    }
}
