/*
 * Signs in through SignedInSdk and drives the favorites calls of the session's RestClient against
 * a server backed by seeded records. Setup seeds one List document, d1. The test creates a
 * favorite on it and reads the list back, checking that the favorite's id, title, document id and
 * document type all carry through. It then deletes the favorite and expects an empty list.
 */
package com.zennetec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;
import com.zennetec.sdk.auth.SignedInSdk;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Favorites through the signed-in session's RestClient, against the instance stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoritesTest {

    private SignedInSdk on;
    private RestClient rest;

    @Before
    public void signIn() throws Exception {
        on = new SignedInSdk();
        // The session's RestClient is taken from getPushRegistrar, as the field type shows.
        rest = on.sdk.getPushRegistrar();
        // The favorite's document type is read from this record, which is why a later assertion
        // expects "List".
        on.server.records().insert("sg_document", JsonParser.parseString(
                "{\"sys_id\":\"d1\",\"type\":\"List\",\"title\":\"Incidents\",\"table\":\"incident\",\"favorite\":\"true\"}").getAsJsonObject());
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void aSavedFavoriteIsListedUntilDeleted() throws Exception {
        // SignedInSdk.result turns each asynchronous call into its value before the assertions
        // look at it.
        FavoriteModel saved = SignedInSdk.result(rest.createFavorite("My incidents", "d1", null));

        List<FavoriteModel> listed = SignedInSdk.result(rest.getFavorites()).getFavoriteList();
        assertEquals(1, listed.size());
        assertEquals(saved.getFavoriteId(), listed.get(0).getFavoriteId());
        assertEquals("My incidents", listed.get(0).getTitle());
        assertEquals("d1", listed.get(0).getDocumentId());
        assertEquals("List", listed.get(0).getDocumentType());

        // deleteFavorite yields a Completable with no value, so toSingleDefault(true) gives result
        // a single value to wait for.
        SignedInSdk.result(rest.deleteFavorite(saved.getFavoriteId()).toSingleDefault(true));
        assertTrue(SignedInSdk.result(rest.getFavorites()).getFavoriteList().isEmpty());
    }
}
