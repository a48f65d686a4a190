package ua.midanor.b2b.feature_prime_package_kmm;

@SuppressWarnings("unused")
public final class R {
    private R() {}
}
