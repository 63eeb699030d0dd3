package stubs.server;

/**
 * One area of the server replacement's endpoints (one job area of the app). {@link StubServer}
 * asks each area in turn for a path its own switch does not serve.
 */
interface Area {

    /** Drops the area's state and loads its seed data (StubServer.seedPart) afresh. */
    void seed();

    /** The reply for a path this area serves, or null when it serves none there. */
    StubServer.Reply route(Request request);
}
