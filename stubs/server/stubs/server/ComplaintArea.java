package stubs.server;

/** Endpoints of the area: complaints (issue 14). */
final class ComplaintArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
