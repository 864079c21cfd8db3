/* Stand-in for the Go pose scorer library gojni (the renmeRen package), whose .so no registry here serves.
 * It keeps the keypoints, frames and frame collections it is given, so the app's code runs, but scores
 * nothing: every competitor frame gets 0 points, 0 accuracy, and the total stays 0. */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>

typedef struct {
    double a, b, c;     /* keypoint x, y, score; frame timestamp in a; scoring accuracy, points, rate-limited */
    jobject *items;     /* frame collection: global references to its frames */
    jlong count, capacity;
} Obj;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Obj *objs;
static jint objCount = 1, objCapacity;

static jint newObj(void) {
    pthread_mutex_lock(&lock);
    if (objCount >= objCapacity) {
        objCapacity = objCapacity ? objCapacity * 2 : 256;
        objs = realloc(objs, sizeof(Obj) * objCapacity);
    }
    jint ref = objCount++;
    Obj empty = {0};
    objs[ref] = empty;
    pthread_mutex_unlock(&lock);
    return ref;
}

static jint refOf(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    return (*env)->GetIntField(env, self, (*env)->GetFieldID(env, cls, "refnum", "I"));
}

/* Reads or writes one number of an object, under the lock (objs may move when it grows). */
static jdouble getNumber(JNIEnv *env, jobject self, int which) {
    jint ref = refOf(env, self);
    pthread_mutex_lock(&lock);
    jdouble value = which == 0 ? objs[ref].a : which == 1 ? objs[ref].b : objs[ref].c;
    pthread_mutex_unlock(&lock);
    return value;
}

static void setNumber(JNIEnv *env, jobject self, int which, jdouble value) {
    jint ref = refOf(env, self);
    pthread_mutex_lock(&lock);
    if (which == 0) objs[ref].a = value; else if (which == 1) objs[ref].b = value; else objs[ref].c = value;
    pthread_mutex_unlock(&lock);
}

static jobject proxy(JNIEnv *env, const char *className, jint ref) {
    jclass cls = (*env)->FindClass(env, className);
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(I)V"), ref);
}

JNIEXPORT void JNICALL Java_renmeRen_RenmeRen__1init(JNIEnv *env, jclass cls) {
}

JNIEXPORT jobject JNICALL Java_renmeRen_RenmeRen_newBuilder(JNIEnv *env, jclass cls) {
    return proxy(env, "renmeRen/Builder", newObj());
}

JNIEXPORT jint JNICALL Java_renmeRen_Builder__1_1NewBuilder(JNIEnv *env, jclass cls) { return newObj(); }
JNIEXPORT jint JNICALL Java_renmeRen_Frame__1_1New(JNIEnv *env, jclass cls) { return newObj(); }
JNIEXPORT jint JNICALL Java_renmeRen_FrameCollection__1_1New(JNIEnv *env, jclass cls) { return newObj(); }
JNIEXPORT jint JNICALL Java_renmeRen_Keypoint__1_1New(JNIEnv *env, jclass cls) { return newObj(); }
JNIEXPORT jint JNICALL Java_renmeRen_Person__1_1New(JNIEnv *env, jclass cls) { return newObj(); }
JNIEXPORT jint JNICALL Java_renmeRen_Scorer__1_1New(JNIEnv *env, jclass cls) { return newObj(); }
JNIEXPORT jint JNICALL Java_renmeRen_ScoringPoints__1_1New(JNIEnv *env, jclass cls) { return newObj(); }

JNIEXPORT jobject JNICALL Java_renmeRen_Builder_keypoint(JNIEnv *env, jobject self, jdouble x, jdouble y, jdouble score) {
    jint ref = newObj();
    pthread_mutex_lock(&lock);
    objs[ref].a = x;
    objs[ref].b = y;
    objs[ref].c = score;
    pthread_mutex_unlock(&lock);
    return proxy(env, "renmeRen/Keypoint", ref);
}

JNIEXPORT jobject JNICALL Java_renmeRen_Builder_person(JNIEnv *env, jobject self,
        jobject nose, jobject leftEye, jobject rightEye, jobject leftEar, jobject rightEar,
        jobject leftShoulder, jobject rightShoulder, jobject leftElbow, jobject rightElbow,
        jobject leftWrist, jobject rightWrist, jobject leftHip, jobject rightHip) {
    return proxy(env, "renmeRen/Person", newObj());
}

JNIEXPORT jobject JNICALL Java_renmeRen_Builder_frame(JNIEnv *env, jobject self, jdouble timestamp, jobject person) {
    jint ref = newObj();
    pthread_mutex_lock(&lock);
    objs[ref].a = timestamp;
    pthread_mutex_unlock(&lock);
    return proxy(env, "renmeRen/Frame", ref);
}

JNIEXPORT jobject JNICALL Java_renmeRen_Builder_frameCollection(JNIEnv *env, jobject self) {
    return proxy(env, "renmeRen/FrameCollection", newObj());
}

JNIEXPORT jobject JNICALL Java_renmeRen_Builder_scorer(JNIEnv *env, jobject self, jobject frames) {
    return proxy(env, "renmeRen/Scorer", newObj());
}

JNIEXPORT jobject JNICALL Java_renmeRen_Builder_smooth(JNIEnv *env, jobject self, jobject frames, jboolean mirror) {
    return proxy(env, "renmeRen/Person", newObj());
}

JNIEXPORT void JNICALL Java_renmeRen_FrameCollection_add(JNIEnv *env, jobject self, jobject frame) {
    jint ref = refOf(env, self);
    jobject global = (*env)->NewGlobalRef(env, frame);
    pthread_mutex_lock(&lock);
    Obj *collection = &objs[ref];
    if (collection->count >= collection->capacity) {
        collection->capacity = collection->capacity ? collection->capacity * 2 : 64;
        collection->items = realloc(collection->items, sizeof(jobject) * collection->capacity);
    }
    collection->items[collection->count++] = global;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jobject JNICALL Java_renmeRen_FrameCollection_get(JNIEnv *env, jobject self, jlong index) {
    jint ref = refOf(env, self);
    jobject frame = NULL;
    pthread_mutex_lock(&lock);
    Obj *collection = &objs[ref];
    if (index >= 0 && index < collection->count) frame = collection->items[index];
    pthread_mutex_unlock(&lock);
    return frame ? (*env)->NewLocalRef(env, frame) : NULL;
}

JNIEXPORT jlong JNICALL Java_renmeRen_FrameCollection_length(JNIEnv *env, jobject self) {
    jint ref = refOf(env, self);
    pthread_mutex_lock(&lock);
    jlong count = objs[ref].count;
    pthread_mutex_unlock(&lock);
    return count;
}

JNIEXPORT jdouble JNICALL Java_renmeRen_Keypoint_getX(JNIEnv *env, jobject self) { return getNumber(env, self, 0); }
JNIEXPORT jdouble JNICALL Java_renmeRen_Keypoint_getY(JNIEnv *env, jobject self) { return getNumber(env, self, 1); }
JNIEXPORT jdouble JNICALL Java_renmeRen_Keypoint_score(JNIEnv *env, jobject self) { return getNumber(env, self, 2); }

JNIEXPORT jobject JNICALL Java_renmeRen_Scorer_addCompetitorFrame(JNIEnv *env, jobject self, jobject frame) {
    return proxy(env, "renmeRen/ScoringPoints", newObj());
}

JNIEXPORT jlong JNICALL Java_renmeRen_Scorer_getTotalPoints(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jdouble JNICALL Java_renmeRen_ScoringPoints_getAccuracy(JNIEnv *env, jobject self) { return getNumber(env, self, 0); }
JNIEXPORT void JNICALL Java_renmeRen_ScoringPoints_setAccuracy(JNIEnv *env, jobject self, jdouble v) { setNumber(env, self, 0, v); }
JNIEXPORT jdouble JNICALL Java_renmeRen_ScoringPoints_getPoints(JNIEnv *env, jobject self) { return getNumber(env, self, 1); }
JNIEXPORT void JNICALL Java_renmeRen_ScoringPoints_setPoints(JNIEnv *env, jobject self, jdouble v) { setNumber(env, self, 1, v); }
JNIEXPORT jboolean JNICALL Java_renmeRen_ScoringPoints_getRateLimited(JNIEnv *env, jobject self) { return getNumber(env, self, 2) != 0; }
JNIEXPORT void JNICALL Java_renmeRen_ScoringPoints_setRateLimited(JNIEnv *env, jobject self, jboolean v) { setNumber(env, self, 2, v ? 1 : 0); }
