/*
 * Checks the update check that runs at start and the copying of a downloaded update. check runs
 * one Updater.init against a one-shot server on loopback port 9888, captures the console output,
 * and waits for the server thread. The UpdateThread test works on jars placed in a temp
 * jarDirectory.
 */
package update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manager.SettingManager;

/**
 * updates.example resolves to the loopback address through stubs/hosts (see the pom).
 */
class UpdaterTest {

	@TempDir
	Path dir;

	/**
	 * Checks once against an update server on this machine that answers with version, or against
	 * none when version is null.
	 */
	private String check(String version) throws Exception {
		// An unstarted thread makes the join below return at once when there is no server.
		Thread server = new Thread();
		if (version != null) {
			// The socket is bound before init runs, so the connection cannot arrive before the
			// server is listening.
			ServerSocket socket = new ServerSocket(9888, 1, InetAddress.getLoopbackAddress());
			server = new Thread(() -> {
				// Both sockets close after the reply, which frees port 9888 for the next call to
				// check.
				try (socket; Socket client = socket.accept()) {
					// These are the two lines UpdateChecker reads: the version, parsed as a float,
					// and then the link.
					client.getOutputStream().write((version + "\nfile:/nowhere.jar\n").getBytes());
				} catch (IOException e) {
					e.printStackTrace();
				}
			});
			server.start();
		}
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			new Updater().init();
		} finally {
			System.setOut(out);
		}
		server.join();
		return buffer.toString();
	}

	@Test
	void consoleSaysWhereToGetANewerVersionOrThatItIsUpToDate() throws Exception {
		SettingManager.jarDirectory = dir.toString();
		SettingManager.useGUIelements = false;
		// 2.1 is higher than the running 2.0 and must bring the newer-version message; an equal
		// 2.0 must bring "up to date".
		assertTrue(check("2.1").contains("There is a newer version of QuickLaunch available\nVisit updates.example"));
		String upToDate = check("2.0");
		assertTrue(upToDate.contains("QuickLaunch is up to date"));
		assertFalse(upToDate.contains("newer version"));
		// without a server the start says so and carries on
		assertEquals("Could not check for updates\n", check(null));
	}

	@Test
	void waitingUpdateIsCopiedOverQuickLaunchAndCleanedUpOnTheNextStart() throws IOException {
		SettingManager.jarDirectory = dir.toString();
		// The first run copies Squirrel.jar over QuickLaunch.jar and leaves f.MARK; the second run
		// sees the mark and deletes both files.
		Files.writeString(dir.resolve("Squirrel.jar"), "new");
		Files.writeString(dir.resolve("QuickLaunch.jar"), "old");
		new UpdateThread().run();
		assertEquals("new", Files.readString(dir.resolve("QuickLaunch.jar")));
		assertTrue(Files.exists(dir.resolve("f.MARK")));

		new UpdateThread().run();
		assertFalse(Files.exists(dir.resolve("Squirrel.jar")));
		assertFalse(Files.exists(dir.resolve("f.MARK")));
	}

}
