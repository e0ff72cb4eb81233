package com.dalvavan.di.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * 与 Fragment 生命周期一致的作用域（FragmentComponent）。
 */
@Scope
@Retention(RUNTIME)
public @interface PerFragment {
}
