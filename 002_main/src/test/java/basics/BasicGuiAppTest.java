/*
 * Drives the window front end on the JavaFX thread. It starts BasicGuiApp once, with RecordingMod
 * listed in mods.txt. The tests then check that Enter hands the field's line to the mods, that the
 * "-" button and the global hotkey minimise and restore the stage, and that the settings scene
 * saves and goes back. UI actions go through fx, which blocks until the FX thread has run them.
 * Controls are found by type and position among the root's children, so reordering a scene's nodes
 * changes which control a test grabs.
 */
package basics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

import org.jnativehook.keyboard.NativeKeyEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import main.ModLoader;
import main.RecordingMod;
import manager.ResourceManager;
import manager.SettingManager;
import scenes.SettingScene;

/**
 * Needs a screen (Xvfb in CI): starts the window front end once, as main.Start does.
 */
class BasicGuiAppTest {

	@TempDir
	static Path dir;

	/**
	 * FutureTask.get waits at most 10 seconds and then throws TimeoutException; an exception
	 * thrown by call comes back wrapped in ExecutionException.
	 */
	static <T> T fx(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		Platform.runLater(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	/**
	 * The index counts only children of the given type: child(Button.class, 2) is the third Button
	 * in the current scene, not the third child.
	 */
	static Node child(Class<?> type, int index) {
		return BasicGuiApp.mainStage.getScene().getRoot().getChildrenUnmodifiable().stream()
				.filter(type::isInstance).toList().get(index);
	}

	@BeforeAll
	static void startWindow() throws Exception {
		ResourceManager.loadResources();
		// The settings must point at the temp folder before start, so that mod loading reads the
		// mods.txt written next.
		SettingManager.jarDirectory = dir.toString();
		SettingManager.useGUIelements = true;
		Files.writeString(dir.resolve("mods.txt"), "main.RecordingMod\n");
		// The mod list is static and shared by every test class in the JVM; clearing it keeps the
		// indexes used below predictable.
		ModLoader.mods.clear();
		// Platform.startup starts the toolkit without Application.launch and may be called only
		// once per JVM; with implicit exit off, the toolkit keeps running when windows close or
		// are swapped.
		Platform.startup(() -> {
		});
		Platform.setImplicitExit(false);
		fx(() -> {
			new BasicGuiApp().start(new Stage());
			return null;
		});
	}

	@Test
	void enterHandsTheLineToEveryMod() throws Exception {
		// Index 1 is RecordingMod, listed in mods.txt; index 0 is the mod loaded ahead of the
		// listed ones.
		RecordingMod mod = (RecordingMod) ModLoader.mods.get(1);
		assertTrue(mod.initiated);
		TextField field = (TextField) child(TextField.class, 0);
		fx(() -> {
			field.setText("hello");
			field.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ENTER, false, false, false, false));
			return null;
		});
		assertEquals(List.of("hello"), mod.lines);
		assertEquals("", field.getText());
	}

	@Test
	void minusMinimisesAndTheHotkeyBringsTheWindowBack() throws Exception {
		Button minimize = (Button) child(Button.class, 0);
		// A stage that isn't shown keeps the state it is set to; a shown one, with no window
		// manager on Xvfb, is reported iconified whatever is asked.
		Stage shown = BasicGuiApp.mainStage;
		// A fresh, unshown Stage is swapped in and restored in finally, so every iconified check
		// reads a state the code set.
		BasicGuiApp.mainStage = fx(Stage::new);
		try {
			fx(() -> {
				minimize.fire();
				return null;
			});
			assertTrue(BasicGuiApp.mainStage.isIconified());

			// Ctrl alone must not restore the window, Ctrl then A must restore it, and Escape must
			// iconify it again.
			SettingManager.key1 = NativeKeyEvent.VC_CONTROL;
			SettingManager.key2 = NativeKeyEvent.VC_A;
			press(NativeKeyEvent.VC_CONTROL);
			// Reading the state through fx means the check runs after any FX work the listener has
			// already posted, because runLater tasks run in the order they were posted.
			assertTrue(fx(BasicGuiApp.mainStage::isIconified));
			press(NativeKeyEvent.VC_A);
			assertFalse(fx(BasicGuiApp.mainStage::isIconified));
			press(NativeKeyEvent.VC_ESCAPE);
			assertTrue(fx(BasicGuiApp.mainStage::isIconified));
		} finally {
			BasicGuiApp.mainStage = shown;
		}
	}

	static void press(int keyCode) {
		// The listener is called directly on the test thread, so no real native hook event is
		// needed; modifiers and raw code are 0.
		BasicGuiApp.listener.nativeKeyPressed(
				new NativeKeyEvent(NativeKeyEvent.NATIVE_KEY_PRESSED, 0, 0, keyCode, NativeKeyEvent.CHAR_UNDEFINED));
	}

	@Test
	void settingsShowAndDoneSavesThemAndGoesBack() throws Exception {
		// Starting from true means unchecking the first box changes the value, so the saved line
		// must read false.
		SettingManager.loadFileOnBoot = true;
		fx(() -> {
			// Mod 0 is expected to answer "/c" by swapping in the settings scene; the third Button
			// in that scene is the one that saves and goes back.
			ModLoader.mods.get(0).checkInput("/c");
			return null;
		});
		assertTrue(BasicGuiApp.mainStage.getScene() instanceof SettingScene);
		fx(() -> {
			((CheckBox) child(CheckBox.class, 0)).setSelected(false);
			((Button) child(Button.class, 2)).fire();
			return null;
		});
		assertSame(BasicGuiApp.mainScene, BasicGuiApp.mainStage.getScene());
		assertEquals("Load File on boot false", Files.readAllLines(dir.resolve("settings.txt")).get(0));
	}

}
