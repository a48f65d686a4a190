package ua.midanor.core_network;

public final class R {
    private R() {
    }
}
