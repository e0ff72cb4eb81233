/*
 * Wraps a payload whose body holds a PushCustomEntity as a nested object.
 */
package com.dalvavan.mvp.entity;

public class PushEntity {
    Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        PushCustomEntity custom;

        public PushCustomEntity getCustom() {
            return custom;
        }
    }
}
