package com.zennetec.mobilesky.database.app;

/**
 * Row of the FavoriteApplications table. The id is the auto-generated row key; 0 before insert.
 */
public class FavoriteApplicationEntity {
    private long id;
    private String applicationId;

    public FavoriteApplicationEntity(String applicationId) {
        this.applicationId = applicationId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
