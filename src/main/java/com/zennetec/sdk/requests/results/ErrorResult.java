/*
 * Error status that keeps the Throwable behind a failed request and reports its message.
 */
package com.zennetec.sdk.requests.results;

import retrofit2.HttpException;

public class ErrorResult extends RequestStatus {
  private Throwable error;

  public ErrorResult(Throwable error) {
    super(LoadState.ERROR);
    this.error = error;
  }

  @Override
  public String getMessage() {
    // For a Retrofit HttpException, message() gives the HTTP status message, not the exception
    // text.
    if(error instanceof HttpException) {
      return ((HttpException) error).message();
    }
    // The constructor accepts any Throwable, so callers must pass a non-null one for this and
    // toString to work.
    return error.getMessage();
  }

  public Throwable getError() {
    return error;
  }

  @Override
  public String toString() {
    return error.getMessage();
  }
}
