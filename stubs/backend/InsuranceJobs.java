// Part of the backend stand-in (BackendServer): cargo insurance: quote, proposal, sign, pay, records and the policy document (issue 11).
package backend;

class InsuranceJobs {
    private final BackendServer server;

    InsuranceJobs(BackendServer server) {
        this.server = server;
    }
}
