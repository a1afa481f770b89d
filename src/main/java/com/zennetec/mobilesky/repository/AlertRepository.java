package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.responces.AlertResponse;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public final class AlertRepository {
  private final RestClient restClient;

  public AlertRepository(RestClient restClient) {
    this.restClient = restClient;
  }

  /**
   * Returns null when the rest client is null or when pushAction returns null. Callers must check
   * for null before using the result.
   */
  public final Single<AlertResponse> fetchAlert(String table, String sysId, String view, ContextRecord contextRecord, String with) {
    RestClient client = this.restClient;
    if (client != null) {
      Single<AlertResponse> request = client.pushAction(table, sysId, view, contextRecord, with);
      if (request != null) {
        Single<AlertResponse> scheduled = request.subscribeOn(Schedulers.io());
        if (scheduled != null) {
          return scheduled.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
      }
    }

    return null;
  }

}
