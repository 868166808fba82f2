/*
 * Wraps a Go-side object by reference number, exposing its SupportSet field and four native write,
 * sync and protect methods. The no-argument constructor allocates a new Go object, while the
 * package-private one adopts an existing number; both register with go.Seq. Initializing Pi first
 * sets up the native side.
 */
package pi;

// Java class pi.PlatformInterface is a proxy for talking to a Go program.
public final class PlatformInterface implements go.Seq.Proxy {
    static {
        pi.Pi.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }

    PlatformInterface(int refnum) {
        this.refnum = refnum;
        go.Seq.trackGoRef(refnum, this);
    }

    /**
     * Creates a fresh Go object through __New and tracks its number.
     */
    public PlatformInterface() {
        this.refnum = __New();
        go.Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native AndroidVPNService getSupportSet();

    public final native void setSupportSet(AndroidVPNService v);

    public native long write(byte[] p0) throws Exception;
    public native void sync() throws Exception;
    public native boolean vpnProtect(long p0);
    public native void xWrite(long p0, String p1);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PlatformInterface)) {
            return false;
        }
        PlatformInterface that = (PlatformInterface)o;
        // Equality considers only SupportSet, so instances with the same SupportSet are equal
        // whatever their Go identity.
        Object thisSupportSet = this.getSupportSet();
        Object thatSupportSet = that.getSupportSet();
        if (thisSupportSet == null) {
            if (thatSupportSet != null) { return false; }
        } else if (!thisSupportSet.equals(thatSupportSet)) { return false; }
        // Skipping primitive type int refnum
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only SupportSet to stay consistent with equals.
        return java.util.Arrays.hashCode(new Object[] {this.getSupportSet()} );
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PlatformInterface").append("{");
        b.append("SupportSet:").append(this.getSupportSet()).append(",");
        b.append("}");
        return b.toString();
    }
}
