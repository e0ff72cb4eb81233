/*
 * Empty class whose type alone is the whole message it carries.
 */
package com.dalvavan.event;

public class PatientDetailRefreshEvent {
}
