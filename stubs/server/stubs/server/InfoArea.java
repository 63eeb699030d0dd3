package stubs.server;

/** Endpoints of the area: beneficiary info verification (issue 13). */
final class InfoArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
