/*
 * Exposes the app's custom permission name as a string constant.
 */
package com.tellero.laogong2;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.tellero.laogong2.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
