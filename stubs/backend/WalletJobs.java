// Part of the backend stand-in (BackendServer): the wallet: balance, top-up, withdraw, transfer, statements, deposit, frozen money, bank cards, wallet password (issue 9).
package backend;

class WalletJobs {
    private final BackendServer server;

    WalletJobs(BackendServer server) {
        this.server = server;
    }
}
