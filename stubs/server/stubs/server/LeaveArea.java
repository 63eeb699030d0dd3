package stubs.server;

/** Endpoints of the area: leave module (issue 11). */
final class LeaveArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
