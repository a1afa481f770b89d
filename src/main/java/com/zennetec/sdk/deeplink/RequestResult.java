package com.zennetec.sdk.deeplink;

import com.zennetec.sdk.requests.results.ErrorResult;
import com.zennetec.sdk.requests.results.LoadState;
import com.zennetec.sdk.requests.results.RequestStatus;
import com.zennetec.sdk.requests.results.RequestStatusFactory;

/**
 * Wrapper used in callbacks to encapsulate data results {@link T} and {@link RequestStatus}.
 *
 * @param <T> data type to be returned in the result wrapper
 */
public class RequestResult<T> {
  /**
   * status must be non-null, because equals, hashCode, isError and isLoading use it without a
   * check.
   */
  private final RequestStatus status;
  private final T value;

  /**
   * @param status - request status
   * @param value  - generic data type to be returned in the result wrapper
   */
  public RequestResult(RequestStatus status, T value) {
    this.status = status;
    this.value = value;
  }

  /**
   * Used to simplify the error return state
   */
  public static <RT> RequestResult<RT> error(RT data, Throwable error) {
    // The throwable is wrapped directly without going through RequestStatusFactory.error. The data
    // is kept so callers can show partial or cached values.
    return new RequestResult<>(new ErrorResult(error), data);
  }

  public static <RT> RequestResult<RT> success(RT data) {
    return new RequestResult<>(RequestStatusFactory.success(), data);
  }

  public static <RT> RequestResult<RT> loading(RT data) {
    return new RequestResult<>(RequestStatusFactory.loading(), data);
  }

  /**
   * Retrieves the data value object.
   * @return generic type data object
   */
  public T getValue() {
    return value;
  }

  /**
   * Retrieves the object request status.
   * @return {@link RequestStatus}
   */
  public RequestStatus getRequestStatus() {
    return status;
  }

  /**
   * Checks that the {@link LoadState} is in an error state
   * @return true if in an error state, false if it is not
   */
  public boolean isError() {
    // LoadState is an enum, so comparing with == is exact.
    return status.getStatus() == LoadState.ERROR;
  }

  /**
   * Checks that the {@link LoadState} is in a loading state
   * @return true if loading, false if it is not
   */
  public boolean isLoading() {
    return status.getStatus() == LoadState.LOADING;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    //noinspection SimplifiableIfStatement
    if (null == o || RequestResult.class != o.getClass()) return false;

    RequestResult<?> that = (RequestResult<?>) o;

    // This relies on RequestStatus.equals, which compares only load state and class. Two errors
    // with different throwables therefore compare equal.
    if (!status.equals(that.status)) return false;
    return value != null ? value.equals(that.value) : that.value == null;

  }

  @Override
  public int hashCode() {
    int result = status.hashCode();
    // A null value adds 0 to the hash, which matches the null handling in equals.
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RequestResult{" +
            "requestStatus=" + status +
            ", isSuccess=" + value +
            '}';
  }
}
