/*
 * Checks that ConsumerFactory holds data sent before any watch connection and delivers it once
 * SAAgentV2 connects. Because SAAgentV2 posts its agent, peer-search and connection answers to the
 * main looper, nothing connects until a test idles that looper. The first test follows one message
 * into messages.txt in the inbox folder. The second makes the agent request fail, then the peer
 * search, and checks that a later send still connects.
 */
package com.dallaren.creatorphotowatch.services;

import com.dallaren.creatorphotowatch.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.samsung.android.sdk.accessory.SAAgentV2;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notification.NotificationChannelHelper;

@RunWith(RobolectricTestRunner.class)
public class ConsumerFactoryTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test, so the factory each test gets from getInstance and the state it
        // changed do not carry into the next test.
        AppReset.reset();
    }

    @Test
    public void messageGivenWhileNotConnectedIsSentOnceTheConnectionComes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConsumerFactory factory = ConsumerFactory.Companion.getInstance(context);

        factory.sendData("hello");
        // No looper task has run yet, so no agent exists and the message waits in storedData.
        assertFalse(factory.isConnected);
        assertEquals("hello", factory.storedData);

        // the agent, the peer search and the connection answer on the main thread
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(factory.isConnected);
        // storedData back to the empty string shows the held message was handed on once the
        // connection came.
        assertEquals("", factory.storedData);

        // ConsumerService writes on a thread of its own
        File messages = new File(SAAgentV2.inbox(context), "messages.txt");
        // Polls at most 100 times at 20 ms each, about 2 seconds; if the file never appears,
        // readAllBytes throws and the test fails.
        for (int i = 0; i < 100 && !messages.exists(); i++) {
            Thread.sleep(20);
        }
        // SASocket.send appends the bytes and then a newline, so "hello" arrives as "hello\n".
        assertEquals("hello\n", new String(Files.readAllBytes(messages.toPath())));
    }

    /** A failed agent request, then a failed peer search, leave the next send free to connect. */
    @Test
    public void sendAfterFailedAgentRequestAndPeerSearchConnects() {
        ConsumerFactory factory = ConsumerFactory.Companion.getInstance(RuntimeEnvironment.getApplication());
        // With accessoryOn false, requestAgent answers through onError; with watchOn false,
        // findPeerAgents answers FINDPEER_DEVICE_NOT_CONNECTED. The test ends with both switches
        // true again.
        SAAgentV2.accessoryOn = false;
        factory.sendData("a");
        shadowOf(Looper.getMainLooper()).idle();
        SAAgentV2.accessoryOn = true;
        SAAgentV2.watchOn = false;
        factory.sendData("b");
        shadowOf(Looper.getMainLooper()).idle();
        SAAgentV2.watchOn = true;
        factory.sendData("c");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(factory.isConnected);
    }
}
