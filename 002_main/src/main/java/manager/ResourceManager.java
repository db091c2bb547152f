/*
 * Loads two sizes of one bundled font into static fields, and the font file chosen depends on the
 * operating system.
 */
package manager;

import javafx.scene.text.Font;

public class ResourceManager {

	public static Font fontBig = null;
	public static Font fontSmall = null;
	
	public static void loadResources(){
		// Any os.name containing "Windows" gets the serif font at 40 and 17 points; every other
		// system gets the other font at 40 and 15.
		if (System.getProperty("os.name").contains("Windows")){
			fontBig = Font.loadFont(ResourceManager.class.getResourceAsStream("/LiberationSerif-Regular.ttf"), 40);
			fontSmall = Font.loadFont(ResourceManager.class.getResourceAsStream("/LiberationSerif-Regular.ttf"), 17);
		}
		else{
			fontBig = Font.loadFont(ResourceManager.class.getResourceAsStream("/HelveticaNeue-UltraLight.otf"), 40);
			fontSmall = Font.loadFont(ResourceManager.class.getResourceAsStream("/HelveticaNeue-UltraLight.otf"), 15);
		}
	}
	
}
