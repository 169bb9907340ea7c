/*
 * Stand-in for libpjsua2.so, the native PJSIP stack that pjsua2's Java classes call into (no
 * registry here serves it). The Java stand-in in stubs/org/pjsip/pjsua2 does all the work, so this
 * library does nothing: it only lets MyApp's System.loadLibrary("pjsua2") find and load a library.
 * Built by the project's build with: gcc -shared -fPIC -I$JAVA_HOME/include
 * -I$JAVA_HOME/include/linux -o target/native/libpjsua2.so stubs/native/pjsua2.c (x86 and Arm alike).
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
