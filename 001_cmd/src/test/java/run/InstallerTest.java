/*
 * Checks the installer against the real file system: the copy of source/QuickLaunch.jar into new
 * folders, the startup batch file, and the console prompt in Start.main. Each test works inside a
 * JUnit temp folder. The jar bytes are written once before all tests. Runs that finish a copy are
 * expected to end in a HeadlessException from the dialog instead of reaching the exit.
 */
package run;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.HeadlessException;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import threads.InstallThread;
import threads.StartupThread;

/**
 * Runs headless in target/, where source/QuickLaunch.jar is made: the dialog after a copy
 * throws before System.exit.
 */
class InstallerTest {

	/**
	 * The bytes are only compared, never run as a jar, so any content works; assertArrayEquals
	 * proves the copy is identical byte for byte.
	 */
	static final byte[] JAR = "QuickLaunch".getBytes();

	@TempDir
	Path dir;

	@BeforeAll
	static void makeJar() throws IOException {
		// The path is relative, so it resolves against the working directory the installer copies
		// from; createDirectories does nothing if source already exists.
		Files.createDirectories(Path.of("source"));
		Files.write(Path.of("source", "QuickLaunch.jar"), JAR);
	}

	@Test
	void copiesIntoAPathTwoNewFoldersDeep() throws IOException {
		Path target = dir.resolve("a").resolve("b");
		// Neither a nor b exists yet, so the assertion below shows that run created both folders
		// before its dialog threw.
		assertThrows(HeadlessException.class, new InstallThread(target.toString())::run);
		assertArrayEquals(JAR, Files.readAllBytes(target.resolve("QuickLaunch.jar")));
	}

	@Test
	void startupFileStartsTheInstalledJar() throws IOException {
		// StartupThread never creates the Startup folder, so the test builds it under the fake
		// home first.
		Path startup = dir.resolve("AppData/Roaming/Microsoft/Windows/Start Menu/Programs/Startup");
		Files.createDirectories(startup);
		String home = System.getProperty("user.home");
		// StartupThread reads user.home in a field initializer, so the property must be set before
		// the constructor runs; finally restores it for later tests.
		System.setProperty("user.home", dir.toString());
		try {
			new StartupThread("/opt/QuickLaunch/").run();
		} finally {
			System.setProperty("user.home", home);
		}
		String bat = Files.readString(startup.resolve("QuickLaunch.bat"));
		// The expected path is also built with new File, so both sides get the same path
		// normalization, including the doubled separator from the trailing slash plus
		// File.separator.
		assertTrue(bat.contains("javaw -jar \"" + new File("/opt/QuickLaunch/QuickLaunch.jar").getAbsolutePath() + "\""));
	}

	@Test
	void consoleInstallerAsksWhereAndInstallsNothingOnAnEmptyAnswer() throws IOException {
		Path target = dir.resolve("ql");
		// An empty answer is expected to install nothing, so the target folder must not appear.
		System.setIn(new ByteArrayInputStream("\n".getBytes()));
		Start.main(new String[] { "cmd" });
		assertFalse(Files.exists(target));

		System.setIn(new ByteArrayInputStream((target + "\n").getBytes()));
		assertThrows(HeadlessException.class, () -> Start.main(new String[] { "cmd" }));
		assertArrayEquals(JAR, Files.readAllBytes(target.resolve("QuickLaunch.jar")));
	}

}
