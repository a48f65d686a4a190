package ua.midanor.b2b;

public final class R {
    private R() {
    }
}
