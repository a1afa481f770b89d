/*
 * Tests the Bayeux long-poll client against an OkHttp interceptor that reads each request body and
 * writes the reply the /amb endpoint would give. Each test builds the client on the
 * interceptor-carrying builder, waits for handshake, then checks the client id, the timeout taken
 * from advice, the message emitter, or repeated handshakes. Polls the test is not answering are
 * parked inside the interceptor on latches, so the client's loop waits in a known place. Each test
 * disconnects before a parked poll can end. The last test swaps in a global RxJava error handler
 * to catch errors that reach no subscriber, and restores it afterwards.
 */
package com.zennetec.snowchat.amb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import com.zennetec.snowchat.di.NetModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * The message-bus client over HTTP long-poll: the Bayeux replies come from an OkHttp interceptor
 * that stands where the instance's /amb endpoint would answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpBayeuxClientTest {

    @Test
    public void handshakeTakesTheClientIdAndAdviceThenPollsForMessages() throws Exception {
        // Every request body in the order sent; thread-safe because the interceptor runs on the
        // client's threads. Its size tells the interceptor which step it is answering.
        List<String> requests = new CopyOnWriteArrayList<>();
        // Holds the third request, the second poll, so the client stays parked until the test
        // releases it.
        CountDownLatch blockSecondPoll = new CountDownLatch(1);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            String sent = body.readUtf8();
            requests.add(sent);
            String reply;
            // The handshake reply hands out client id c-42, with advice of reconnect retry,
            // interval 0 and timeout 20000 ms.
            if (sent.contains("/meta/handshake")) {
                reply = "[{\"channel\":\"/meta/handshake\",\"version\":\"1.0\",\"supportedConnectionTypes\":[\"long-polling\"],"
                        + "\"clientId\":\"c-42\",\"successful\":true,\"advice\":{\"reconnect\":\"retry\",\"interval\":0,\"timeout\":20000}}]";
            } else if (requests.size() == 2) {
                reply = "[{\"channel\":\"/meta/connect\",\"successful\":true,\"ext\":{\"glide.session.status\":\"session.logged.in\",\"glide.amb.active\":true}},"
                        + "{\"channel\":\"/cs/messages/conv-1\",\"data\":{\"data\":{\"direction\":\"outbound\",\"text\":\"Hi\"}}}]";
            } else {
                // Any later poll waits up to 5 seconds on the latch and then answers with an empty
                // array.
                try {
                    blockSecondPoll.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interceptor may only throw IOException, so the interrupt is wrapped in
                    // one.
                    throw new java.io.IOException(e);
                }
                reply = "[]";
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(reply, MediaType.get("application/json"))).build();
        });
        Context context = ApplicationProvider.getApplicationContext();
        // Every request goes through the interceptor, so none leaves the process.
        OkHttpBayeuxClient client = new OkHttpBayeuxClient(HttpUrl.get("https://instance.test/amb"), builder, NetModule.getMoshi(),
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), null);

        List<Message> received = new CopyOnWriteArrayList<>();
        CountDownLatch twoMessages = new CountDownLatch(2);
        // Subscribed before the handshake so that neither message of the first poll is missed; the
        // latch expects both.
        client.getMessageEmitter().subscribe(message -> {
            received.add(message);
            twoMessages.countDown();
        });
        // blockingAwait returns once the handshake is done, while polling goes on in the
        // background; that is why the messages are awaited on a latch.
        client.handshake().blockingAwait();

        assertEquals("c-42", client.getClientId());
        // The timeout is taken from the handshake advice.
        assertEquals(20000L, client.getTimeoutMs());
        assertTrue(twoMessages.await(5, TimeUnit.SECONDS));
        assertEquals("/meta/connect", received.get(0).getChannel());
        assertEquals("/cs/messages/conv-1", received.get(1).getChannel());
        // The connect request is an array carrying the client id and a count from 1.
        String connect = requests.get(1);
        assertTrue(connect, connect.startsWith("[") && connect.contains("\"clientId\":\"c-42\"")
                && connect.contains("\"connectionType\":\"long-polling\"") && connect.contains("\"id\":\"1\""));

        // Disconnect comes before the parked poll is released, so its empty reply reaches a client
        // that has already dropped its id.
        client.disconnect();
        blockSecondPoll.countDown();
        assertNull(client.getClientId());
    }

    @Test
    public void aHandshakeThatFailsAfterTheServerAskedForOneIsTriedAgain() throws Exception {
        // Every handshake body; its size numbers the handshakes and the ids they hand out, c-1 to
        // c-3.
        List<String> handshakes = new CopyOnWriteArrayList<>();
        // Counted down once a poll comes from a client other than c-1.
        CountDownLatch pollingAgain = new CountDownLatch(1);
        // Keeps that poll parked until the test has checked the client id.
        CountDownLatch release = new CountDownLatch(1);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            String sent = body.readUtf8();
            int code = 200;
            String reply;
            if (sent.contains("/meta/handshake")) {
                handshakes.add(sent);
                // The second handshake finds the instance out of reach.
                code = handshakes.size() == 2 ? 503 : 200;
                reply = "[{\"channel\":\"/meta/handshake\",\"clientId\":\"c-" + handshakes.size() + "\",\"successful\":true}]";
            } else if (sent.contains("\"c-1\"")) {
                // The instance has dropped the first client and asks for a new handshake.
                reply = "[{\"channel\":\"/meta/connect\",\"successful\":false,\"advice\":{\"reconnect\":\"handshake\"}}]";
            } else {
                // A poll from the current client signals, then parks, so the id is checked while
                // the client is waiting in it.
                pollingAgain.countDown();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Turns the interrupt into an IOException the interceptor is allowed to throw.
                    throw new InterruptedIOException();
                }
                reply = "[]";
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(ResponseBody.create(reply, MediaType.get("application/json"))).build();
        });
        Context context = ApplicationProvider.getApplicationContext();
        OkHttpBayeuxClient client = new OkHttpBayeuxClient(HttpUrl.get("https://instance.test/amb"), builder, NetModule.getMoshi(),
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), null);
        client.handshake().blockingAwait();

        // Up to 20 seconds: the poll is reached only after c-1's rejected connect, the 503
        // handshake and a third handshake.
        assertTrue(pollingAgain.await(20, TimeUnit.SECONDS));
        // c-3 shows the client did not stop after the 503 but handshook again.
        assertEquals("c-3", client.getClientId());
        // Disconnect comes before the parked poll is released.
        client.disconnect();
        release.countDown();
    }

    @Test
    public void disconnectingWhileAPollIsHeldOpenRaisesNoStrayError() throws Exception {
        List<Throwable> stray = new CopyOnWriteArrayList<>();
        // The previous global handler is kept so the finally block can restore it for later tests.
        Consumer<? super Throwable> before = RxJavaPlugins.getErrorHandler();
        // Errors RxJava cannot hand to any subscriber land in this list instead of the default
        // handler.
        RxJavaPlugins.setErrorHandler(stray::add);
        try {
            CountDownLatch polling = new CountDownLatch(1);
            CountDownLatch pollEnded = new CountDownLatch(1);
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(chain -> {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                String reply = "[{\"channel\":\"/meta/handshake\",\"clientId\":\"c-7\",\"successful\":true}]";
                if (!body.readUtf8().contains("/meta/handshake")) {
                    polling.countDown();
                    // The instance holds the poll open until it has something to say.
                    try {
                        // No one counts this latch down: the poll stays open for 5 seconds unless
                        // its thread is interrupted.
                        new CountDownLatch(1).await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException();
                    } finally {
                        // Fires however the wait ends, so the test knows the held poll has
                        // returned or thrown.
                        pollEnded.countDown();
                    }
                    reply = "[]";
                }
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(reply, MediaType.get("application/json"))).build();
            });
            Context context = ApplicationProvider.getApplicationContext();
            OkHttpBayeuxClient client = new OkHttpBayeuxClient(HttpUrl.get("https://instance.test/amb"), builder, NetModule.getMoshi(),
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), null);
            client.handshake().blockingAwait();
            // The poll must be in flight before disconnect is called.
            assertTrue(polling.await(5, TimeUnit.SECONDS));

            // The app going to the background disconnects the bus while its poll waits.
            client.disconnect();
            // Disconnecting must end the held poll within 5 seconds.
            assertTrue(pollEnded.await(5, TimeUnit.SECONDS));
            // A short pause lets any error from the ended poll reach the handler before the list
            // is checked.
            Thread.sleep(300);
            // Nothing may reach the global handler; the ended poll's failure must be dealt with
            // inside the client.
            assertEquals(Collections.emptyList(), stray);
        } finally {
            RxJavaPlugins.setErrorHandler(before);
        }
    }
}
