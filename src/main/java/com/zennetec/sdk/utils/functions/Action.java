package com.zennetec.sdk.utils.functions;

/**
 * Action function that does not return a value.
 */
public interface Action {

  /**
   * Declares no checked exceptions, unlike ItemActionListener.accept, which may throw any.
   */
  void run() ;

}
