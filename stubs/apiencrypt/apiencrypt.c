/* Stand-in for the native request signer libapiencrypt (not available): JNI for
 * com.peltara.servicemodule.http.interceptor.ApiEncrypt. encrypt returns the 64-bit FNV-1a hash of
 * the parameters joined with '&', as 16 hex digits. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

JNIEXPORT void JNICALL
Java_com_peltara_servicemodule_http_interceptor_ApiEncrypt_init(JNIEnv *env, jclass clazz, jobject context)
{
}

JNIEXPORT jstring JNICALL
Java_com_peltara_servicemodule_http_interceptor_ApiEncrypt_encrypt(JNIEnv *env, jobject thiz, jobjectArray params)
{
    uint64_t hash = 14695981039346656037ULL;
    jsize count = (*env)->GetArrayLength(env, params);
    for (jsize i = 0; i < count; i++) {
        if (i > 0) {
            hash = (hash ^ '&') * 1099511628211ULL;
        }
        jstring param = (jstring) (*env)->GetObjectArrayElement(env, params, i);
        const char *chars = (*env)->GetStringUTFChars(env, param, NULL);
        for (const unsigned char *p = (const unsigned char *) chars; *p; p++) {
            hash = (hash ^ *p) * 1099511628211ULL;
        }
        (*env)->ReleaseStringUTFChars(env, param, chars);
        (*env)->DeleteLocalRef(env, param);
    }
    char hex[17];
    snprintf(hex, sizeof hex, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, hex);
}
