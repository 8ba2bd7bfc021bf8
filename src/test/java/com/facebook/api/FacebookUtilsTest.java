/*
 * Checks that registering a Facebook user sends each of its fields to a stub game server started
 * from stubs/gameserver, along with an os field of "2" that the test never sets itself.
 */
package com.facebook.api;

import static org.junit.Assert.assertEquals;

import com.facebook.bean.FacebookUserDetail;

import gameserver.GameServers;

import java.io.File;
import java.util.Map;

import org.junit.Test;

public class FacebookUtilsTest {

	@Test
	public void registrationReachesTheServerWithItsFields() throws Exception {
		GameServers server = new GameServers(new File("stubs/gameserver")).start();
		try {
			FacebookUserDetail user = new FacebookUserDetail();
			user.setUn("Thorn Rider");
			user.setUt("token 1");
			user.setUid("7");
			user.setUfid("100001");
			user.setGid("21");

			FacebookUtils.regFacebookUser(user);
			// The registration may reach the server after the call returns, so the test polls for
			// up to ten seconds; if none arrives, get(0) fails the test.
			long end = System.currentTimeMillis() + 10000;
			while (server.registrations().isEmpty() && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}

			Map<String, String> registration = server.registrations().get(0);
			assertEquals("Thorn Rider", registration.get("un"));
			assertEquals("token 1", registration.get("ut"));
			assertEquals("7", registration.get("uid"));
			assertEquals("100001", registration.get("ufid"));
			assertEquals("2", registration.get("os"));
			assertEquals("21", registration.get("gid"));
		} finally {
			// Stopped in finally so that a failed assertion does not leave the stub server
			// running.
			server.stop();
		}
	}
}
