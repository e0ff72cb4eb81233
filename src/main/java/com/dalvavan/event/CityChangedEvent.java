package com.dalvavan.event;

/**
 * Posted after the user picked another city, with its id.
 */
public class CityChangedEvent {
    String cityId;

    public CityChangedEvent(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }
}
