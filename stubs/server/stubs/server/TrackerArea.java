package stubs.server;

/** Endpoints of the area: DSO tracker (issue 15). */
final class TrackerArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
