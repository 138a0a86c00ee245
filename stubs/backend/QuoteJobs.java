// Part of the backend stand-in (BackendServer): quotes, carrier and driver choice, the waybill and placing the order (issue 7).
package backend;

class QuoteJobs {
    private final BackendServer server;

    QuoteJobs(BackendServer server) {
        this.server = server;
    }
}
