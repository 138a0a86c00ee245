// Part of the backend stand-in (BackendServer): the message centre and its lists (issue 13).
package backend;

class MessageJobs {
    private final BackendServer server;

    MessageJobs(BackendServer server) {
        this.server = server;
    }
}
