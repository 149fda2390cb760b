package com.dorvatix;

public final class Manifest {
  public static final class permission {
    /**
     * Permission required to receive messages.
     */
    public static final String C2D_MESSAGE = "com.dorvatix.permission.C2D_MESSAGE";
  }
}
