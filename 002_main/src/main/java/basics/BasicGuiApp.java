package basics;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import main.KeyChecker;
import main.ModLoader;

import org.jnativehook.GlobalScreen;
import org.jnativehook.keyboard.NativeKeyListener;

import scenes.MainScene;

/**
 * Window front end, used when GUI elements are turned on; every line entered in the field is
 * offered to each loaded mod.
 */
public class BasicGuiApp extends Application {

	public static Stage mainStage;
	public static Scene mainScene;
	public static NativeKeyListener listener;

	@Override
	public void start(Stage stage) throws Exception {
		// Mods are set up before mainStage and mainScene exist, so their init can't use them.
		ModLoader ml = new ModLoader();
		ml.init();
		ml.addMods();
		ml.initMods();

		// The scenes fill transparent and draw their own "-" button, so the stage has no frame.
		mainStage = stage;
		mainScene = new MainScene();
		// JavaFX throws if the style is set after the stage is shown.
		mainStage.initStyle(StageStyle.TRANSPARENT);
		mainStage.setScene(mainScene);
		mainStage.show();

		// The global hotkey brings the window forward from anywhere.
		GlobalScreen.registerNativeHook();
		listener = new KeyChecker();
		GlobalScreen.addNativeKeyListener(listener);
	}

}
