/* Stand-in for the app's native library native-lib, whose .so no registry here serves.
 * It answers nothing: each key getter of both AppConstants classes returns an empty string. */
#include <jni.h>

#define EMPTY(cls, name) \
    JNIEXPORT jstring JNICALL Java_##cls##_##name(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, ""); }

EMPTY(com_qualarel_zumba_AppConstants, clientIdEncoded)
EMPTY(com_qualarel_zumba_AppConstants, clientSecretEncoded)
EMPTY(com_qualarel_zumba_AppConstants, chromecastAppIdEncoded)
EMPTY(com_qualarel_zumba_AppConstants, imgixTokenEncoded)
EMPTY(com_qualarel_zumba_AppConstants, googleOAuthClientIdEncoded)
EMPTY(com_qualarel_zumba_AppConstants, appleClientIdEncoded)
EMPTY(com_qualarel_zumba_AppConstants, appleRedirectUrlEncoded)
EMPTY(com_meldetor_shared_AppConstants, mixpanelProdEncoded)
EMPTY(com_meldetor_shared_AppConstants, mixpanelDevEncoded)
EMPTY(com_meldetor_shared_AppConstants, clientSecretEncoded)
EMPTY(com_meldetor_shared_AppConstants, iterableProdEncoded)
EMPTY(com_meldetor_shared_AppConstants, iterableDevEncoded)
EMPTY(com_meldetor_shared_AppConstants, sprigProdEncoded)
EMPTY(com_meldetor_shared_AppConstants, sprigDevEncoded)
EMPTY(com_meldetor_shared_AppConstants, clientIdEncoded)
EMPTY(com_meldetor_shared_AppConstants, appleRedirectUrlEncoded)
EMPTY(com_meldetor_shared_AppConstants, appsFlyerApiKeyEncoded)
EMPTY(com_meldetor_shared_AppConstants, googleOAuthClientIdEncoded)
EMPTY(com_meldetor_shared_AppConstants, imgixTokenEncoded)
EMPTY(com_meldetor_shared_AppConstants, appleClientIdEncoded)
EMPTY(com_meldetor_shared_AppConstants, chromecastAppIdEncoded)
