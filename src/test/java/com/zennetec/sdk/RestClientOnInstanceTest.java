/*
 * Starts a local instance server over seeded records, issues a token for a test user and wires a
 * RestClient from the factories the dependency injection uses. It then exercises documents,
 * paging, filters, the applet launcher and reports through that client. Setup must run in order:
 * records are seeded, a code is issued and exchanged for a token, and the token goes into an
 * OkHttp interceptor. Only after that are Retrofit, the tracking wrapper, the script-backed
 * fetcher and RestClient built. Every expected number follows from the seeds, so changing a seed
 * changes the assertions.
 */
package com.zennetec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.room.Room;

import com.zennetec.sdk.auth.AuthorizationInterceptor;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilderFactory;
import com.zennetec.sdk.di.AppModule;
import com.zennetec.sdk.di.SdkModule;
import com.zennetec.sdk.di.ScriptDaoFactory;
import com.zennetec.sdk.events.ScriptHandlerFactory;
import com.zennetec.sdk.di.GsonFactory;
import com.zennetec.sdk.di.RetrofitFactory;
import com.zennetec.sdk.network.ForbiddenAlertInterceptorFactory;
import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.network.TrackedRestService;
import com.zennetec.sdk.rest.bodies.BatchResponseElement;
import com.zennetec.sdk.requests.results.ErrorResult;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.clp.ItemFeed;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportResponse;
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType;
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.ReportResponse;
import com.zennetec.sdk.scripts.ScriptDaoProvider;
import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.sdk.scripts.ScriptManagerFactory;
import com.zennetec.stubs.instance.InstanceServer;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

/**
 * The SDK's RestClient against the instance stand-in: a document with its template, a list page
 * and the next, a filter set, the applet launcher, a report series (alone and in a batch) and a
 * refused document.
 * Gson, the Retrofit builder, the 403 interceptor, TrackedRestService, the UI-rules processor (over
 * an empty script store) and RestClient are built by di's own factories; the bearer header stands
 * in for the session's AuthorizationInterceptor, whose AuthManager needs the whole SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestClientOnInstanceTest {

    /**
     * The server is started before each test and stopped after it, so each test sees only the
     * records seeded in connect.
     */
    private InstanceServer server;
    private RestClient client;
    /**
     * Kept so the batch test can decode Base64 report bodies with the same Gson the client uses.
     */
    private Gson gson;

    @Before
    public void connect() throws Exception {
        server = new InstanceServer().start();
        // User u1 holds only the itil role, which is why the admin-only payroll document is
        // refused.
        seed("sys_user", "{'sys_id':'u1','roles':'itil'}");
        // The open_incidents list shows active incidents ordered by number, two per page, with
        // priority as its filter field.
        seed("sg_document", "{'sys_id':'open','name':'open_incidents','title':'Open incidents','type':'List',"
                + "'table':'incident','query':'active=true','fields':'short_description,priority','order_by':'number',"
                + "'page_size':'2','filters':'priority'}");
        seed("sg_document", "{'sys_id':'payroll','title':'Payroll','table':'incident','roles':'admin'}");
        // Five incidents are seeded and i4 is the only inactive one. Priority is i % 2 + 1, so odd
        // numbers get 2 and even numbers get 1. Among the active incidents, i1, i3 and i5 have
        // priority 2 and i2 has priority 1.
        for (int i = 1; i <= 5; i++) {
            seed("incident", "{'sys_id':'i" + i + "','number':'INC00" + i + "','active':'" + (i != 4) + "',"
                    + "'priority':'" + (i % 2 + 1) + "','short_description':'Printer " + i + "'}");
        }
        // A bar report over active incidents grouped by priority; with these seeds it counts three
        // for priority 2 and one for priority 1.
        seed("sys_report", "{'sys_id':'by_priority','title':'Open by priority','type':'bar','table':'incident',"
                + "'filter':'active=true','field':'priority'}");
        // Launcher home gets two sections in order: an Item section fed by the open document and
        // capped at three items, then a Charts section showing the report.
        seed("sg_applet_launcher", "{'sys_id':'home','title':'Home'}");
        seed("sg_alp_section", "{'sys_id':'mine','launcher':'home','order':'1','type':'Item','title':'Mine',"
                + "'document':'open','max_items':'3'}");
        seed("sg_alp_section", "{'sys_id':'charts','launcher':'home','order':'2','type':'Charts','title':'Charts',"
                + "'charts':'by_priority'}");
        // A code for client app and user u1 is issued, then exchanged for the access token every
        // request will carry.
        String code = server.tokens().issueCode("app", "u1", "useraccount", null, null, null);
        String token = server.tokens().exchangeCode(code, "app", null, null).accessToken;

        // Gson comes from the SDK module's own factory, so responses are parsed as the app parses
        // them.
        gson = GsonFactory.provideGson(new SdkModule());
        // Every request gets the bearer header built from the exchanged token, and the
        // forbidden-alert interceptor built with the same Gson follows it in the chain.
        OkHttpClient http = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header(AuthorizationInterceptor.getAuthorizationHeaderName(),
                                AuthorizationInterceptor.bearerHeaderValue(token)).build()))
                .addInterceptor(ForbiddenAlertInterceptorFactory.newInstance(gson))
                .build();
        // Retrofit points at the local server over the authorized client, and the generated API is
        // wrapped in TrackedRestService.
        ServiceGraphApi api = new TrackedRestService(RetrofitFactory.provideRetrofit(new SdkModule(), gson)
                .baseUrl(server.baseUrl()).client(http).build().create(ServiceGraphApi.class), null);
        Application app = ApplicationProvider.getApplicationContext();
        // Room builds an empty in-memory script database, so the rules processor runs with no
        // scripts.
        ScriptDatabase scripts = Room.inMemoryDatabaseBuilder(app, ScriptDatabase.class).build();
        // The document fetcher given to RestClient is the script handler over that empty store;
        // both of its suppliers yield null.
        RestClient.DocumentFetcher fetcher = ScriptHandlerFactory.newInstance(ScriptManagerFactory.newInstance(
                ScriptDaoProvider.newInstance(ScriptDaoFactory.provideScriptDao(new AppModule(), scripts)),
                () -> null, () -> null), gson);
        // RestClient gets the API, the app resources, the write-back body builder and the fetcher,
        // and every other collaborator is passed as null.
        client = RestClientFactory.newInstance(api, app.getResources(),
                null, null, null, WriteBackBodyBuilderFactory.newInstance(null), fetcher, null);
    }

    @After
    public void close() {
        server.stop();
    }

    @Test
    public void aDocumentComesWithItsTemplateAndTheFirstPage() {
        // blockingGet waits for the single response on the test thread.
        FullDocumentNetworkModel document = client.postDocument("open", null, null).blockingGet();

        ListTemplateModel template = (ListTemplateModel) document.getTemplate();
        assertEquals("Open incidents", template.getTitle());
        SGVGroup<ListTemplateItem> group = template.groups.get(0);
        // Page size 2 yields i1 and i2, and the first cell of i1 is its short description, the
        // first of the document's fields.
        assertEquals(2, group.size());
        assertEquals("Printer 1", ((TextCell) group.get(0).getCells().get(0)).getValue());
        // Three more active incidents remain, so the group is not marked last.
        assertFalse(group.isLast());
    }

    @Test
    public void theNextPageContinuesWhereTheFirstEnded() {
        // The first page is loaded again because each test starts against a freshly seeded server.
        SGVGroup<ListTemplateItem> group = ((ListTemplateModel) client.postDocument("open", null, null)
                .blockingGet().getTemplate()).groups.get(0);

        // The group's pagination context is sent back as text to fetch the next page, and
        // updatePaginationResult adds that page to the same group.
        group.updatePaginationResult(client.postGroup("open", group.getPaginationContext().toString(), "open",
                Collections.emptyList(), null, null).blockingGet());

        // Four active incidents in number order; the inactive one (i4) never shows.
        assertEquals(4, group.size());
        // With i4 inactive, the page after i1 and i2 holds i3 and i5, and nothing follows it.
        assertEquals("i3", group.get(2).getId());
        assertEquals("i5", group.get(3).getId());
        assertTrue(group.isLast());
    }

    @Test
    public void theFilterSetOffersTheValuesTheRecordsHold() {
        // Builds the filter set for the open document, whose seed names priority as its one filter
        // field.
        ServerFilters filters = client.postFilter("open").blockingGet().getServerFilters();

        FiltersModel priority = filters.getFiltersModel().get(0);
        assertEquals("priority", priority.getId());
        List<?> items = ((ListFilter) priority).getOperator().getListFilter().getItems();
        // The incidents hold only priorities 1 and 2, so exactly two values are offered.
        assertEquals(2, items.size());
        // The first category must refer to the priority condition by its id.
        assertEquals(Collections.singletonList("priority"), filters.getCategories().get(0).getFilterConditionIds());
    }

    @Test
    public void theAppletLauncherHasItsSectionsAndTheirFeeds() {
        // The launcher model and its feeds come from two separate calls for the same launcher id.
        AlpModel launcher = client.getAlpModel("home").blockingGet();
        AlpFeeds feeds = client.getAlpFeeds("home").blockingGet();

        // Sections come back in their seeded order: Item first, Charts second.
        assertEquals(AlpSectionType.ITEM, launcher.getAlpBodyModel().getSections().get(0).getType());
        assertEquals(Collections.singletonList("by_priority"),
                ((ChartsSectionModel) launcher.getAlpBodyModel().getSections().get(1)).getChartIds());
        ItemFeed mine = feeds.getItemFeeds().get(0);
        assertEquals("mine", mine.getSectionId());
        // The open document has four active incidents, but max_items caps the feed at three.
        assertEquals(3, mine.getItems().size());
    }

    @Test
    public void aReportSeriesCountsTheRecordsPerGroup() {
        ReportResponse response = client.getReport("by_priority").blockingGet();

        BarReportModel bar = (BarReportModel) response.getReport();
        assertEquals(200, response.getStatusCode());
        assertEquals("Open by priority", bar.getCharTitle());
        // The x labels come as 2 then 1, and the y values below pair with them in that order.
        assertEquals(java.util.Arrays.asList("2", "1"), bar.getXLabels());
        // Three active incidents (i1, i3, i5) have priority 2 and one (i2) has priority 1, and the
        // counts arrive as strings.
        assertEquals("3", bar.getSeriesByDataSourceIndex(0).get(0).getYValue());
        assertEquals("1", bar.getSeriesByDataSourceIndex(0).get(1).getYValue());
    }

    @Test
    public void aBatchOfReportsAnswersEachInItsOwnBase64Body() {
        // A batch of one report id; each element carries its id and the report JSON encoded in
        // Base64.
        List<BatchResponseElement> elements = client.postBatch(Collections.singletonList("by_priority")).blockingGet();

        assertEquals("by_priority", elements.get(0).getId());
        // Decoding with the test's Gson must give the same bar report the single call returns.
        BarReportModel bar = (BarReportModel) ChartReportResponse.Companion
                .fromBase64Json(elements.get(0).getBase64Body(), gson).getReport();
        assertEquals("Open by priority", bar.getCharTitle());
    }

    @Test
    public void aRefusedDocumentReachesTheCallerWithTheAlertText() {
        // u1 lacks the admin role, so reaching fail means the document was handed out despite the
        // role check.
        try {
            client.postDocument("payroll", null, null).blockingGet();
            fail("The document needs a role the user lacks");
        } catch (HttpException e) {
            // The refusal reaches the caller as Retrofit's HttpException with status 403.
            assertEquals(403, e.code());
            // ErrorResult built from that exception must yield the alert text naming both the
            // required role and the document title.
            assertEquals("You need the role admin to open Payroll.", new ErrorResult(e).getMessage());
        }
    }

    private void seed(String table, String json) {
        // Seeds are written with single quotes so they need no escaping, and those quotes become
        // double quotes before parsing, so a seeded value cannot itself contain a single quote.
        JsonObject record = JsonParser.parseString(json.replace('\'', '"')).getAsJsonObject();
        server.records().insert(table, record);
    }
}
