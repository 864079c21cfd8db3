/* Stand-in for the app's native BPM plugin plugin-wrapper-jni (device songs' tempo), whose .so no registry here
 * serves. It takes the decoded buffers and analyses nothing: every analysis reports that it found no tempo (0). */
#include <jni.h>

JNIEXPORT jlong JNICALL Java_com_qualarel_zumba_bpm_PluginWrapper_nativeInitializePlugin(
        JNIEnv *env, jobject self, jint channelCount, jint sampleRate, jint blockSize) {
    return 1;
}

JNIEXPORT void JNICALL Java_com_qualarel_zumba_bpm_PluginWrapper_nativeAnalyzeBuffer(
        JNIEnv *env, jobject self, jlong handle, jobject buffer, jint size) {
}

JNIEXPORT void JNICALL Java_com_qualarel_zumba_bpm_PluginWrapper_releaseNativePlugin(
        JNIEnv *env, jobject self, jlong handle) {
}

JNIEXPORT jfloat JNICALL Java_com_qualarel_zumba_bpm_PluginWrapper_requestAnalyzerResult(
        JNIEnv *env, jobject self, jlong handle) {
    return 0.0f;
}
