package stubs.server;

/** Endpoints of the area: location tracking, offline sync, uddokta list (issue 9). */
final class SyncArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
