package ua.midanor.b2b.feature_authorization_kmm;

@SuppressWarnings("unused")
public final class R {
    private R() {}
}
