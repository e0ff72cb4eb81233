/*
 * Pairs a star body id with its name as two mutable strings; the constructor sets both together,
 * while each setter changes only one, so they can drift apart.
 */
package com.dalvavan.event;

public class QaStarSelectEvent {
    String starBodyId;
    String starBodyName;

    public QaStarSelectEvent(String starBodyId, String starBodyName) {
        this.starBodyId = starBodyId;
        this.starBodyName = starBodyName;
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
