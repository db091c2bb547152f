/*
 * Checks how SettingManager reads, repairs and writes settings.txt in jarDirectory. The file has
 * five lines: three flags written as a label plus true or false, then two hotkey codes. load
 * writes the given lines, loads them and returns the file as saved afterwards, so a test can check
 * both the static fields and the written file.
 */
package manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingManagerTest {

	@TempDir
	Path dir;

	private List<String> load(String... lines) throws IOException {
		SettingManager.jarDirectory = dir.toString();
		Files.write(dir.resolve("settings.txt"), List.of(lines));
		SettingManager.loadSettings();
		return Files.readAllLines(dir.resolve("settings.txt"));
	}

	@Test
	void firstStartWritesFiveLinesBesideTheCode() throws IOException {
		// No jarDirectory is set here, so the constructor places the file beside the code; the
		// test deletes it afterwards to leave that folder as it was.
		new SettingManager();
		File settings = new File(SettingManager.jarDirectory + File.separator + "settings.txt");
		assertEquals(5, Files.readAllLines(settings.toPath()).size());
		assertTrue(settings.delete());
	}

	@Test
	void codeInAFolderWithASpaceKeepsItsSettingsThere() throws Exception {
		Path classes = Path.of(SettingManager.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// The copied classes sit under a folder whose name has a space, which the code-source URL
		// encodes as %20.
		Path copy = dir.resolve("my dir").resolve("classes");
		for (String name : List.of("main/Start.class", "manager/SettingManager.class")) {
			Files.createDirectories(copy.resolve(name).getParent());
			Files.copy(classes.resolve(name), copy.resolve(name));
		}
		// A null parent makes the loader take the classes from the copy, with their own static
		// fields, instead of from the test classpath.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { copy.toUri().toURL() }, null)) {
			loader.loadClass("manager.SettingManager").getConstructor().newInstance();
		}
		// The settings file belongs in the folder above classes, not in the encoded path.
		assertTrue(Files.exists(dir.resolve("my dir").resolve("settings.txt")));
	}

	@Test
	void shortFileIsRewrittenAndAFlagWithNeitherWordKeepsItsValue() throws IOException {
		SettingManager.useGUIelements = true;
		// Only two lines are given, so the file is rewritten to five. "maybe" is neither true nor
		// false, so the preset value true stays.
		List<String> saved = load("Load File on boot false", "Use gui elements when possible maybe");
		assertFalse(SettingManager.loadFileOnBoot);
		assertTrue(SettingManager.useGUIelements);
		assertEquals(5, saved.size());
		assertEquals("Load File on boot false", saved.get(0));
	}

	@Test
	void keyThatIsNoNumberRewritesTheFile() throws IOException {
		SettingManager.key2 = -1;
		// The labels a, b and c are replaced by the real ones while their values are kept, 29 is
		// read as key1, and "x" is not a number, so key2 keeps its preset -1.
		List<String> saved = load("a true", "b false", "c true", "29", "x");
		assertEquals(List.of("Load File on boot true", "Use gui elements when possible false",
				"Check for newer QuickLaunch versions on boot true", "29", "-1"), saved);
	}

	@Test
	void consoleSettingsAreSavedOnQ() throws IOException {
		SettingManager.jarDirectory = dir.toString();
		SettingManager.useGUIelements = true;
		// "2" toggles the second setting and "q" saves and leaves.
		System.setIn(new ByteArrayInputStream("2\nq\n".getBytes()));
		new SettingText().show();
		assertEquals("Use gui elements when possible false", Files.readAllLines(dir.resolve("settings.txt")).get(1));
	}

}
