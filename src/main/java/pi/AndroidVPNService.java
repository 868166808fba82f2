/*
 * Declares two callbacks: vpnProtect on a long fd, and setup on an option string.
 */
package pi;

public interface AndroidVPNService {
    public boolean vpnProtect(long fd);
    public long setup(String optsStr);
}
