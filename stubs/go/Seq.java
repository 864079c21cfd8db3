// Stand-in for gomobile's Java runtime (go.Seq, from golang.org/x/mobile), which no registry here serves.
// Loads the Go library (gojni) once. The stand-in gojni keeps its objects for the life of the process,
// so there are no Go references to count or release.
package go;

public class Seq {
    /** A Java object that stands for a Go object, known by its reference number. */
    public interface Proxy {
        int incRefnum();
    }

    static {
        System.loadLibrary("gojni");
    }

    /** Loading this class loads the Go library; calling touch makes sure it has been loaded. */
    public static void touch() {
    }

    public static void trackGoRef(int refnum, Proxy proxy) {
    }

    public static void incGoRef(int refnum, Proxy proxy) {
    }
}
