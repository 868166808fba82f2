package go;

import java.lang.ref.Cleaner;

/**
 * Stand-in for the gomobile runtime class go.Seq, with the members the pi bindings use. As in
 * gomobile, loading it loads the Go core's JNI library "gojni" (here the C stand-in
 * stubs/native/gojni.c). A Go object stays alive while Java holds a tracked proxy of it, plus one
 * count per incGoRef; when the proxy is collected its count is released.
 */
public class Seq {
    private static final Cleaner cleaner = Cleaner.create();

    static {
        System.loadLibrary("gojni");
    }

    private Seq() {
    }

    // touch is called from bound packages to make sure this class, and so gojni, is loaded
    public static void touch() {
    }

    public static void incGoRef(int refnum, Proxy obj) {
        incGoObjectRef(refnum);
    }

    public static void trackGoRef(int refnum, Proxy obj) {
        cleaner.register(obj, () -> destroyRef(refnum));
    }

    private static native void incGoObjectRef(int refnum);

    private static native void destroyRef(int refnum);

    /** A Java proxy of a Go object. */
    public interface Proxy {
        int incRefnum();
    }
}
