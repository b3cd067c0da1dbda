/*
 * Holds permission name strings as constants so other code can refer to these permissions through
 * fields.
 */
package com.sollalix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final java.lang.String sollalix="getui.permission.GetuiService.com.sollalix";
    public static final java.lang.String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
  }
}
