/*
 * Wraps a native audio analyzer: the JNI library loads with the class, and each constructor call
 * creates the native instance.
 */
package com.qualarel.zumba.superpowered;

public class AudioAnalyzer {

    public AudioAnalyzer() {
        newInstance();
    }

    public native void newInstance();

    public native float offlineAnalyze(String file, int startSample, int lengthSamples);

    static {
        System.loadLibrary("audio-analyzer-jni");
    }
}
