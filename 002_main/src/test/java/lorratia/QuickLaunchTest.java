/*
 * Exercises the QuickLaunch mod in console mode. Each test points the settings at a temp folder,
 * feeds the answers its prompts will read through System.in, and sends commands through
 * checkInput. Shortcuts live in File.txt as pairs of lines, name then path, and printed captures
 * what one command writes to System.out.
 */
package lorratia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manager.SettingManager;

class QuickLaunchTest {

	@TempDir
	Path dir;

	/**
	 * Starts the mod in console mode, with the lines its prompts will read.
	 */
	private QuickLaunch start(String typed) {
		SettingManager.jarDirectory = dir.toString();
		SettingManager.useGUIelements = false;
		SettingManager.loadFileOnBoot = true;
		// Each line of typed answers one prompt, in order.
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		QuickLaunch ql = new QuickLaunch();
		ql.init();
		return ql;
	}

	private String printed(QuickLaunch ql, String input) throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			ql.checkInput(input);
		} finally {
			// Restored in finally, so a failing command does not leave System.out pointing at the
			// buffer.
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	void shortcutIsSavedLoadedAgainAndStartsItsPath() throws Exception {
		Path made = dir.resolve("made");
		// The two typed lines answer addShortcut's prompts, the path first and then the name;
		// File.txt still stores the name line before the path line.
		QuickLaunch ql = start("touch;" + made + "\nmk\n");
		ql.checkInput("/as");
		ql.checkInput("saveFile");
		assertEquals(List.of("mk", "touch;" + made), Files.readAllLines(dir.resolve("File.txt")));

		// the next start loads File.txt on boot, and loading it again doesn't double it
		ql = start("");
		ql.checkInput("/lf");
		// The trailing blank line is part of showContent's output; a single pair shows that the
		// second load did not add copies.
		assertEquals("mk\ntouch;" + made + "\n\n", printed(ql, "showContent"));

		// The upper-case "MK" still matches "mk". The path is split on ";" into touch and its
		// argument, and the process runs on its own, so the loop polls for up to 50 × 100 ms = 5
		// s.
		ql.checkInput("MK");
		for (int i = 0; i < 50 && !Files.exists(made); i++) {
			Thread.sleep(100);
		}
		assertTrue(Files.exists(made));
	}

	@Test
	void removeTakesTheFirstMatchIgnoringCaseOrSaysThereIsNone() throws Exception {
		Files.write(dir.resolve("File.txt"), List.of("a", "p1", "A", "p2"));
		// The first remove reads "nope" and the second reads "a". Only the first pair, a/p1, is
		// removed, so A/p2 survives.
		QuickLaunch ql = start("nope\na\n");
		assertTrue(printed(ql, "/rs").contains("Shortcut 'nope' doesn't exist"));
		assertTrue(printed(ql, "removeShortcut").contains("Shortcut 'a' was removed"));
		assertEquals("A\np2\n\n", printed(ql, "/sc"));
	}

	@Test
	void oddLastLineIsSkippedSoSavingKeepsTheOtherShortcuts() throws Exception {
		// The third line is a name with no path. Saving writes back only the complete pair.
		Files.write(dir.resolve("File.txt"), List.of("a", "p1", "b"));
		start("").checkInput("/sf");
		assertEquals(List.of("a", "p1"), Files.readAllLines(dir.resolve("File.txt")));
	}

	@Test
	void helpAndVersionAnswerInTheConsole() throws Exception {
		QuickLaunch ql = start("");
		assertTrue(printed(ql, "help").contains("addShortcut | /as"));
		assertTrue(printed(ql, "/v").contains("QuickLaunch version 2.0"));
	}

	@Test
	void pathIsSplitOnEverySemicolonKeepingEmptyPieces() {
		// Unlike String.split, which drops trailing empty strings, the expected results keep every
		// piece: "a;" gives two pieces and "" gives one empty piece.
		assertArrayEquals(new String[] { "a", "", "b" }, TokenConverter.convert("a;;b"));
		assertArrayEquals(new String[] { "a", "" }, TokenConverter.convert("a;"));
		assertArrayEquals(new String[] { "" }, TokenConverter.convert(""));
	}

}
