// Part of the backend stand-in (BackendServer): user management: senders, receivers, carriers, familiar drivers, company staff (issue 10).
package backend;

class UserManagerJobs {
    private final BackendServer server;

    UserManagerJobs(BackendServer server) {
        this.server = server;
    }
}
