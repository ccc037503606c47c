/*
 * Stand-in for the app's native library "api_keys" (loaded by Constants). The real library holds
 * the backend addresses and keys; this one decodes nothing and holds no value of its own: each
 * method returns the Java system property "api_keys.<method name>" (null when unset), a setting
 * that points the app at a server on this machine.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

#define KEY(method) \
    JNIEXPORT jstring JNICALL \
    Java_com_ellerix_livecrickettv_cricketlive_ipllivecricket_common_Constants_##method(JNIEnv *env, jclass cls) { \
        return property(env, "api_keys." #method); \
    }

KEY(getUrlFirebase)
KEY(getBaseURL)
KEY(getBaseUrlLiveMatch)
KEY(getHeaderKey)
KEY(getEncryptionKey)
