package stubs.server;

/** Endpoints of the area: messages, TMO leave, TO daily activity (issue 7). */
final class MessagesArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
