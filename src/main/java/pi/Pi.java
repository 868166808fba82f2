/*
 * Exposes package-level Go functions as static natives and initializes the Go runtime and this
 * package once, on first class load. Other bound classes call touch() to trigger that load. Two
 * private nested classes wrap Go-side implementations of ApplePrinter and AndroidVPNService behind
 * their Java interfaces, each tracked in go.Seq by a reference number.
 */
package pi;

import go.Seq;

// Java class pi.Pi is a proxy for talking to a Go program.
public abstract class Pi {
    static {
        // Seq is touched first so the runtime binding is loaded before the package's own native
        // init runs.
        Seq.touch();
        _init();
    }
    
    private Pi() {} // uninstantiable
    
    // touch is called from other bound packages to initialize this package
    public static void touch() {}
    
    private static native void _init();
    
    public static native void setVlessEncodingVersion(String version);
    
    public static native void setTimeout(long timeout);
    
    public static native long queryStatistics(String tag, String direction);
    
    public static native String getUsing();
    
    public static native String getVersion();
    
    public static native AndroidPoint newAndroidPoint(AndroidVPNService vpnSrv, boolean prefer);
    
    public static native String changeURL(byte[] msg, String outType);
    
    public static native void setApplePrinter(ApplePrinter printer);
    
    public static native String startVPN(byte[] _args, String tag);
    
    public static native void stopVPN();
    
    public static native void initV2Env(String path);
    
    public static native String getV2Env();
    
    /**
     * Wraps a Go-implemented ApplePrinter; applePrint is forwarded to native code for the object
     * at refnum.
     */
    private static final class proxyApplePrinter implements Seq.Proxy, ApplePrinter {
        private final int refnum;
        
        @Override
        public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyApplePrinter(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }
        
        @Override
        public native void applePrint(String message);
    }
    
    /**
     * Same pattern for AndroidVPNService: setup and vpnProtect are native calls on the Go object
     * at refnum.
     */
    private static final class proxyAndroidVPNService implements Seq.Proxy, AndroidVPNService {
        private final int refnum;
        
        @Override
        public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyAndroidVPNService(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }
        
        @Override
        public native long setup(String optsStr);
        
        @Override
        public native boolean vpnProtect(long fd);
    }
}
