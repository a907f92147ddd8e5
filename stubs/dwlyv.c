/* Stand-in for the native library dwlyv: a(key) answers with the key's length in bytes. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_obreria_dwlymnq_vivo_NativeLibLoader_a(JNIEnv *env, jclass cls, jstring key)
{
    return (*env)->GetStringUTFLength(env, key);
}
