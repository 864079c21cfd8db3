/* Stand-in for the app's native BPM analyser audio-analyzer-jni, whose .so no registry here serves.
 * It analyses nothing: offlineAnalyze reports that it found no tempo (0). */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_qualarel_zumba_superpowered_AudioAnalyzer_newInstance(JNIEnv *env, jobject self) {
}

JNIEXPORT jfloat JNICALL Java_com_qualarel_zumba_superpowered_AudioAnalyzer_offlineAnalyze(
        JNIEnv *env, jobject self, jstring file, jint startSample, jint lengthSamples) {
    return 0.0f;
}
