package stubs.server;

/** Endpoints of the area: TMO market visit and POSM (issue 8). */
final class PosmArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
