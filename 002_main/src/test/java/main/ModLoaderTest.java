/*
 * Checks that a console BasicApp loads the mods named in mods.txt, passes over a class name that
 * cannot be loaded, runs each mod's init, and hands every typed line to each mod.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import basics.BasicApp;
import lorratia.QuickLaunch;
import manager.SettingManager;

class ModLoaderTest {

	@TempDir
	Path dir;

	@Test
	void consoleHandsEveryLineToAModListedAfterAnUnknownOne() throws IOException {
		SettingManager.jarDirectory = dir.toString();
		SettingManager.useGUIelements = false;
		// RecordingMod must end up at index 0 once QuickLaunch is removed, which shows the unknown
		// name added no entry.
		Files.writeString(dir.resolve("mods.txt"), "no.such.Mod\nmain.RecordingMod\n");
		ModLoader.mods.clear();
		System.setIn(new ByteArrayInputStream("hello\nexit\n".getBytes()));

		BasicApp app = new BasicApp();
		// QuickLaunch is first and ends the process on exit, so it is left out of the loop here
		assertTrue(ModLoader.mods.remove(0) instanceof QuickLaunch);
		RecordingMod mod = (RecordingMod) ModLoader.mods.get(0);
		assertTrue(mod.initiated);
		app.start();

		// "exit" is offered to the mod like any other line, and start returns after it.
		assertEquals(List.of("hello", "exit"), mod.lines);
	}

}
