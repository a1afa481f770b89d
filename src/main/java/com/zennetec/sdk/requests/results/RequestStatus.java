/*
 * Holds a request's LoadState. Two statuses are equal only when their exact classes and their
 * states match, and getMessage returns empty text unless a subclass overrides it.
 */
package com.zennetec.sdk.requests.results;

public class RequestStatus {
  private LoadState status;

  public RequestStatus(LoadState status) {
    this.status = status;
  }

  /**
   * @return the load state of the request
   */
  public LoadState getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    //noinspection SimplifiableIfStatement
    if (null == o || getClass() != o.getClass()) return false;

    RequestStatus that = (RequestStatus) o;

    return status == that.status;
  }

  @Override
  public int hashCode() {
    // A null state hashes to 0.
    return status != null ? status.hashCode() : 0;
  }

  public String getMessage() {
    return "";
  }
}
