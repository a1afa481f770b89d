/*
 * RxJava Function that folds a FullDocumentNetworkModel into the held AlertResponse through
 * updateDocument and returns that same response object. Any other input type fails the cast and
 * throws out of apply.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.responces.AlertResponse;

import io.reactivex.functions.Function;

public final class AlertDocumentMerger
    implements Function {
  public final AlertResponse alertResponse;

  public AlertDocumentMerger(AlertResponse alertResponse) {
    this.alertResponse = alertResponse;
  }

  @Override
  public final Object apply(Object it) throws Exception {
      this.alertResponse.updateDocument((FullDocumentNetworkModel) it);
      return this.alertResponse;
  }
}
