package ua.midanor.b2b.core_kmm;

public final class R {
    private R() {
    }
}
