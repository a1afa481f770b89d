package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains information to excute filter search request on a list in mobile app
 */
public class PostFilterSearchListBody extends PostFilterListBody {

    @SerializedName("Start")
    private int start;

    /**
     * The form is built from the single name/value pair by the package-private parent constructor.
     * theStart is sent as "Start".
     */
    public PostFilterSearchListBody(String listId, String documentId, String GName, String GValue, int theStart) {
        super(listId, documentId, GName, GValue);
        start = theStart;
    }

    public int getStart() {
        return start;
    }
}
