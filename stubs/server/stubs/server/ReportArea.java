package stubs.server;

/** Endpoints of the area: reports, dashboard, KPI and filter (issue 12). */
final class ReportArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        return null;
    }
}
