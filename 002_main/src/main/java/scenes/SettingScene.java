package scenes;

import guis.SettingGui;

import javafx.scene.Scene;
import javafx.scene.paint.Color;

/**
 * The scene is purely so I can set the background color to trasparent
 */
public class SettingScene extends Scene {

	public SettingScene() {
		super(new SettingGui());
		// Same as the main scene: no white default behind the GUI.
		setFill(Color.TRANSPARENT);
	}

}
