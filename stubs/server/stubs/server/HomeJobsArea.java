package stubs.server;

/** Endpoints of the area: day start/end, home location, other activity (issue 6). */
final class HomeJobsArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
