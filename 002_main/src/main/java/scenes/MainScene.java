/*
 * Wraps a MainGui as the root of a scene with transparent fill.
 */
package scenes;

import guis.MainGui;

import javafx.scene.Scene;
import javafx.scene.paint.Color;

public class MainScene extends Scene {

	public MainScene() {
		super(new MainGui());
		setFill(Color.TRANSPARENT);
	}

}
