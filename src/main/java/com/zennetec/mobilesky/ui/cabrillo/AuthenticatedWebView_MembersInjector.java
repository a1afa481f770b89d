/*
 * Fills the dependency fields of an AuthenticatedWebView from seven providers. injectMembers
 * resolves five of them with get() at injection time and stores the values. The two token sources
 * are stored as providers themselves, so the view can ask for a token whenever it needs one
 * instead of holding a value fixed at injection. Each static inject method sets one field directly
 * and can also be called on its own.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.CrashReporter;

import dagger.MembersInjector;
import io.reactivex.Single;
import javax.inject.Provider;

/**
 * Assigns the fields of AuthenticatedWebView directly, so they must stay non-private.
 */
public final class AuthenticatedWebView_MembersInjector implements MembersInjector<AuthenticatedWebView> {
  /**
   * Kept as a provider, so each get() on the view's field asks it again.
   */
  private final Provider<String> userTokenSourceProvider;

  /**
   * Each get() yields a Single, and the token is produced only when that Single is subscribed to.
   */
  private final Provider<Single<String>> tokenSourceProvider;

  private final Provider<ServiceNowSdk> sessionProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<CrashReporter> eventTrackerProvider;

  private final Provider<UrlHandler> appHelperProvider;

  /**
   * The Boolean is unboxed into the boolean parameter of injectInteractiveSession, so a null from
   * this provider throws NullPointerException.
   */
  private final Provider<Boolean> interactiveSessionProvider;

  /**
   * Arguments are stored one to one, and create passes them in this same order.
   */
  public AuthenticatedWebView_MembersInjector(Provider<String> userTokenSourceProvider,
      Provider<Single<String>> tokenSourceProvider, Provider<ServiceNowSdk> sessionProvider,
      Provider<String> userAgentProvider, Provider<CrashReporter> eventTrackerProvider,
      Provider<UrlHandler> appHelperProvider, Provider<Boolean> interactiveSessionProvider) {
    this.userTokenSourceProvider = userTokenSourceProvider;
    this.tokenSourceProvider = tokenSourceProvider;
    this.sessionProvider = sessionProvider;
    this.userAgentProvider = userAgentProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.appHelperProvider = appHelperProvider;
    this.interactiveSessionProvider = interactiveSessionProvider;
  }

  /**
   * Equivalent to the constructor; both takes the providers in the same order.
   */
  public static MembersInjector<AuthenticatedWebView> create(Provider<String> userTokenSourceProvider,
      Provider<Single<String>> tokenSourceProvider, Provider<ServiceNowSdk> sessionProvider,
      Provider<String> userAgentProvider, Provider<CrashReporter> eventTrackerProvider,
      Provider<UrlHandler> appHelperProvider, Provider<Boolean> interactiveSessionProvider) {
    return new AuthenticatedWebView_MembersInjector(userTokenSourceProvider, tokenSourceProvider,
        sessionProvider, userAgentProvider, eventTrackerProvider, appHelperProvider,
        interactiveSessionProvider);
  }

  @Override
  public void injectMembers(AuthenticatedWebView instance) {
    // The provider itself is passed, not get(), which differs from the five value fields below.
    injectUserTokenSource(instance, userTokenSourceProvider);
    // Also passed as a provider; the view receives the Provider of Single, not a token.
    injectTokenSource(instance, tokenSourceProvider);
    // Each get() here runs once per injectMembers call, so a second injection may assign new
    // instances if the bindings are not shared.
    injectSession(instance, sessionProvider.get());
    injectUserAgent(instance, userAgentProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
    // Unboxed on the way into injectInteractiveSession.
    injectInteractiveSession(instance, interactiveSessionProvider.get());
  }

  public static void injectUserTokenSource(AuthenticatedWebView instance,
      Provider<String> userTokenSource) {
    instance.userTokenSource = userTokenSource;
  }

  public static void injectTokenSource(AuthenticatedWebView instance,
      Provider<Single<String>> tokenSource) {
    instance.tokenSource = tokenSource;
  }

  public static void injectSession(AuthenticatedWebView instance, ServiceNowSdk session) {
    instance.session = session;
  }

  public static void injectUserAgent(AuthenticatedWebView instance, String userAgent) {
    instance.userAgent = userAgent;
  }

  public static void injectEventTracker(AuthenticatedWebView instance, CrashReporter eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAppHelper(AuthenticatedWebView instance, UrlHandler appHelper) {
    instance.appHelper = appHelper;
  }

  public static void injectInteractiveSession(AuthenticatedWebView instance,
      boolean interactiveSession) {
    instance.interactiveSession = interactiveSession;
  }
}
