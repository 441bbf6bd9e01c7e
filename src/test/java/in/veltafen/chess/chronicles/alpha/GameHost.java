package in.veltafen.chess.chronicles.alpha;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.IOException;

import in.veltafen.mtx.sample.MainStarter;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import logserver.LogServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of the tests and of the start: the log-server stand-in with the JVM's proxy
 * settings pointing at it, MainActivity launched as Android does, and calls on the game's thread.
 */
public class GameHost {
	private static LogServer logServer;
	private static Thread glThread;
	private static ActivityController<MainActivity> controller;

	public static LogServer logServer() throws IOException {
		if (logServer == null) {
			logServer = new LogServer(0);
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", "" + logServer.getPort());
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
