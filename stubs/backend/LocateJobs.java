// Part of the backend stand-in (BackendServer): truck locations and tracks (issues 5 and 8).
package backend;

class LocateJobs {
    private final BackendServer server;

    LocateJobs(BackendServer server) {
        this.server = server;
    }
}
