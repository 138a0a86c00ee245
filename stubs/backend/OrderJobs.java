// Part of the backend stand-in (BackendServer): orders: lists, detail, documents and receipts, unloading, exceptions, extra fees, truck change, rating, search (issue 8).
package backend;

class OrderJobs {
    private final BackendServer server;

    OrderJobs(BackendServer server) {
        this.server = server;
    }
}
