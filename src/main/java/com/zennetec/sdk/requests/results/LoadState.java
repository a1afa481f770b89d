/*
 * The three states a request status can take: success, error or loading.
 */
package com.zennetec.sdk.requests.results;

public enum LoadState {
  SUCCESS,
  ERROR,
  LOADING
}
