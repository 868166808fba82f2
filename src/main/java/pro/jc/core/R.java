package pro.jc.core;

public final class R {
  private R() {}
}
