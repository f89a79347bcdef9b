package com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
