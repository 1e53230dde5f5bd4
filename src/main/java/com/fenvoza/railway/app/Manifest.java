/*
 * Exposes the app's custom JPush message permission name as a constant.
 */
package com.fenvoza.railway.app;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.fenvoza.railway.app.permission.JPUSH_MESSAGE";
  }
}
