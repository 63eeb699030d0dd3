package stubs.server;

/** Endpoints of the area: TO market visit and audits (issue 10). */
final class AuditArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
