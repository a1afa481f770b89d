/*
 * Signs in through SignedInSdk and seeds a search configuration c1 whose one source is the
 * incident List document d1, together with three incidents. It then runs global search and
 * autocomplete through the session's RestClient. With a page size of one, the two incidents that
 * mention printer arrive one per page: the first call returns i1 and a next-page token, and
 * sending that token back returns i3 with no further token. Autocomplete afterwards must offer the
 * searched term again for a matching prefix.
 */
package com.zennetec.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonParser;
import com.zennetec.sdk.auth.SignedInSdk;
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Global search through the signed-in session's RestClient, against the instance stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalSearchTest {

    private SignedInSdk on;
    private RestClient rest;

    @Before
    public void signIn() throws Exception {
        on = new SignedInSdk();
        rest = on.sdk.getPushRegistrar();
        // A page_size of 1 makes each matching incident its own page.
        seed("sg_document", "{\"sys_id\":\"d1\",\"type\":\"List\",\"title\":\"Incidents\",\"table\":\"incident\","
                + "\"fields\":\"number,short_description\",\"page_size\":\"1\"}");
        // c1 lists d1 as its only source, so every hit lands in a single group.
        seed("sg_search_config", "{\"sys_id\":\"c1\",\"title\":\"Everything\",\"sources\":\"d1\"}");
        // Only i1 and i3 mention printer, one of them capitalised, so matching must ignore case;
        // i2 is the record that must not match.
        seed("incident", "{\"sys_id\":\"i1\",\"number\":\"INC1\",\"short_description\":\"Printer jams\"}");
        seed("incident", "{\"sys_id\":\"i2\",\"number\":\"INC2\",\"short_description\":\"VPN down\"}");
        seed("incident", "{\"sys_id\":\"i3\",\"number\":\"INC3\",\"short_description\":\"No toner in printer\"}");
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void searchFindsTheRecordsPageByPageAndRemembersTheTerm() throws Exception {
        // The fourth argument is the page token, null on the first call and taken from the group
        // on the next.
        GlobalSearchResultsTemplateModel first = SignedInSdk.result(rest.searchGlobal("printer", "c1", null, null, false));
        List<SearchGroup<ListTemplateItem>> groups = first.getGroups();
        assertEquals(1, groups.size());
        assertEquals("i1", groups.get(0).getItems().get(0).getId());

        GlobalSearchResultsTemplateModel next = SignedInSdk.result(
                rest.searchGlobal("printer", "c1", null, groups.get(0).getNextPageToken(), false));
        assertEquals("i3", next.getGroups().get(0).getItems().get(0).getId());
        // A null token marks i3's page as the last one.
        assertEquals(null, next.getGroups().get(0).getNextPageToken());

        // Autocomplete for the prefix "pri" under the same config must return the term searched
        // above first, so the search call itself has to record the term.
        GlobalSearchAutoCompleteResponse recent = SignedInSdk.result(rest.getAutocomplete("c1", "pri"));
        assertEquals("printer", recent.getSuggestions().get(0).getValues().get(0).getTerm());
    }

    /**
     * Parses the JSON text and inserts it as one record into the named table.
     */
    private void seed(String table, String json) {
        on.server.records().insert(table, JsonParser.parseString(json).getAsJsonObject());
    }
}
