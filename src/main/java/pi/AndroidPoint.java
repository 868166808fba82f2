/*
 * Wraps a Go-side object, identified by an integer reference number, so Java code can read and set
 * its fields and call its VPN methods through native calls. An instance either creates a new Go
 * object through __NewAndroidPoint or adopts an existing number, and in both cases registers
 * itself with go.Seq under that number. Equality, hashing and printing read every field back
 * through the native getters.
 */
package pi;

// Java class pi.AndroidPoint is a proxy for talking to a Go program.
public final class AndroidPoint implements go.Seq.Proxy {
    static {
        // Forces Pi's class initialization, which runs its native setup, before any native method
        // here can be called.
        pi.Pi.touch();
    }

    /**
     * Go-side reference number, fixed for the life of this proxy.
     */
    private final int refnum;

    @Override
    public final int incRefnum() {
        // Adds a Go-side reference for this object through go.Seq before returning the number to
        // be passed to Go.
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }

    public AndroidPoint(AndroidVPNService vpnSrv, boolean prefer) {
        this.refnum = __NewAndroidPoint(vpnSrv, prefer);
        go.Seq.trackGoRef(refnum, this);
    }

    /**
     * Adopts an existing Go reference instead of allocating a new Go object.
     */
    AndroidPoint(int refnum) {
        this.refnum = refnum;
        go.Seq.trackGoRef(refnum, this);
    }

    private static native int __NewAndroidPoint(AndroidVPNService vpnSrv, boolean prefer);

    public final native AndroidVPNService getSupportSet();

    public final native void setSupportSet(AndroidVPNService v);

    public final native boolean getAsyncResolve();

    public final native void setAsyncResolve(boolean v);

    public final native PlatformInterface getVInterface();

    public final native void setVInterface(PlatformInterface v);

    public final native boolean getIsRunning();

    public final native void setIsRunning(boolean v);

    public native void setConfiguration(String p0, String p1);
    public native long queryStatistics(String p0, String p1);
    public native void writeIPPacket(byte[] p0, long p1);
    public native void startVPN(String p0) throws Exception;
    public native void stopVPN() throws Exception;

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof AndroidPoint)) {
            return false;
        }
        AndroidPoint that = (AndroidPoint)o;
        // Compares field values fetched from Go, not refnum, so two distinct Go objects with equal
        // fields are equal.
        Object thisSupportSet = this.getSupportSet();
        Object thatSupportSet = that.getSupportSet();
        if (thisSupportSet == null) {
            if (thatSupportSet != null) { return false; }
        } else if (!thisSupportSet.equals(thatSupportSet)) { return false; }
        if (this.getIsRunning() != that.getIsRunning()) { return false; }
        if (this.getAsyncResolve() != that.getAsyncResolve()) { return false; }
        Object thisVInterface = this.getVInterface();
        Object thatVInterface = that.getVInterface();
        if (thisVInterface == null) {
            if (thatVInterface != null) { return false; }
        } else if (!thisVInterface.equals(thatVInterface)) { return false; }
        // Skipping primitive type int refnum
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return java.util.Arrays.hashCode(new Object[] {this.getSupportSet(), this.getIsRunning(), this.getAsyncResolve(), this.getVInterface()} );
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AndroidPoint").append("{");
        b.append("SupportSet:").append(this.getSupportSet()).append(",");
        b.append("IsRunning:").append(this.getIsRunning()).append(",");
        b.append("AsyncResolve:").append(this.getAsyncResolve()).append(",");
        b.append("VInterface:").append(this.getVInterface()).append(",");
        b.append("}");
        return b.toString();
    }
}
