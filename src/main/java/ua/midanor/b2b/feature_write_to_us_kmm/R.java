package ua.midanor.b2b.feature_write_to_us_kmm;

public final class R {
  private R() {
  }
}
