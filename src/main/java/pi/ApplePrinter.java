package pi;

// Java interface pi.ApplePrinter: a log sink the Go core prints to (Pi.setApplePrinter).
public interface ApplePrinter {
    public void applePrint(String message);
}
