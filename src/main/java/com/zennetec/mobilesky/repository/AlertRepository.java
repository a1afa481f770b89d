package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.responces.AlertResponse;

import e.b.h0.a;
import e.b.t;

public final class AlertRepository {
  private final RestClient restClient;

  public AlertRepository(RestClient restClient) {
    this.restClient = restClient;
  }

  /**
   * Returns null when the rest client is null or when getAlert returns null. Callers must check
   * for null before using the result.
   */
  public final t<AlertResponse> fetchAlert(String table, String sysId, String view, ContextRecord contextRecord, String with) {
    RestClient client = this.restClient;
    if (client != null) {
      t<AlertResponse> request = client.getAlert(table, sysId, view, contextRecord, with);
      if (request != null) {
        t<AlertResponse> scheduled = request.L(a.c());
        if (scheduled != null) {
          return scheduled.A(e.b.z.c.a.a());
        }
      }
    }

    return null;
  }

}
