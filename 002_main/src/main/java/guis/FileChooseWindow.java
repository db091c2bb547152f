package guis;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class FileChooseWindow {

	/**
	 * Returns the absolute path of the chosen file, or "XXX" when nothing was chosen.
	 */
	public static String chooseFile(JFrame parentFrame) {
		JFileChooser jfc = new JFileChooser();
		int result = jfc.showOpenDialog(parentFrame);
		if (result == JFileChooser.APPROVE_OPTION) { // If choose was successful (A file was chosen)
			return jfc.getSelectedFile().getAbsoluteFile().toString();
		} else {
			// Callers must compare against "XXX" rather than null to detect a cancel.
			return "XXX"; // If choose window was closed or clicked "Cancel"
		}
	}

}
