package game.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altero.group.angrydragon.AngryDragon;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;

import gameserver.Await;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jdk.jfr.consumer.RecordedEvent;
import jdk.jfr.consumer.RecordingStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void splashShowsTwoSecondsIgnoresBackThenOpensTheGame() throws Exception {
		// Robolectric's start-up may outlast the splash's two seconds, so no time is measured around it:
		// create() runs nothing queued on the main looper, so a menu started by then was opened at once, and
		// the JVM's flight recorder sees the splash thread's own sleep.
		List<RecordedEvent> sleeps = new CopyOnWriteArrayList<>();
		try (RecordingStream jfr = new RecordingStream()) {
			jfr.enable("jdk.ThreadSleep").withThreshold(Duration.ofSeconds(1)).withStackTrace();
			jfr.onEvent(e -> {
				if (e.getStackTrace().getFrames().stream()
						.anyMatch(f -> f.getMethod().getType().getName().startsWith(SplashActivity.class.getName() + "$"))) {
					sleeps.add(e);
				}
			});
			jfr.startAsync();

			ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
			SplashActivity splash = controller.get();
			splash.onBackPressed();
			assertFalse(splash.isFinishing());
			assertNull(shadowOf(splash).getNextStartedActivity());
			controller.start().postCreate(null).resume().visible();

			Await.until(splash::isFinishing);
			Intent next = shadowOf(splash).getNextStartedActivity();
			assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
			Await.until(() -> !sleeps.isEmpty());
			assertEquals(1, sleeps.size());
			assertEquals(Duration.ofSeconds(2), sleeps.get(0).getDuration("time"));

			// The menu hosts the game: libGDX's view with the house-ads banner at the bottom over it. Its GL
			// thread draws no frames here, so libGDX's natives (none for Arm in 0.9.9) are not loaded.
			GdxNativesLoader.disableNativesLoading = true;
			MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
			assertTrue(menu.getApplicationListener() instanceof AngryDragon);
			ViewGroup content = menu.findViewById(android.R.id.content);
			assertSame(((AndroidGraphics) menu.getGraphics()).getView(), content.getChildAt(0));
			ImageView banner = (ImageView) ((RelativeLayout) content.getChildAt(1)).getChildAt(0);
			assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		}
	}
}
