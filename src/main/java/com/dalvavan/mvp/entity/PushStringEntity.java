/*
 * Has the same body shape as PushEntity, but custom is kept as a raw string.
 */
package com.dalvavan.mvp.entity;

public class PushStringEntity {
    Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        String custom;

        public String getCustom() {
            return custom;
        }
    }
}
