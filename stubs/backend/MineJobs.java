// Part of the backend stand-in (BackendServer): the mine tab: profile, avatar, real name, about and update, feedback, red packets (issue 12).
package backend;

class MineJobs {
    private final BackendServer server;

    MineJobs(BackendServer server) {
        this.server = server;
    }
}
