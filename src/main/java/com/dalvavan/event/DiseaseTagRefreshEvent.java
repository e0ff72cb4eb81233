/*
 * Empty class with no state, usable only as a type-level marker.
 */
package com.dalvavan.event;

public class DiseaseTagRefreshEvent {
}
