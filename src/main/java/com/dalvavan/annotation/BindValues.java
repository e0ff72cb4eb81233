package com.dalvavan.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Activity 的页面设置，BaseActivity.onCreate 运行时读取。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindValues {

    /**
     * 状态栏是否透明，默认透明
     */
    boolean mIsStatusTranslucent() default true;
}
