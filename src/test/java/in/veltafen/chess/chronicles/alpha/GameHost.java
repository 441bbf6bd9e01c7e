package in.veltafen.chess.chronicles.alpha;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.Text;

import in.veltafen.mtx.sample.MainStarter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import logserver.LogServer;

import org.lwjgl.glfw.GLFW;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of the tests and of the start: the log-server stand-in with the JVM's HTTPS proxy
 * settings pointing at it, MainActivity launched as Android does, and calls on the game's thread.
 */
public class GameHost {
	private static LogServer logServer;
	private static Thread glThread;
	private static ActivityController<MainActivity> controller;

	public static LogServer logServer() throws Exception {
		if (logServer == null) {
			logServer = new LogServer(0);
			System.setProperty("https.proxyHost", "localhost");
			System.setProperty("https.proxyPort", "" + logServer.getPort());
			System.setProperty("javax.net.ssl.trustStore", LogServer.KEY_STORE);
			System.setProperty("javax.net.ssl.trustStorePassword", LogServer.PASSWORD);
		}
		return logServer;
	}

	/**
	 * Starts MainActivity, after closing a game still running, and waits until its window is up.
	 * The game then goes on across the tests of this JVM.
	 */
	public static MainActivity launch() throws Exception {
		logServer();
		close();
		final Application before = Gdx.app;
		Set<Thread> threads = Thread.getAllStackTraces().keySet();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("GLThread") && !threads.contains(t))
				glThread = t;
		waitFor("the game window", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Gdx.app != null && Gdx.app != before;
			}
		});
		// the window is up once the game's loop runs
		onGameThread(new Callable<Void>() {
			@Override
			public Void call() {
				return null;
			}
		});
		return controller.get();
	}

	/**
	 * The running game: launched by the first test that needs it.
	 */
	public static MainStarter game() throws Exception {
		if (glThread == null || !glThread.isAlive())
			launch();
		return (MainStarter) Gdx.app.getApplicationListener();
	}

	/**
	 * Runs the call on the game's thread, between two frames, and gives its result.
	 */
	public static <T> T onGameThread(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		Gdx.app.postRunnable(task);
		return task.get(20, TimeUnit.SECONDS);
	}

	/**
	 * Waits until the game shows a screen of that type, and gives it.
	 */
	public static <T> T screen(final Class<T> type) throws Exception {
		waitFor(type.getSimpleName(), new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return type.isInstance(game().getScreen());
			}
		});
		return type.cast(game().getScreen());
	}

	/**
	 * A touch on the middle of the actor, handed to the game's input as the window gives it; the
	 * actor's middle must be inside the window.
	 */
	public static void tap(final Actor actor) throws Exception {
		onGameThread(new Callable<Void>() {
			@Override
			public Void call() {
				Vector2 p = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
				assertTrue("off screen: " + actor, p.x >= 0 && p.y >= 0 && p.x < Gdx.graphics.getWidth() && p.y < Gdx.graphics.getHeight());
				Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
				Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
				return null;
			}
		});
	}

	/**
	 * The phone's BACK key: Escape pressed and released in the game's window.
	 */
	public static void pressBack() throws Exception {
		for (final int action : new int[] { GLFW.GLFW_PRESS, GLFW.GLFW_RELEASE })
			onGameThread(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					Method key = Gdx.input.getClass().getDeclaredMethod("keyCallback", long.class, int.class, int.class, int.class, int.class);
					key.setAccessible(true);
					key.invoke(Gdx.input, ((Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle(), GLFW.GLFW_KEY_ESCAPE, 0, action, 0);
					return null;
				}
			});
	}

	/**
	 * The actor of the stage that draws that region.
	 */
	public static Actor find(Stage stage, TextureRegion region) {
		for (Actor a : all(stage.getRoot()))
			if (a instanceof SmartModel && ((SmartModel) a).getTextureRegion() == region
					|| a instanceof EmptyAbstractActorLight && ((EmptyAbstractActorLight) a).getTextureRegion() == region)
				return a;
		throw new AssertionError("no actor draws " + region);
	}

	/**
	 * The text actor showing that text.
	 */
	public static Text findText(Stage stage, String text) {
		for (Actor a : all(stage.getRoot()))
			if (a instanceof Text && text.equals(((Text) a).getText()))
				return (Text) a;
		throw new AssertionError("no text " + text);
	}

	public static List<Actor> all(Group group) {
		List<Actor> list = new ArrayList<Actor>();
		for (Actor a : group.getChildren()) {
			list.add(a);
			if (a instanceof Group)
				list.addAll(all((Group) a));
		}
		return list;
	}

	/**
	 * Waits until the condition, checked on the game's thread, holds.
	 */
	public static void await(String what, final Callable<Boolean> condition) throws Exception {
		waitFor(what, new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return onGameThread(condition);
			}
		});
	}

	public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	/**
	 * Waits for the first event logged after index from whose parameters include all given pairs.
	 */
	public static Map<String, String> awaitEvent(final int from, final String... pairs) throws Exception {
		final Map<String, String>[] found = new Map[1];
		waitFor("event " + String.join(",", pairs), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				synchronized (logServer.events) {
					for (Map<String, String> e : logServer.events.subList(from, logServer.events.size())) {
						boolean all = true;
						for (int i = 0; i < pairs.length; i += 2)
							all &= pairs[i + 1].equals(e.get(pairs[i]));
						if (all) {
							found[0] = e;
							return true;
						}
					}
				}
				return false;
			}
		});
		return found[0];
	}

	/**
	 * Runs until the game's window is closed, then ends the activity.
	 */
	public static void runUntilClosed() throws InterruptedException {
		while (!controller.get().isFinishing()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		controller.pause().stop().destroy();
	}

	public static void close() throws InterruptedException {
		if (glThread != null && glThread.isAlive()) {
			Gdx.app.exit();
			glThread.join();
		}
	}
}
