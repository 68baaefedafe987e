package com.ms.firstgame;

public final class BuildConfig{
    public final static boolean DEBUG = true;
}
