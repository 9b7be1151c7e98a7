package com.garbetia.railakshmi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
