package com.zennetec.sdk.requests.results;

public class RequestStatusFactory {

  /**
   * Unlike RequestResult.error, this passes the throwable to Timber.e before wrapping it.
   */
  public static ErrorResult error(Throwable error) {
    timber.log.Timber.e(error);
    return new ErrorResult(error);
  }

  public static RequestStatus loading() {
    return new RequestStatus(LoadState.LOADING);
  }

  public static RequestStatus success() {
    return new RequestStatus(LoadState.SUCCESS);
  }

}
