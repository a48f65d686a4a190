package ua.midanor.b2b.feature_year_results_kmm;

public final class R {
    private R() {
    }
}
