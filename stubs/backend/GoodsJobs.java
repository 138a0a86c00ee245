// Part of the backend stand-in (BackendServer): goods: publishing, editing, listing, searching, merging and splitting goods, the goods form's pickers and saved addresses (issue 6).
package backend;

class GoodsJobs {
    private final BackendServer server;

    GoodsJobs(BackendServer server) {
        this.server = server;
    }
}
