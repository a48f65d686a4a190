// Stub server: stand-in for Remote Config's fetch (GET firebaseremoteconfig.googleapis.com
// /v1/projects/{project}/namespaces/firebase:fetch, asked by the FirebaseRemoteConfig stand-in),
// which can't be had here. It answers the values of the state's "remote_config": the seed's, or
// those a test set with StubServer.remoteConfig; the app's shipped defaults stand for the rest.
package stubs.server

fun Router.remoteConfigRoutes() {
    get("/v1/projects/{project}/namespaces/firebase:fetch", auth = false) {
        // Ignores the project and the request body, while the real fetch answers each project's
        // own template.
        obj("entries" to state.data.obj("remote_config"), "state" to "UPDATE")
    }
}
